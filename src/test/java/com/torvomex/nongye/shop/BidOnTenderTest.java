/*
 * Drives a tender's bid form through the UI and checks what server stores. fill waits for the form
 * to show the tender's category and build both pickers, then types the company, contact, quantity,
 * price and address fields. The first test reaches the form from a shop page's tender tab,
 * confirms all three pickers and submits. The second opens the form directly and submits without
 * confirming them. Both tests read the result back from the competition records keyed by
 * invite_tenders_id.
 */
package com.torvomex.nongye.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.torvomex.nongye.R;
import com.torvomex.nongye.ui.home.factorysale.ShopDetailActivity;
import com.torvomex.nongye.ui.tenderer.BidVipProjectDetailActivity;

import org.junit.Test;
import org.robolectric.util.ReflectionHelpers;

import java.util.Map;

/** Bid on a tender (company, contact, quantity, price, packing, payment days, invoice). */
public class BidOnTenderTest extends ShopTestBase {

    /**
     * Returns the same activity, so a call can wrap next or screen. The wait also requires
     * optionsPickerView and invoicePickerView to be non-null, so the picker clicks that follow
     * have dialogs to open.
     */
    private BidVipProjectDetailActivity fill(final BidVipProjectDetailActivity a) throws Exception {
        final TextView cate = (TextView) a.findViewById(R.id.tv_detailed_catename);
        idleUntil(() -> cate.getText().toString().contains("玉米")
                && ReflectionHelpers.getField(a, "optionsPickerView") != null // pickers built from their answers
                && ReflectionHelpers.getField(a, "invoicePickerView") != null);
        ((EditText) a.findViewById(R.id.et_name)).setText("丰收合作社");
        ((EditText) a.findViewById(R.id.et_connec_name)).setText("赵六");
        ((EditText) a.findViewById(R.id.et_connec_phone)).setText("13600000000");
        ((EditText) a.findViewById(R.id.et_number)).setText("100");
        ((EditText) a.findViewById(R.id.et_arrive_price)).setText("2.1");
        ((TextView) a.findViewById(R.id.tv_area)).setText("河南省郑州市金水区");
        ((EditText) a.findViewById(R.id.et_original_address)).setText("3号库");
        return a;
    }

    @Test
    public void bidIsStoredForTheTender() throws Exception {
        String owner = user("13800000101");
        shop(owner, "金谷粮行", "河南省郑州市");
        // The tender is category 11, 300 at 2.2; the row lookup below matches its 数量：300 text.
        String inviteId = invite(owner, "11", "300", "2.2");
        // Logging in as a second user makes the bid come from someone other than the tender's
        // owner.
        login("13800000102");
        // the shop page's second tab lists the shop's tenders
        ShopDetailActivity shop = shopPage("金谷粮行");
        final View root = shop.getWindow().getDecorView();
        idleUntil(() -> showsPart(root, "金谷粮行"));
        ((ViewPager) shop.findViewById(R.id.viewpager)).setCurrentItem(1);
        idleUntil(() -> showsPart(root, "数量：300"));
        click(rowWith(root, "数量：300"));
        BidVipProjectDetailActivity a = fill(next(shop, BidVipProjectDetailActivity.class));
        click(a.findViewById(R.id.rl_choose_pack_type));
        clickInDialog("确定");
        click(a.findViewById(R.id.rl_choose_pay_time));
        clickInDialog("确定");
        click(a.findViewById(R.id.rl_choose_invoice));
        clickInDialog("确定");
        click(a.findViewById(R.id.iv_submit));
        idleUntil(() -> server.find("competition", "invite_tenders_id", inviteId) != null);
        Map<String, Object> c = server.find("competition", "invite_tenders_id", inviteId);
        assertEquals("丰收合作社", c.get("competition_company_name"));
        // The total is the quantity times the price typed in fill: 100 × 2.1 = 210, stored with
        // two decimals as 210.00.
        assertEquals("210.00", c.get("total_price"));
        // The packing picker was confirmed without moving it, and that choice is stored as 散装.
        assertEquals("散装", c.get("package_type_text"));
    }

    @Test
    public void bidWithoutPackingIsNotSent() throws Exception {
        String inviteId = invite(user("13800000103"), "11", "300", "2.2");
        login("13800000104");
        // Opens the form straight from an Intent carrying the tender id and type 1, skipping the
        // shop page.
        BidVipProjectDetailActivity a = fill(screen(BidVipProjectDetailActivity.class,
                new Intent().putExtra("invite_tenders_id", inviteId).putExtra("type", "1")));
        click(a.findViewById(R.id.iv_submit));
        // The packing picker is never confirmed, so no bid should reach server; the main looper is
        // idled once so any queued request runs before the null check.
        shadowIdle();
        assertNull(server.find("competition", "invite_tenders_id", inviteId));
    }

    /**
     * Runs the main looper's pending tasks once, with no condition to wait for, because the test
     * checks that a record never appears.
     */
    private static void shadowIdle() {
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
    }
}
