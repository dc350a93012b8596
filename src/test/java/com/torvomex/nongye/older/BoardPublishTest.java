/*
 * Publishes each kind of post from MyReleaseActivity, opened through 全部's 我发布的, and checks both
 * the server record and the row that then appears in the list. Each publishing test picks a tab by
 * its label, taps title_right to open the matching Release screen, fills text fields, chooses from
 * pickers with pick (one index per picker level), taps bt and waits with finished until the screen
 * closes. The last two tests check the refusals that come before a publish screen opens or before
 * anything is sent.
 */
package com.torvomex.nongye.older;

import static com.torvomex.nongye.older.BoardSteps.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.torvomex.nongye.R;
import com.torvomex.nongye.ServerTest;
import com.torvomex.nongye.ui.home.find.FindSupplyDetailActivity;

import com.torvomex.nongye.ui.person.myrelaese.MyReleaseActivity;
import com.torvomex.nongye.ui.person.myrelaese.QualityActivity;
import com.torvomex.nongye.ui.person.myrelaese.ReleaseSupplyActivity;
import com.torvomex.nongye.ui.person.myrelaese.ReleaseBuyActivity;
import com.torvomex.nongye.ui.person.myrelaese.ReleaseCarActivity;
import com.torvomex.nongye.ui.person.myrelaese.ReleaseGoodsActivity;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;

/** Publishing from 全部 -> 我发布的 -> MyReleaseActivity, a tab, then its publish button (title_right). */
@Config(qualifiers = "w400dp-h1600dp")
public class BoardPublishTest extends ServerTest {

    /**
     * Opens 我发布的 with its first tab, 供应单, selected, so supply publishing needs no tab tap.
     */
    private MyReleaseActivity myPosts() throws Exception {
        return next(fromAll("我发布的"), MyReleaseActivity.class);
    }

    /** A supply offer with its quality standard is stored and listed under 供应单. */
    @Test
    @SuppressWarnings("unchecked")
    public void publishSupplyOffer() throws Exception {
        Map<String, Object> me = loggedIn(server, "individual_auth_status", "1");
        MyReleaseActivity mine = myPosts();
        tap(mine, R.id.title_right);
        ReleaseSupplyActivity supply = next(mine, ReleaseSupplyActivity.class);
        type(supply, R.id.num_supply, "30吨");
        type(supply, R.id.num_price, "2100");
        tap(supply, R.id.pro_class);
        // Chooses the first category and its first sub-category; the stored category_name 玉米 shows
        // which one that is.
        pick(0, 0);
        type(supply, R.id.num_place, "长春");
        tap(supply, R.id.place);
        // A three-level place choice: province, city and district, each by index.
        pick(0, 0, 0);
        waitFor(supply, "玉米");
        // The quality screen may not open on the first tap, so the tap is repeated under idleUntil
        // until a started intent is waiting; peek leaves it in place for next() to take.
        idleUntil(() -> {
            tap(supply, R.id.pro_quality);
            return org.robolectric.Shadows.shadowOf(supply).peekNextStartedActivity() != null;
        });
        // The intent is kept so the quality result can be handed back against it.
        Intent asked = org.robolectric.Shadows.shadowOf(supply).peekNextStartedActivity();
        QualityActivity quality = next(supply, QualityActivity.class);
        tap(quality, "水分");
        // After choosing 水分, the test waits for the % unit to show before typing the value.
        waitFor(quality, "%");
        type(quality, R.id.item_num, "13");
        tap(quality, R.id.title_right);
        // Delivers the quality screen's result to the supply screen, as the platform would on
        // returning.
        org.robolectric.Shadows.shadowOf(supply).receiveResult(asked, android.app.Activity.RESULT_OK,
                org.robolectric.Shadows.shadowOf(quality).getResultIntent());
        tap(supply, R.id.bt);
        finished(supply);
        Map<String, Object> p = server.find("supply", "user_id", me.get("id"));
        assertEquals("玉米", p.get("category_name"));
        assertEquals("长春", p.get("pro_address"));
        // quality_detail holds a list of entries, and the first carries the 13 typed for 水分.
        assertEquals("13", ((List<Map<String, Object>>) p.get("quality_detail")).get(0).get("quality_value"));
        // Supply rows join category and amount with two spaces.
        waitFor(mine, "玉米  30吨");
    }

