/*
 * Drives the wallet screens against the test server, whose records the tests read and change
 * directly to set up and check each flow. card stores one bank card for a user so that a
 * withdrawal has a target. The first test pays out through the card chooser and an SMS code, then
 * reads the new balance and the statement. The second checks the withdraw screen's own refusals
 * and a code the server refuses. The third follows a recharge that creates an order but never
 * completes payment.
 */
package com.torvomex.nongye.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.torvomex.nongye.R;
import com.torvomex.nongye.ServerTest;
import com.torvomex.nongye.ui.home.MainActivity;
import com.torvomex.nongye.ui.buy.PayFailActivity;
import com.torvomex.nongye.ui.mine.account.ChooseWithDrawBankActivity;
import com.torvomex.nongye.ui.mine.account.MyAccountActivity;
import com.torvomex.nongye.ui.mine.account.MyAccountBillActivity;
import com.torvomex.nongye.ui.mine.account.RechargeActivity;
import com.torvomex.nongye.ui.mine.account.WithDrawActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.LinkedHashMap;
import java.util.Map;

/** Balance and statement, recharge, withdraw to a bank card with an SMS code. */
public class WalletTest extends ServerTest {
    /**
     * Stores a card record whose user_id is copied from u's id and returns what server.add gives
     * back; the withdraw screen later shows it by card_no, 6688.
     */
    private Map<String, Object> card(Map<String, Object> u) {
        Map<String, Object> c = new LinkedHashMap<>();
        c.put("user_id", u.get("id"));
        c.put("bankcard_id", "77");
        c.put("bank_name", "中国农业银行");
        c.put("card_no", "6688");
        return server.add("bankcard", c);
    }

    @Test
    public void balanceAndStatementAfterAWithdrawal() throws Exception {
        Map<String, Object> u = loggedIn(server, "balance", "300.00");
        card(u);
        MainActivity main = launch();
        MyAccountActivity account = next(Mine.open(main, R.id.ll_balance), MyAccountActivity.class);
        // The balance is shown with the ￥ sign and two decimals, so 300.00 appears as ￥300.00;
        // idleUntil is needed because the screen loads it from the server.
        idleUntil(() -> "￥300.00".equals(text(account, R.id.tv_money)));

        tap(account, R.id.tv_withdraw);
        WithDrawActivity w = next(account, WithDrawActivity.class);
        idleUntil(() -> text(w, R.id.tv_current_money).contains("300.00"));
        tap(w, R.id.ll_choose_identity);
        // The chooser is started for a result, so the test builds it from the exact intent the
        // withdraw screen sent and later hands its result back against that intent.
        Intent pick = shadowOf(w).getNextStartedActivityForResult().intent;
        ChooseWithDrawBankActivity chooser = screen(ChooseWithDrawBankActivity.class, pick);
        idleUntil(() -> texts(chooser.findViewById(R.id.easyrecycleview)).contains("6688"));
        // Tapping the first row sets the chooser's result intent; the next step delivers it, and
        // the account view then shows the card number in parentheses.
        click(row(chooser.findViewById(R.id.easyrecycleview), 0));
        shadowOf(w).receiveResult(pick, Activity.RESULT_OK, shadowOf(chooser).getResultIntent());
        assertEquals("(6688)", text(w, R.id.tv_account));

        tap(w, R.id.tv_get_code);
        // A code has to be requested before it can be read back: the server keeps it in its sms
        // collection under the user's phone, and the code is typed from there.
        idleUntil(() -> "发送成功".equals(ShadowToast.getTextOfLatestToast()));
        type(w, R.id.et_money, "120");
        type(w, R.id.et_verify, (String) server.find("sms", "phone", "13900000001").get("code"));
        tap(w, R.id.tv_confirm);
        // The server deducts on confirm: 300.00 minus 120 leaves 180.00, written into the same
        // user map u, so the test polls u rather than the screen.
        idleUntil(() -> "180.00".equals(u.get("balance")));
        assertEquals("120.00", server.list("withdraw").get(0).get("money"));

        // A fresh account screen is opened from the main screen so the balance is loaded again
        // rather than read from the first instance.
        MyAccountActivity again = next(Mine.open(main, R.id.ll_balance), MyAccountActivity.class);
        idleUntil(() -> "￥180.00".equals(text(again, R.id.tv_money)));
        tap(again, R.id.tv_right);
        MyAccountBillActivity bill = next(again, MyAccountBillActivity.class);
        // The statement lists the withdrawal as a negative amount, -120.00, next to the 提现 label.
        idleUntil(() -> texts(bill.findViewById(R.id.easyrecycleview)).contains("-120.00"));
        assertTrue(texts(bill.findViewById(R.id.easyrecycleview)).contains("提现"));
    }

