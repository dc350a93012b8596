/*
 * Drives the enterprise screens end to end against the in-process server that ServerTest starts.
 * Each test stores records, opens a screen the way a user would through the home screen's 全部 list,
 * and waits for the texts the server's answers should produce. The @Before method logs a user in
 * and keeps that user's record in me; seeded records carry its id as owner or user_id so the
 * screens list them, and records with another owner check that they are left out. Expected figures
 * are computed from the seeded numbers, so a changed record means reworking them.
 */
package com.torvomex.nongye.enterprise;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Instrumentation;
import android.os.Looper;
import android.view.View;

import com.torvomex.nongye.R;
import com.torvomex.nongye.ServerTest;
import com.torvomex.nongye.server.StandInServer;
import com.torvomex.nongye.ui.businessbill.BillActivity;
import com.torvomex.nongye.ui.businessbill.BillItemDetailActivity;
import com.torvomex.nongye.ui.businessbill.SearchBillActivity;
import com.torvomex.nongye.ui.businessbill.SearchBillResultActivity;
import com.torvomex.nongye.ui.businesscenter.BusinessCenterOrderActivity;
import com.torvomex.nongye.ui.businessbill.GoodsPriceTendenceActivity;
import com.torvomex.nongye.ui.businesscenter.EpDeliverDetailActivity;
import com.torvomex.nongye.ui.businesscenter.EpOrderDetailActivity;
import com.torvomex.nongye.ui.dataanalyse.AddBranchCompanyActivity;
import com.torvomex.nongye.ui.dataanalyse.AddStaffActivity;
import com.torvomex.nongye.ui.dataanalyse.AnalyseDealActivity;
import com.torvomex.nongye.ui.dataanalyse.AuthManagerActivity;
import com.torvomex.nongye.ui.dataanalyse.MoneyCheckBillActivity;
import com.torvomex.nongye.ui.dataanalyse.StatisticalActivity;
import com.torvomex.nongye.ui.dataanalyse.StockGoodsActivity;

import androidx.test.platform.app.InstrumentationRegistry;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Date;
import java.util.Map;

/**
 * The enterprise screens are named by the server's service list (data.json "service",
 * activity_name): launch -> home 更多功能 row's 全部 -> the entry -> CommonUtils.jumpCustomActivity.
 */
