/*
 * Publishes from the board through PublishSupplyActivity, which the supply page's button opens for
 * an offer and page 1's button opens for a request. Each test checks the stored server record and,
 * where listed, the refreshed board list. Quality standards are picked on QualityActivity, whose
 * result cornWithMoisture hands back to the publish screen by hand. Other tests cover standards
 * being dropped when the category changes afterwards, and a missing quantity stopping the publish
 * before anything is sent.
 */
package com.torvomex.nongye.supply;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.torvomex.nongye.R;
import com.torvomex.nongye.ui.person.myrelaese.QualityActivity;
import com.torvomex.nongye.ui.supply.PublishSupplyActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;

/** Publishing a supply offer (with quality standards) and a purchase request from the board. */
public class PublishTest extends SupplyTestBase {

    @Test
    public void publishedOfferWithQualityIsStoredAndListed() throws Exception {
        String token = login("13800000003");
        Activity board = board();
        final View list = board.findViewById(R.id.easyrecycleview);
        click(board.findViewById(R.id.tv_publish));
        final PublishSupplyActivity p = next(board, PublishSupplyActivity.class);

        // Leaves 玉米 chosen, with 水分 13.5 among its standards.
        cornWithMoisture(p);
        assertEquals("玉米", text(p, R.id.tv_category));

        type(p, R.id.et_number, "30吨");
        type(p, R.id.et_price, "1.25");
        type(p, R.id.et_original, "五常");
        click(p.findViewById(R.id.rl_address));
        pick(0, 0, 0);                                // 黑龙江省 哈尔滨市 道里区
        type(p, R.id.et_person, "张三");
        type(p, R.id.et_phone, "13800000003");
        click(p.findViewById(R.id.tv_publish));

        // Waits on the stored record first, then on the board list.
        idleUntil(() -> server.list("supply").size() == 1);
        Map<String, Object> s = server.list("supply").get(0);
        // The record belongs to the logged-in user, matched through the token that login returned.
        assertEquals(server.find("user", "token", token).get("id"), s.get("user_id"));
        assertEquals("道里区", s.get("district"));
        // The 13.5 typed on the quality screen is stored as the string 13.5 in the first
        // quality_detail entry.
        assertEquals("13.5", ((List<Map<String, Object>>) s.get("quality_detail")).get(0).get("quality_value"));
        idleUntil(() -> rows(list) == 1);
        assertTrue(texts(row(list, 0)).contains("玉米"));
        assertTrue(texts(row(list, 0)).contains("1.25"));
    }

    /** Standards belong to a sub-category: 玉米's 水分, picked before the category is changed to 小麦, is not sent. */
    @Test
    public void changingTheCategoryDropsTheStandardsPickedForTheOldOne() throws Exception {
        login("13800000008");
        Activity board = board();
        click(board.findViewById(R.id.tv_publish));
        final PublishSupplyActivity p = next(board, PublishSupplyActivity.class);
        cornWithMoisture(p);

        click(p.findViewById(R.id.rl_category));
        // The sub-category changes after a standard was picked. If the old 水分 were still sent,
        // quality_detail below would not be null.
        pick(0, 2);                                   // 粮食 -> 小麦
        type(p, R.id.et_number, "30吨");
        type(p, R.id.et_price, "1.25");
        click(p.findViewById(R.id.rl_address));
        pick(0, 0, 0);
        type(p, R.id.et_person, "张三");
        type(p, R.id.et_phone, "13800000008");
        click(p.findViewById(R.id.tv_publish));

        idleUntil(() -> server.list("supply").size() == 1);
        assertEquals("小麦", server.list("supply").get(0).get("category_name"));
        // No standards are sent for 小麦, so the record has no quality_detail at all.
        assertNull(server.list("supply").get(0).get("quality_detail"));
    }

    @Test
    public void publishedRequestIsListedOnTheDemandTab() throws Exception {
        login("13800000004");
        Activity board = board();
        final View list = page(board, 1).getView().findViewById(R.id.easyrecycleview);
        // Page 1 has its own tv_publish, which also opens PublishSupplyActivity. No price is
        // typed, and the record lands in purchase, not supply.
        click(page(board, 1).getView().findViewById(R.id.tv_publish));
        PublishSupplyActivity p = next(board, PublishSupplyActivity.class);
        click(p.findViewById(R.id.rl_category));
        pick(0, 2);                                   // 粮食 -> 小麦
        type(p, R.id.et_number, "200吨");
        click(p.findViewById(R.id.rl_address));
        pick(1, 0, 0);                                // 河南省 郑州市 中原区
        type(p, R.id.et_person, "李四");
        type(p, R.id.et_companyName, "豫粮公司");
        type(p, R.id.et_phone, "13800000004");
        click(p.findViewById(R.id.tv_publish));

        idleUntil(() -> rows(list) == 1);
        assertTrue(texts(row(list, 0)).contains("豫粮公司"));
        assertEquals("小麦", server.list("purchase").get(0).get("category_name"));
    }

    @Test
    public void missingQuantityShowsTheMessageAndSendsNothing() throws Exception {
        login("13800000005");
        Activity board = board();
        click(board.findViewById(R.id.tv_publish));
        PublishSupplyActivity p = next(board, PublishSupplyActivity.class);
        click(p.findViewById(R.id.rl_category));
        pick(0, 0);
        // A category is picked but et_number is empty, so the publish stops at the quantity check
        // with a toast.
        click(p.findViewById(R.id.tv_publish));
        assertEquals("请输入数量", ShadowToast.getTextOfLatestToast());
        // Nothing reached the server.
        assertEquals(0, server.list("supply").size());
    }

    /** Picks 粮食 -> 玉米 and, on its quality screen, the standard 水分 at 13.5. */
    private void cornWithMoisture(PublishSupplyActivity p) throws Exception {
        click(p.findViewById(R.id.rl_category));
        pick(0, 0);                                   // 粮食 -> 玉米
        // Waits until the two standards of 玉米 have loaded into ls_qu before opening the quality
        // screen.
        idleUntil(() -> ((List<?>) field(p, "ls_qu")).size() == 2);
        click(p.findViewById(R.id.rl_quality));
        // Robolectric does not launch a started activity, so the intent is taken here and
        // QualityActivity is built from it.
        Intent toQuality = shadowOf(p).getNextStartedActivity();
        QualityActivity q = screen(QualityActivity.class, toQuality);
        click(((android.view.ViewGroup) q.findViewById(R.id.flowlayout)).getChildAt(0));   // 水分
        ((EditText) row(q.findViewById(R.id.recyclerView2), 0).findViewById(R.id.item_num)).setText("13.5");
        click(q.findViewById(R.id.title_right));
        // title_right sets QualityActivity's result. Robolectric does not return that result to
        // the caller, so it is delivered to the publish screen as RESULT_OK here.
        shadowOf(p).receiveResult(toQuality, Activity.RESULT_OK, shadowOf(q).getResultIntent());
    }
}