    @Test
    public void withdrawRulesSendNothing() throws Exception {
        // A balance of 50.00 lets both amount cases be reached: 80 is more than it and 20 is not.
        Map<String, Object> u = loggedIn(server, "balance", "50.00");
        card(u);
        // Opened directly with no intent, since only the withdraw screen's own checks are under
        // test.
        WithDrawActivity w = screen(WithDrawActivity.class, null);
        // Confirming with no card chosen is refused first, before the amount or the code is looked
        // at.
        tap(w, R.id.tv_confirm);
        assertEquals("请选择银行卡", ShadowToast.getTextOfLatestToast());
        // A hand-built result carrying bank_id, bank_name and bank_no for card 77 replaces the
        // chooser screen.
        Intent result = new Intent().putExtra("bank_id", "77").putExtra("bank_name", "中国农业银行").putExtra("bank_no", "6688");
        tap(w, R.id.ll_choose_identity);
        shadowOf(w).receiveResult(shadowOf(w).getNextStartedActivityForResult().intent, Activity.RESULT_OK, result);
        type(w, R.id.et_money, "80");
        type(w, R.id.et_verify, "123456");
        tap(w, R.id.tv_confirm);
        // The balance check happens on the screen and at once, so the toast is asserted without
        // waiting.
        assertEquals("余额不足", ShadowToast.getTextOfLatestToast());
        type(w, R.id.et_money, "20");
        tap(w, R.id.tv_confirm);
        // An amount within the balance is sent, and the server refuses the typed code; that answer
        // arrives asynchronously, hence idleUntil.
        idleUntil(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        // Neither refusal changes the balance or creates a withdraw record.
        assertEquals("50.00", u.get("balance"));
        assertTrue(server.list("withdraw").isEmpty());
    }

    /** Recharge by Alipay: the order is made, the SDK cannot pay, the failure screen opens, no money moves. */
    @Test
    public void rechargeStaysUnpaid() throws Exception {
        // A balance of 10.00 is the value that must survive the unpaid recharge.
        Map<String, Object> u = loggedIn(server, "balance", "10.00");
        MyAccountActivity account = next(Mine.open(launch(), R.id.ll_balance), MyAccountActivity.class);
        tap(account, R.id.tv_recharge);
        RechargeActivity r = next(account, RechargeActivity.class);
        // An empty amount is refused on the screen before any order exists.
        tap(r, R.id.tv_confirm);
        assertEquals("请输入充值金额", ShadowToast.getTextOfLatestToast());
        assertTrue(server.list("order").isEmpty());
        type(r, R.id.et_money, "50");
        tap(r, R.id.rl_alipay);
        // The order is created on the server before payment is tried, and waitStarted blocks until
        // the failure screen has been started.
        tap(r, R.id.tv_confirm);
        waitStarted(r, PayFailActivity.class);
        Map<String, Object> order = server.list("order").get(0);
        // The server stores order_type 1 and pay_status 0, and keeps the amount with two decimals,
        // so 50 becomes 50.00.
        assertEquals("1", order.get("order_type"));
        assertEquals("50.00", order.get("money"));
        assertEquals("0", order.get("pay_status"));
        assertEquals("10.00", u.get("balance"));
    }
}