    /** Edit: my 玉米 offer, opened from 我发布的 and its detail, is saved with a new price and keeps its origin. */
    @Test
    public void editSupplyOffer() throws Exception {
        Map<String, Object> me = loggedIn(server, "individual_auth_status", "1");
        // call posts to supply/supply_edit with the user's token; quality_type_ids and
        // quality_values are lists ending in a comma, one entry each here.
        call("supply/supply_edit", (String) me.get("token"), "category_id", "1", "sub_category_id", "11", "mass", "30吨",
                "price", "2100", "pro_address", "长春市产", "province", "吉林省", "city", "长春市", "district", "",
                "quality_type_ids", "1,", "quality_values", "13,");
        // The test holds the server's record, so later reads of its fields show the saved edit.
        Map<String, Object> offer = server.find("supply", "user_id", me.get("id"));
        MyReleaseActivity mine = myPosts();
        tap(mine, "玉米  30吨");
        FindSupplyDetailActivity detail = next(mine, FindSupplyDetailActivity.class);
        waitFor(detail, "长春市产");
        tap(detail, R.id.title_right_edit);
        ReleaseSupplyActivity edit = next(detail, ReleaseSupplyActivity.class);
        // The edit screen fills its fields from the offer; waiting for the old price makes sure
        // loading is done before it is overwritten.
        idleUntil(() -> "2100".equals(text(edit, R.id.num_price)));
        type(edit, R.id.num_price, "2200");
        tap(edit, R.id.bt);
        finished(edit);
        assertEquals("2200", offer.get("price"));
        // Fields left alone on the edit screen, such as pro_address, are sent back unchanged.
        assertEquals("长春市产", offer.get("pro_address"));
    }

    /** A purchase request with category and region is stored and listed under 求购单. */
    @Test
    public void publishPurchaseRequest() throws Exception {
        Map<String, Object> me = loggedIn(server, "individual_auth_status", "1");
        MyReleaseActivity mine = myPosts();
        // Selects the purchase tab by its label so title_right opens ReleaseBuyActivity.
        tap(mine, "求购单");
        tap(mine, R.id.title_right);
        ReleaseBuyActivity buy = next(mine, ReleaseBuyActivity.class);
        type(buy, R.id.num_supply, "50吨");
        type(buy, R.id.others, "二等以上");
        tap(buy, R.id.pro_class);
        // The second sub-category of the first category, stored as 大豆.
        pick(0, 1);
        tap(buy, R.id.place);
        pick(0, 0, 0);
        tap(buy, R.id.bt);
        finished(buy);
        List<Map<String, Object>> posts = server.where("purchase", "user_id", me.get("id"));
        assertEquals(1, posts.size());
        assertEquals("大豆", posts.get(0).get("category_name"));
        // The first province, city and district give district 道里区 on the record.
        assertEquals("道里区", posts.get(0).get("district"));
        // Purchase rows use one space between category and amount, unlike supply rows.
        waitFor(mine, "大豆 50吨");
    }

