package com.torvomex.nongye.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.torvomex.nongye.R;
import com.torvomex.nongye.ui.home.factorysale.MyShopActivity;
import com.torvomex.nongye.ui.home.factorysale.PubSaleActivity;
import com.torvomex.nongye.eventbus.LogisticsChooseDataEvent;
import com.torvomex.nongye.ui.home.factorysale.PubSaleSuccessActivity;
import com.torvomex.nongye.ui.tenderer.BidPubPurchaseActivity;
import com.torvomex.nongye.ui.tenderer.BidPubSuccessActivity;

import de.greenrobot.event.EventBus;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

/** Job 61 (publish a sale and see it in my shop) and 66 (publish a tender, then its success page). */
public class PublishTest extends ShopTestBase {

    private static ListView listIn(View v) {
        if (v instanceof ListView) return (ListView) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                ListView l = listIn(((ViewGroup) v).getChildAt(i));
                if (l != null) return l;
            }
        }
        return null;
    }

    /** Picks 粮食 / 玉米 in the category selector, then quality standard 1 = 14 through the standards screen. */
    private void chooseCornAndQuality(final Activity a, int standardButton) throws Exception {
        click(a.findViewById(R.id.rl_choose_cate));
        final ListView cates = listIn(ShadowDialog.getLatestDialog().getWindow().getDecorView());
        idleUntil(() -> cates.getAdapter() != null && cates.getAdapter().getCount() > 0);
        cates.performItemClick(null, 0, 0);
        idleUntil(() -> cates.getAdapter().getCount() == 3);
        cates.performItemClick(null, 0, 0);
        final TextView cate = (TextView) a.findViewById(R.id.tv_cate);
        idleUntil(() -> "玉米".equals(cate.getText().toString()));
        // the quality standards of 玉米 load, then the standards screen opens and returns the picks
        final Intent[] quality = new Intent[1];
        idleUntil(() -> {
            click(a.findViewById(standardButton));
            quality[0] = shadowOf(a).getNextStartedActivity();
            return quality[0] != null;
        });
        shadowOf(a).receiveResult(quality[0], Activity.RESULT_OK,
                new Intent().putExtra("params_id", "1,").putExtra("params_value", "14,"));
    }

    @Test
    public void publishedSaleShowsInMyShop() throws Exception {
        shop(login("13800000111"), "金谷粮行", "河南省郑州市");
        final PubSaleActivity a = Robolectric.buildActivity(PubSaleActivity.class).setup().get();
        chooseCornAndQuality(a, R.id.rl_standard);
        ((EditText) a.findViewById(R.id.et_brand)).setText("金龙");
        ((EditText) a.findViewById(R.id.et_num)).setText("500");
        ((EditText) a.findViewById(R.id.et_price)).setText("2.5");
        ((TextView) a.findViewById(R.id.tv_myaddress)).setText("河南省郑州市金水区");
        click(a.findViewById(R.id.tv_pub));
        idleUntil(() -> !server.list("sale").isEmpty());
        Map<String, Object> sale = server.list("sale").get(0);
        assertEquals("11", sale.get("category_id"));
        assertEquals("500", sale.get("weight"));
        assertEquals("14,", sale.get("quality"));
        idleUntil(() -> a.isFinishing());
        assertEquals(PubSaleSuccessActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());

        final MyShopActivity shop = Robolectric.buildActivity(MyShopActivity.class).setup().get();
        idleUntil(() -> shows(shop.getWindow().getDecorView(), "金龙"));
    }

    @Test
    public void publishedTenderIsListedWithRecommendations() throws Exception {
        login("13800000113");
        final BidPubPurchaseActivity a = Robolectric.buildActivity(BidPubPurchaseActivity.class).setup().get();
        chooseCornAndQuality(a, R.id.rl_choose_quality);
        ((EditText) a.findViewById(R.id.et_number)).setText("300");
        ((EditText) a.findViewById(R.id.et_price)).setText("2.2");
        ((TextView) a.findViewById(R.id.tv_myaddress)).setText("河南省郑州市金水区");
        EventBus.getDefault().post(new LogisticsChooseDataEvent("2026-12-20", "2026-12-30"));
        click(a.findViewById(R.id.iv_confirm));
        idleUntil(() -> !server.list("invite").isEmpty());
        Map<String, Object> inv = server.list("invite").get(0);
        assertEquals("玉米", inv.get("category_name"));
        assertEquals("300", inv.get("number"));
        assertEquals("2026-12-30", inv.get("end_time"));
        final Intent[] started = new Intent[1];
        idleUntil(() -> (started[0] = shadowOf(a).getNextStartedActivity()) != null);
        Intent next = started[0];
        assertEquals(BidPubSuccessActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(inv.get("id"), next.getStringExtra("invite_tenders_id"));
    }

    @Test
    public void incompleteSaleIsNotSent() throws Exception {
        login("13800000112");
        PubSaleActivity a = Robolectric.buildActivity(PubSaleActivity.class).setup().get();
        ((EditText) a.findViewById(R.id.et_brand)).setText("金龙");
        click(a.findViewById(R.id.tv_pub));
        assertEquals("请补充完整信息", ShadowToast.getTextOfLatestToast());
        assertTrue(server.list("sale").isEmpty());
    }
}
