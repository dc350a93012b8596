/*
 * Checks the bid flows between a tender's owner and a bidder. bid posts a complete bid through the
 * tenderer/invite_competition call and returns an id from the competition records. In the first
 * test the tender's owner marks that bid as won from 我的's bid list and then opens its detail. The
 * second test reaches the won-bid page from the 全部 service list.
 */
package com.torvomex.nongye.shop;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import com.torvomex.nongye.R;
import com.torvomex.nongye.ui.mine.shop.MyBiddingActivity;
import com.torvomex.nongye.ui.mine.shop.MyBiddingDetailActivity;
import com.torvomex.nongye.ui.tenderer.BidWinActivity;

import org.junit.Test;

/** My bids and their status, and the won-bid detail. */
public class BiddingTest extends ShopTestBase {

    private String bid(String token, String inviteId) throws Exception {
        call("tenderer/invite_competition", token, "invite_tenders_id", inviteId, "company_name", "丰收合作社",
                "contact_real_name", "赵六", "contact_phone", "13600000000", "number", "100", "unit_price", "2.1",
                "package_type", "1", "pay_time", "7", "invoice_type", "1");
        // Takes the id of the last competition record, treated as the bid just posted.
        return (String) server.list("competition").get(server.list("competition").size() - 1).get("id");
    }

    @Test
    public void tendererMarksBidWonAndBidderSeesIt() throws Exception {
        // The tender's owner is the logged-in user; the bid comes from a second user who is
        // created without logging in.
        String owner = login("13800000081");
        String inviteId = invite(owner, "11", "300", "2.2");
        final String bidId = bid(user("13800000082"), inviteId);
        final MyBiddingActivity a = fromMine(R.id.ll_bid_order, MyBiddingActivity.class);
        final View list = a.findViewById(R.id.easyrecyclerview);
        idleUntil(() -> loaded(list)); // the first tab's page, before switching tabs
        // rl_reply switches to the second tab, whose rows include the bid on the 玉米 tender.
        click(a.findViewById(R.id.rl_reply));
        idleUntil(() -> showsPart(list, "玉米"));
        // Confirming tv_confirm of the first row in its dialog sets competition_status to 1 on the
        // server, which the next wait checks.
        click(row(list, 0).findViewById(R.id.tv_confirm));
        clickInDialog("确定");
        idleUntil(() -> "1".equals(server.find("competition", bidId).get("competition_status")));

        click(row(list, 0));
        final MyBiddingDetailActivity d = next(a, MyBiddingDetailActivity.class);
        final TextView state = (TextView) d.findViewById(R.id.tv_state);
        // The detail screen shows 已中标 for the bid whose status is now 1.
        idleUntil(() -> "已中标".equals(state.getText().toString()));
        assertEquals("丰收合作社", ((TextView) d.findViewById(R.id.tv_company_name)).getText().toString());
    }

    /** BidWinActivity: nothing in the app starts it, so the server's service list names it (全部's 中标详情, with the seeded won bid's tender). */
    @Test
    public void wonBidDetailShowsTender() throws Exception {
        final BidWinActivity a = next(fromAll("中标详情"), BidWinActivity.class);
        final TextView history = (TextView) a.findViewById(R.id.tv_history_count);
        // 历史招标：1 counts the one tender in the seeded data.
        idleUntil(() -> "历史招标：1".equals(history.getText().toString()));
        assertEquals(true, showsPart(a.getWindow().getDecorView(), "玉米"));
    }
}