    /** Goods for transport with both places and 代付 or not are stored and listed under 货源. */
    @Test
    public void publishGoodsForTransport() throws Exception {
        Map<String, Object> me = loggedIn(server, "individual_auth_status", "1");
        MyReleaseActivity mine = myPosts();
        tap(mine, "货源");
        tap(mine, R.id.title_right);
        ReleaseGoodsActivity goods = next(mine, ReleaseGoodsActivity.class);
        type(goods, R.id.num_pro, "32吨");
        tap(goods, R.id.pro_class);
        // Goods take a single-level category pick.
        pick(0);
        tap(goods, R.id.place1);
        pick(0, 0, 0);
        tap(goods, R.id.place2);
        // Destination: the second province, its first city and that city's second district, stored
        // as 河南省-郑州市-金水区.
        pick(1, 0, 1);
        tap(goods, "代付");
        // Tapping 代付 and then 不代付 leaves depute at 0, so the later choice is the one sent.
        tap(goods, "不代付");
        tap(goods, R.id.bt);
        finished(goods);
        Map<String, Object> g = server.find("olderGoods", "user_id", me.get("id"));
        assertEquals("黑龙江省-哈尔滨市-道里区", g.get("fahuodi"));
        assertEquals("河南省-郑州市-金水区", g.get("mudidi"));
        assertEquals("玉米", g.get("category_name"));
        assertEquals("0", g.get("depute"));
        // The row drops the hyphens and joins origin and destination with an arrow.
        waitForPart(mine, "黑龙江省哈尔滨市道里区 → 河南省郑州市金水区");
    }

    /** A truck with plate, type, length and route is stored and listed under 车源. */
    @Test
    public void publishTruck() throws Exception {
        // Publishing a truck also needs car_auth_status 1.
        Map<String, Object> me = loggedIn(server, "individual_auth_status", "1", "car_auth_status", "1");
        MyReleaseActivity mine = myPosts();
        tap(mine, "车源");
        tap(mine, R.id.title_right);
        ReleaseCarActivity car = next(mine, ReleaseCarActivity.class);
        tap(car, R.id.cplx);
        // Single-level picks for plate type, truck type and length; plate type index 1 is stored
        // as 蓝牌 and length index 2 as 13.
        pick(1);
        type(car, R.id.et_numcp, "吉A12345");
        tap(car, R.id.cartype);
        pick(1);
        tap(car, R.id.carlength);
        pick(2);
        type(car, R.id.et_zdzz, "30吨");
        tap(car, R.id.place1);
        pick(0, 0, 0);
        tap(car, R.id.place2);
        pick(1, 0, 0);
        tap(car, R.id.bt);
        finished(car);
        Map<String, Object> c = server.find("olderCar", "user_id", me.get("id"));
        assertEquals("蓝牌", c.get("car_plate_type"));
        assertEquals("高栏", c.get("car_type_name"));
        assertEquals("13", c.get("car_length_value"));
        waitForPart(mine, "吉A12345");
    }

    /** Publishing needs real-name authentication, trucks also a truck or logistics one; nothing opens. */
    @Test
    public void publishNeedsAuthentication() throws Exception {
        // The default login has no real-name verification, so the first tap is refused.
        loggedIn(server);
        MyReleaseActivity mine = myPosts();
        tap(mine, R.id.title_right);
        assertEquals("请先进行实名认证", ShadowToast.getTextOfLatestToast());
        // A second, verified user is logged in with a different phone; the open screen then
        // reaches the truck tab's extra rule.
        loggedIn(server, "phone", "13800000010", "individual_auth_status", "1");
        tap(mine, "车源");
        tap(mine, R.id.title_right);
        assertEquals("请先认证车辆或物流信息部", ShadowToast.getTextOfLatestToast());
        // Neither refusal started an activity.
        assertNull(org.robolectric.Shadows.shadowOf(mine).getNextStartedActivity());
    }

    /** A required field left empty shows the screen's message and sends nothing. */
    @Test
    public void requiredFieldsBeforeSending() throws Exception {
        loggedIn(server, "individual_auth_status", "1");
        MyReleaseActivity mine = myPosts();
        tap(mine, "求购单");
        tap(mine, R.id.title_right);
        ReleaseBuyActivity buy = next(mine, ReleaseBuyActivity.class);
        type(buy, R.id.num_supply, "50吨");
        type(buy, R.id.others, "二等以上");
        // Amount and remarks are filled but no category is chosen, so the category check refuses.
        tap(buy, R.id.bt);
        assertEquals("请选择品类", ShadowToast.getTextOfLatestToast());
        // Nothing reaches the server.
        assertTrue(server.list("purchase").isEmpty());
    }
}
