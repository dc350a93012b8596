package com.torvomex.nongye.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayResp;
import com.torvomex.nongye.R;
import com.torvomex.nongye.ServerTest;
import com.torvomex.nongye.ui.buy.PayFailActivity;
import com.torvomex.nongye.ui.mine.PayActivity;
import com.torvomex.nongye.ui.mine.VipActivity;
import com.torvomex.nongye.wxapi.WXPayEntryActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

/** Buy VIP - plan from vipInfo, then Alipay, WeChat or balance on the pay screen. */
public class BuyVipTest extends ServerTest {
    /** launch -> 我的 -> 开通会员 -> VipActivity -> 开通 -> PayActivity. */
    private VipActivity vip;

    private PayActivity openPay() throws Exception {
        // vip is kept so that tests can check it after the pay screen has closed.
        vip = next(Mine.open(launch(), R.id.rl_open), VipActivity.class);
        // Waits for the plan's price of 198.00 before opening the pay screen.
        idleUntil(() -> "198.00".equals(text(vip, R.id.tv_now_price)));
        tap(vip, R.id.rl_open);
        return next(vip, PayActivity.class);
    }

    /** The Alipay SDK cannot pay here: the order stays unpaid and the code's failure screen opens. */
    @Test
    public void alipayOrderStaysUnpaid() throws Exception {
        Map<String, Object> u = loggedIn(server);
        PayActivity p = openPay();
        tap(p, "支付宝"); // the word in the row, as a user taps it
        tap(p, R.id.tv_confirm);
        waitStarted(p, PayFailActivity.class);
        Map<String, Object> order = server.list("order").get(0);
        assertEquals("1", order.get("object_id"));
        assertEquals("198.00", order.get("money"));
        // The order is made but stays unpaid, and the user is not made a VIP.
        assertEquals("0", order.get("pay_status"));
        assertEquals("0", u.get("vip_type"));
    }

    /** WeChat is not installed: sendReq goes nowhere, nothing is paid and no result screen opens. */
    @Test
    public void weChatOrderStaysUnpaid() throws Exception {
        Map<String, Object> u = loggedIn(server);
        PayActivity p = openPay();
        tap(p, "微信");
        tap(p, R.id.tv_confirm);
        idleUntil(() -> server.list("order").size() == 1);
        // Idles once more so that a late start would show up in the null check.
        idle();
        assertEquals("0", server.list("order").get(0).get("pay_status"));
        assertNull(shadowOf(p).getNextStartedActivity());
        assertEquals("0", u.get("vip_type"));
    }

    @Test
    public void balancePaysWhenItIsEnough() throws Exception {
        Map<String, Object> u = loggedIn(server, "balance", "500.00");
        PayActivity p = openPay();
        tap(p, R.id.tv_confirm); // balance is the default method
        idleUntil(p::isFinishing); // the order it made passed the pay check
        // No request failed along the way.
        assertFalse(ShadowToast.showedToast("请求失败，请稍后再试..."));
        idleUntil(() -> "立即续费".equals(text(vip, R.id.tv_now_open)));
        assertEquals("2", u.get("vip_type"));
        // 500.00 - 198.00 = 302.00, for a plan of 365 days.
        assertEquals("302.00", u.get("balance"));
        assertEquals("365", u.get("vip_days"));
    }

    @Test
    public void balanceTooLowIsRefused() throws Exception {
        Map<String, Object> u = loggedIn(server, "balance", "100.00");
        PayActivity p = openPay();
        tap(p, R.id.tv_confirm);
        // 100.00 is below the 198.00 price; the balance and VIP state stay as they were.
        idleUntil(() -> "余额不足".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("0", u.get("vip_type"));
        assertEquals("100.00", u.get("balance"));
    }

    /** What WeChat sends back after a pay request (here: cancelled) reaches the pay screen through WXPayEntryActivity. */
    @Test
    public void weChatResultEntryReportsToThePayScreen() throws Exception {
        loggedIn(server);
        PayActivity p = openPay();
        PayResp resp = new PayResp();
        resp.errCode = BaseResp.ErrCode.ERR_USER_CANCEL;
        Bundle extras = new Bundle();
        resp.toBundle(extras);
        String content = "weixin://pay";
        // The content, this SDK version and the package name are passed again to build the last
        // extra; they must match the extras set here.
        int sdk = 0x27000D00;
        Intent wx = new Intent(RuntimeEnvironment.getApplication(), WXPayEntryActivity.class).putExtras(extras)
                .putExtra("wx_token_key", "com.tencent.mm.openapi.token")
                .putExtra("_mmessage_content", content)
                .putExtra("_mmessage_sdkVersion", sdk)
                .putExtra("_mmessage_appPackage", "com.tencent.mm")
                .putExtra("_mmessage_checksum", com.tencent.mm.opensdk.channel.a.a.a(content, sdk, "com.tencent.mm"));
        WXPayEntryActivity entry = screen(WXPayEntryActivity.class, wx); // WeChat starts it
        // The entry screen finishes at once after handing the result on.
        assertTrue(entry.isFinishing());
        next(p, PayFailActivity.class);
        // Confirm was never tapped, so no order exists.
        assertTrue(server.list("order").isEmpty());
    }
}
