/*
 * Drives the open-shop form and checks the shop record the server stores. fill types the shop
 * name, owner, phone and address. The main test gets a category from ChooseCatePopActivity by
 * handing its result back to the form. It then adds a logo and one picture to each of two picture
 * lists from photos placed on the device, and saves. The form must finish and start
 * MyShopActivity, and the user's shop_status must become 1. The second test saves without a
 * category and expects a toast and no shop.
 */
package com.torvomex.nongye.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;

import com.torvomex.nongye.R;
import com.torvomex.nongye.ui.home.factorysale.MyShopActivity;
import com.torvomex.nongye.ui.mine.businessfragments.PubShopActivity;
import com.torvomex.nongye.ui.mine.shop.ChooseCatePopActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.List;
import java.util.Map;

/** Open a shop (PubShopActivity, category from ChooseCatePopActivity, logo and pictures from the gallery). */
public class OpenShopTest extends ShopTestBase {

    private PubShopActivity fill(PubShopActivity a) {
        ((EditText) a.findViewById(R.id.et_shop_name)).setText("金谷粮行");
        ((EditText) a.findViewById(R.id.et_owner_name)).setText("王五");
        ((EditText) a.findViewById(R.id.et_owner_phone)).setText("13912345678");
        ((EditText) a.findViewById(R.id.et_shop_detail_address)).setText("郑州市金水区");
        return a;
    }

    @Test
    public void openShopWithChosenCategory() throws Exception {
        String token = login("13800000031");
        // This user has no shop created, and the my-shop entry of 我的 opens PubShopActivity.
        PubShopActivity a = fill(fromMine(R.id.ll_my_shop, PubShopActivity.class));
        click(a.findViewById(R.id.rl_choose_cate));
        ShadowActivity shadow = shadowOf(a);
        // The chooser's start intent is kept so its result can be fed back to the form by hand
        // below.
        Intent chooser = shadow.getNextStartedActivity();
        final ChooseCatePopActivity c = screen(ChooseCatePopActivity.class, chooser);
        final ListView first = (ListView) c.findViewById(R.id.lv_cate1);
        final ListView second = (ListView) c.findViewById(R.id.lv_cate2);
        idleUntil(() -> first.getAdapter().getCount() > 0);
        // Clicking the first item of each list picks the first category and its first
        // sub-category, which is stored as sub_category_id 11.
        first.performItemClick(null, 0, 0);
        second.performItemClick(null, 0, 0);
        assertEquals(Activity.RESULT_OK, shadowOf(c).getResultCode());
        // The chooser's result reaches the form through receiveResult, paired with the intent that
        // started the chooser.
        shadow.receiveResult(chooser, Activity.RESULT_OK, shadowOf(c).getResultIntent());
        // The three picture sections must show once a category has been chosen.
        assertTrue(shows(a, "店铺LOGO") && shows(a, "店铺图片") && shows(a, "产品图片"));
        // Each photoOnDevice call comes right before the click that picks a photo, so each picker
        // gets a different file.
        photoOnDevice("logo.png");
        click(a.findViewById(R.id.rl_choose_logo));
        idleUntil(() -> ReflectionHelpers.getField(a, "logo") != null);
        photoOnDevice("shop.png");
        click(a.findViewById(R.id.rl_select1));
        // There is one row per picked picture; the record below holds one shop_image and one
        // server_image.
        idleUntil(() -> rows(a.findViewById(R.id.easyrecycleview_pic1)) == 1);
        photoOnDevice("goods.png");
        click(a.findViewById(R.id.rl_select2));
        idleUntil(() -> rows(a.findViewById(R.id.easyrecycleview_pic2)) == 1);

        click(a.findViewById(R.id.tv_save));
        idleUntil(() -> server.find("shop", "shop_name", "金谷粮行") != null);
        Map<String, Object> shop = server.find("shop", "shop_name", "金谷粮行");
        assertEquals("王五", shop.get("contact_real_name"));
        assertEquals("11", shop.get("sub_category_id"));
        // A logo path starting with uploads/ shows the file went through the server's upload.
        assertTrue(((String) shop.get("shop_logo_path")).startsWith("uploads/"));
        assertEquals(1, ((List<?>) shop.get("shop_image")).size());
        assertEquals(1, ((List<?>) shop.get("server_image")).size());
        assertEquals("1", server.find("user", "token", token).get("shop_status"));
        // The form finishes after saving, and the last activity it starts is MyShopActivity.
        idleUntil(() -> a.isFinishing());
        assertEquals(MyShopActivity.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void categoryIsRequired() throws Exception {
        login("13800000032");
        PubShopActivity a = fill(screen(PubShopActivity.class, new Intent()));
        click(a.findViewById(R.id.tv_save));
        assertEquals("请选择主营类目", ShadowToast.getTextOfLatestToast());
        assertNull(server.find("shop", "shop_name", "金谷粮行"));
    }
}