@Config(qualifiers = "w400dp-h1600dp")
public class EnterpriseTest extends ServerTest {
    /**
     * The logged-in user's record; its "id" ties orders, bills, staff and branches to this user.
     */
    private Map<String, Object> me;
    /**
     * The run's date as yyyy-MM-dd, used as create_time so the records fall in the current day,
     * month and season.
     */
    private final String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());

    @Before
    public void logIn() {
        // JUnit runs ServerTest's startServer before this, so the login goes into a fresh server
        // for every test.
        me = Ep.loggedIn(server);
    }

    /**
     * fromAll taps the named service under 全部 and returns that screen; next fails unless that
     * screen asked for this class, then builds it from the intent.
     */
    private <T extends Activity> T open(String service, Class<T> screen) throws Exception {
        return next(fromAll(service), screen);
    }

    /**
     * Every order has total_price 63000, so its unit price is 63000 / number: 2100 for 30, 3000
     * for 21.
     */
    private Map<String, Object> order(Object owner, String no, String category, String number, String status) {
        return record(server, "dealOrder", "owner", owner, "order_no", no, "comname", "北方粮贸", "category_name", category,
                "number", number, "total_price", "63000", "order_status", status, "create_time", today);
    }

    /** Purchase and sale orders by status, and a confirmed order's deliveries. */
    @Test
    public void dealOrdersByStatusAndTheirDeliveries() throws Exception {
        Map<String, Object> confirmed = order(me.get("id"), "CG001", "玉米", "30", "1");
        order(me.get("id"), "CG002", "大豆", "20", "0");
        // Owned by another user, so it must not show in this user's list.
        order("someone-else", "CG999", "玉米", "10", "1");
        record(server, "epDelivery", "order_id", confirmed.get("id"), "transport_no", "YS01", "consignor_company_name", "北方粮贸",
                "category_name", "玉米", "number", "30", "unit_freight", "80", "total_freight", "2400", "create_time", today);
        BusinessCenterOrderActivity a = open("企业订单", BusinessCenterOrderActivity.class);
        waitFor(a, "订单号：CG001");
        waitFor(a, "订单号：CG002");
        assertFalse(shows(a, "订单号：CG999"));
        // rl_noConfirm keeps only status "0": CG002 stays and CG001, with status "1", goes.
        tap(a, R.id.rl_noConfirm);
        idleUntil(() -> shows(a, "订单号：CG002") && !shows(a, "订单号：CG001"));
        tap(a, R.id.rl_hasConfirm);
        // 查看明细 of the confirmed order opens its deliveries, matched by order_id.
        tap(a, "查看明细");
        EpDeliverDetailActivity d = next(a, EpDeliverDetailActivity.class);
        waitFor(d, "订单编号：YS01");
        // 2400 is the delivery's total_freight, 30 × 80.
        waitFor(d, "合计：2400");
    }

    /** A delivery's order detail - what it owes at the order's unit price, its tracking, the order's shipping tip. */
    @Test
    public void deliveryOrderDetail() throws Exception {
        Map<String, Object> o = order(me.get("id"), "CG001", "玉米", "30", "1");
        Map<String, Object> d = record(server, "epDelivery", "order_id", o.get("id"), "transport_no", "YS01", "category_name", "玉米",
                "number", "10", "plate_number", "吉A12345", "pay_price", "5000", "create_time", today);
        record(server, "epTrack", "transport_id", d.get("id"), "message", "已到达长春", "create_time", today);
        BusinessCenterOrderActivity a = open("企业订单", BusinessCenterOrderActivity.class);
        tap(a, R.id.rl_hasConfirm);
        tap(a, "查看明细");
        EpDeliverDetailActivity deliveries = next(a, EpDeliverDetailActivity.class);
        tap(deliveries, "订单编号：YS01");
        EpOrderDetailActivity detail = next(deliveries, EpOrderDetailActivity.class);
        // 21000 is the order's unit price, 63000 / 30 = 2100, times the delivered 10; the stored
        // pay_price of 5000 is not what shows.
        waitFor(detail, "应付款：21000");
        // One truck of 10 out of the order's 30 leaves 20 to ship.
        waitFor(detail, "已发货1车，共10，待发20");
        // The track record joins the delivery by transport_id.
        waitFor(detail, "已到达长春");
    }

    /** The transport orders of the company, on the 物流运输 tab. */
    @Test
    public void transportOrdersTab() throws Exception {
        // Transport orders are tied to the user through user_id, not owner.
        record(server, "transportOrder", "user_id", me.get("id"), "transport_no", "WL001", "mark", "1", "show_confirm", "0", "number", "30吨",
                "plate_number", "吉A12345", "unit_freight", "80", "total_freight", "2400");
        BusinessCenterOrderActivity a = open("企业订单", BusinessCenterOrderActivity.class);
        tap(a, "物流运输");
        waitFor(a, "运单编号：WL001");
        waitFor(a, "车牌号：吉A12345");
    }

    /** Business bills, a bill's detail, and the search by keyword. */
    @Test
    public void billsDetailAndSearch() throws Exception {
        record(server, "epBill", "owner", me.get("id"), "transport_no", "YS100", "consignor_company_name", "北方粮贸",
                "category_name", "玉米", "number", "30", "unit_price", "80", "total_freight", "2400", "payment_status", "1",
                "payment_status_text", "未支付", "payment_status_text_color", "f24230", "debt", "2400", "create_time", today);
        record(server, "epBill", "owner", me.get("id"), "transport_no", "YS200", "consignor_company_name", "南方米业",
                "category_name", "大米", "number", "10", "unit_price", "60", "total_freight", "600", "payment_status", "2",
                "payment_status_text", "已支付", "payment_status_text_color", "1aad19", "debt", "0", "create_time", today);
        BillActivity bills = open("企业账单", BillActivity.class);
        waitFor(bills, "订单编号：YS200");
        // The detail opens from the list, and the bills screen stays in use for the search below.
        tap(bills, "订单编号：YS100");
        BillItemDetailActivity detail = next(bills, BillItemDetailActivity.class);
        waitFor(detail, "YS100");
        waitFor(detail, "2400");

        tap(bills, R.id.iv_search);
        SearchBillActivity search = next(bills, SearchBillActivity.class);
        // 南方 matches only YS200's consignor 南方米业, so YS100 must be missing from the result.
        type(search, R.id.et_content, "南方");
        tap(search, R.id.tv_search);
        SearchBillResultActivity result = next(search, SearchBillResultActivity.class);
        waitFor(result, "订单编号：YS200");
        assertFalse(shows(result, "订单编号：YS100"));
    }

    /** The phone is turned on 企业账单; the bill pages come back and list the bills again. */
    @Test
    public void billsListedAgainAfterTheScreenTurns() throws Exception {
        record(server, "epBill", "owner", me.get("id"), "transport_no", "YS100", "consignor_company_name", "北方粮贸",
                "category_name", "玉米", "number", "30", "unit_price", "80", "total_freight", "2400", "payment_status", "1",
                "payment_status_text", "未支付", "payment_status_text_color", "f24230", "debt", "2400", "create_time", today);
        // Built by hand rather than through next so the test holds the controller and can call
        // recreate. It is not in ServerTest's screens list, so the finally block tears it down.
        ActivityController<BillActivity> bills = Robolectric.buildActivity(BillActivity.class,
                shadowOf(fromAll("企业账单")).getNextStartedActivity()).setup();
        try {
            waitFor(bills.get(), "订单编号：YS100");
            // recreate destroys and rebuilds the activity as turning the phone does, and the bill
            // must show again.
            bills.recreate();
            waitFor(bills.get(), "订单编号：YS100");
        } finally {
            bills.pause().stop().destroy();
        }
    }

    /** Data analysis - the stock ranking computed from the company's deal orders. */
    @Test
    public void stockRankingByCategory() throws Exception {
        order(me.get("id"), "CG001", "玉米", "30", "1");
        order(me.get("id"), "CG002", "玉米", "10", "2");
        order(me.get("id"), "CG003", "大豆", "20", "1");
        // Orders with status 1 and 2 both count: 玉米 has 30 + 10 = 40 of the 60 in all, 66.7%, and
        // 大豆 has 20 of 60, 33.3%.
        StatisticalActivity stats = open("数据分析", StatisticalActivity.class);
        tap(stats, R.id.rl_analyse2);
        StockGoodsActivity stock = next(stats, StockGoodsActivity.class);
        waitFor(stock, "66.7%");
        waitFor(stock, "40");
        waitFor(stock, "33.3%");
    }

    /** Deals of this month (an older one left out): money, weight, orders, change from last month. */
    @Test
    public void dealsByMonth() throws Exception {
        order(me.get("id"), "CG001", "玉米", "30", "1");
        order(me.get("id"), "CG002", "大豆", "20", "2");
        // Dated 2020-01-05 and so outside the current month; its 1000 and 99 must not reach the
        // totals.
        record(server, "dealOrder", "owner", me.get("id"), "number", "99", "total_price", "1000", "create_time", "2020-01-05");
        StatisticalActivity stats = open("数据分析", StatisticalActivity.class);
        tap(stats, R.id.rl_analyse1);
        AnalyseDealActivity deals = next(stats, AnalyseDealActivity.class);
        // The tab label is matched with its spaces, because find compares whole texts.
        tap(deals, "    月报    ");
        // 126000 is two orders of 63000, and 50 is their numbers, 30 + 20.
        waitFor(deals, "126000");
        waitFor(deals, "50");
        waitFor(deals, "+50");
    }

    /** The day's deals show as soon as the screen opens, before any tab is tapped. */
    @Test
    public void dealsOfTheDayShowOnOpening() throws Exception {
        order(me.get("id"), "CG001", "玉米", "30", "1");
        order(me.get("id"), "CG002", "大豆", "20", "2");
        StatisticalActivity stats = open("数据分析", StatisticalActivity.class);
        tap(stats, R.id.rl_analyse1);
        AnalyseDealActivity deals = next(stats, AnalyseDealActivity.class);
        // The same two orders as the monthly test, read without tapping any tab.
        waitFor(deals, "126000");
        waitFor(deals, "+50");
    }

    /** Highest and lowest unit price (total / number) of the orders of the last season. */
    @Test
    public void priceTrend() throws Exception {
        order(me.get("id"), "CG001", "玉米", "30", "1");
        order(me.get("id"), "CG002", "玉米", "21", "1");
        // Its unit price of 9000 would be the highest if counted, so seeing 3000 shows that the
        // date filter drops it.
        record(server, "dealOrder", "owner", me.get("id"), "number", "1", "total_price", "9000", "create_time", "2020-01-05");
        StatisticalActivity stats = open("数据分析", StatisticalActivity.class);
        tap(stats, R.id.rl_analyse3);
        GoodsPriceTendenceActivity trend = next(stats, GoodsPriceTendenceActivity.class);
        // 63000 / 21 = 3000 is the highest unit price and 63000 / 30 = 2100 the lowest.
        waitFor(trend, "3000");
        waitFor(trend, "2100");
    }

    /** The money check of this month - bought, paid and still owed. */
    @Test
    public void moneyCheck() throws Exception {
        // pay_price is put on the maps that record returned, after they were stored.
        order(me.get("id"), "CG001", "玉米", "30", "1").put("pay_price", "20000");
        order(me.get("id"), "CG002", "大豆", "20", "2").put("pay_price", "63000");
        StatisticalActivity stats = open("数据分析", StatisticalActivity.class);
        tap(stats, R.id.rl_analyse4);
        MoneyCheckBillActivity check = next(stats, MoneyCheckBillActivity.class);
        // Bought 2 × 63000 = 126000, paid 20000 + 63000 = 83000, owed 126000 - 83000 = 43000.
        waitFor(check, "126000");
        waitFor(check, "83000");
        waitFor(check, "43000");
    }

    /** A staff member is added to the company with the first role and shows in the staff list. */
    @Test
    public void staffAdded() throws Exception {
        AuthManagerActivity m = open("权限管理", AuthManagerActivity.class);
        tap(m, "  员工管理  ");
        tap(m, R.id.rl_calendar);
        AddStaffActivity add = next(m, AddStaffActivity.class);
        // 采购员 showing means the role list has loaded, with the first role chosen.
        waitFor(add, "采购员");
        type(add, R.id.et_account, "13600000000");
        type(add, R.id.et_name, "赵六");
        type(add, R.id.et_pwd, "abc123");
        type(add, R.id.et_confirmPwd, "abc123");
        // Each round taps the company picker and confirms, repeating until the company name shows
        // on the form.
        idleUntil(() -> {
            tap(add, R.id.rl_choose_company);
            click(inDialog("确定"));
            return shows(add, "绿源农产品有限公司");
        });
        tap(add, R.id.tv_save);
        // Saved once the server holds exactly one staff record, and its phone must be the typed
        // account.
        idleUntil(() -> server.list("staff").size() == 1);
        assertEquals("13600000000", server.list("staff").get(0).get("phone"));
        // The manager screen's staff list shows the new member, with the role text spaced exactly
        // as the row writes it.
        waitFor(m, "赵六");
        waitFor(m, "角色    采购员");
    }

    /** The staff list ends with its "no more" footer once the next page comes back empty. */
    @Test
    public void staffListEndsWithNoMore() throws Exception {
        record(server, "staff", "owner", me.get("id"), "name", "王五", "comname", "绿源总公司",
                "position_name", "采购员", "create_time", today);
        AuthManagerActivity m = open("权限管理", AuthManagerActivity.class);
        tap(m, "  员工管理  ");
        // row gives the list row, and its parent is the RecyclerView, so the footer is searched
        // only within that list.
        View staff = (View) row(waitFor(m, "王五")).getParent();
        waitFor(m, staff, "没有更多了");
    }

    /** A branch company is added (all starred fields needed) and listed; a staff member is deleted. */
    @Test
    public void branchAddedAndStaffDeleted() throws Exception {
        Map<String, Object> staff = record(server, "staff", "owner", me.get("id"), "name", "王五", "comname", "绿源总公司",
                "position_name", "采购员", "create_time", today);
        AuthManagerActivity m = open("权限管理", AuthManagerActivity.class);
        tap(m, R.id.rl_calendar);
        AddBranchCompanyActivity add = next(m, AddBranchCompanyActivity.class);
        type(add, R.id.et_companyname, "绿源长春分公司");
        // Only the name is filled, so save must show the warning and send nothing.
        tap(add, R.id.tv_save);
        assertTrue(inDialog("请填写完整信息") != null);
        assertTrue(server.list("branchCompany").isEmpty());
        type(add, R.id.et_account, "lvyuan-cc");
        type(add, R.id.et_pwd, "abc123");
        type(add, R.id.et_confirmPwd, "abc123");
        type(add, R.id.et_mainName, "李四");
        // et_phone is not a required field; it fills the mobile key.
        type(add, R.id.et_phone, "13700000000");
        tap(add, R.id.tv_save);
        idleUntil(() -> server.list("branchCompany").size() == 1);
        // The stored branch must belong to the logged-in user.
        assertEquals(me.get("id"), server.list("branchCompany").get(0).get("owner"));
        waitFor(m, "绿源长春分公司");
        waitFor(m, "联系人：李四");

        tap(m, "  员工管理  ");
        waitFor(m, "王五");
        // 删除 and then 确定 in the confirm dialog remove the one staff record, from the server and
        // from the list.
        tap(m, "删除");
        click(inDialog("确定"));
        idleUntil(() -> server.list("staff").isEmpty() && !shows(m, "王五"));
    }

    /** A disabled branch company edited and saved stays disabled. */
    @Test
    public void disabledBranchStaysDisabledWhenEdited() throws Exception {
        // Status "0" is the case that the edit screen must keep as disabled.
        Map<String, Object> branch = record(server, "branchCompany", "owner", me.get("id"), "comname", "绿源长春分公司",
                "status", "0", "status_text", "停用", "status_text_color", "999999", "create_time", today);
        AuthManagerActivity m = open("权限管理", AuthManagerActivity.class);
        // 编辑 is searched only within this branch's row.
        tap(m, row(waitFor(m, "绿源长春分公司")), "编辑");
        AddBranchCompanyActivity edit = next(m, AddBranchCompanyActivity.class);
        type(edit, R.id.et_companyname, "绿源吉林分公司");
        tap(edit, R.id.tv_save);
        // The stored record is watched until the new name arrives, and its status must then still
        // be "0".
        idleUntil(() -> "绿源吉林分公司".equals(branch.get("comname")));
        assertEquals("0", branch.get("status"));
    }

    /** The branch list pulled to refresh, and the app left before the refresh asks: it asks for nothing, and nothing crashes. */
    @Test
    public void branchListLeftWhileItsRefreshWaits() throws Exception {
        record(server, "branchCompany", "owner", me.get("id"), "comname", "绿源长春分公司", "status_text", "启用",
                "status_text_color", "1AAD19", "create_time", today);
        AuthManagerActivity m = open("权限管理", AuthManagerActivity.class);
        View branches = (View) row(waitFor(m, "绿源长春分公司")).getParent();
        // Counts requests for page 1, the page a refresh asks for.
        final int[] asked = {0}; // first pages
        final StandInServer.Handler list = server.routes.get("dataanalyse/getBranchCompany");
        // The route is wrapped so that counting does not change the answer.
        server.routes.put("dataanalyse/getBranchCompany", req -> {
            if ("1".equals(req.get("pageIndex"))) asked[0]++;
            return list.handle(req);
        });
        // pull looks for a SwipeRefreshLayout at or under the view it gets, so it is handed the
        // RecyclerView's parent.
        pull(m, (View) branches.getParent());
        Instrumentation system = InstrumentationRegistry.getInstrumentation();
        // The screen is paused, stopped and destroyed straight away, before the main looper runs
        // the waiting refresh.
        system.callActivityOnPause(m);
        system.callActivityOnStop(m);
        system.callActivityOnDestroy(m);
        // One second of main-looper time lets anything posted run, and no page-1 request may reach
        // the server. ServerTest's teardown skips m because it is already destroyed.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(0, asked[0]);
    }
}
