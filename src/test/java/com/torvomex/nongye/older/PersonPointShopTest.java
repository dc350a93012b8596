/*
 * Tests the points mall on the older screens reached from PersonSteps.Start: exchanging goods for
 * points, and searching by keyword. exchangeFirst() opens the mall, checks that the first row is
 * 有机化肥 5kg and confirms its exchange. The two exchange tests differ only in the starting score.
 * One checks the lowered score and the exchanged list; the other checks a refusal toast with
 * nothing stored.
 */
package com.torvomex.nongye.older;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.torvomex.nongye.R;
import com.torvomex.nongye.ui.home.bonus_point.AlreadyPointActivity;
import com.torvomex.nongye.ui.home.bonus_point.PointShopActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

/** Older screens: the points mall and exchange, from 全部's service entry 积分商城. */
public class PersonPointShopTest extends PersonSteps.Start {
    private PointShopActivity shop;

    private void exchangeFirst() throws Exception {
        // Assigns the field rather than a local, so the calling test can keep tapping the mall
        // screen after the exchange.
        shop = pointShop();
        View goods = PersonSteps.row(shop, shop.findViewById(R.id.recyclerView), 0);
        assertEquals("有机化肥 5kg", text(goods, R.id.item_name));
        click(goods.findViewById(R.id.item_bt));
        clickInDialog("确定");
    }

    @Test
    public void exchangedGoodsCostPointsAndShowUnderExchanged() throws Exception {
        Map<String, Object> u = loggedIn(server, "score", "600", "address", "农业路1号");
        exchangeFirst();
        // Starting at 600, the score must fall to 100, which means the first goods cost 500
        // points. The test reads the map loggedIn returned, and that map is expected to change in
        // place.
        idleUntil(() -> "100".equals(u.get("score")));
        tap(shop, R.id.bonus_myconversion);
        AlreadyPointActivity done = next(shop, AlreadyPointActivity.class);
        View row = PersonSteps.row(done, done.findViewById(R.id.recyclerView), 0);
        assertEquals("有机化肥 5kg", text(row, R.id.item_name));
    }

    @Test
    public void tooFewPointsAreRefused() throws Exception {
        Map<String, Object> u = loggedIn(server, "score", "100", "address", "农业路1号");
        exchangeFirst();
        idleUntil(() -> "积分不足".equals(ShadowToast.getTextOfLatestToast()));
        // At 100 points, below the 500 the other test shows these goods cost, the score stays the
        // same and no exchange row is written.
        assertEquals("100", u.get("score"));
        assertTrue(server.list("exchange").isEmpty());
    }

    /** A keyword sent from the keyboard's search key lists only the goods with it in their name. */
    @Test
    public void searchKeyListsTheGoodsNamedByTheKeyword() throws Exception {
        shop = pointShop();
        View goods = shop.findViewById(R.id.recyclerView);
        PersonSteps.shows(shop, R.id.recyclerView, "有机化肥 5kg");
        tap(shop, R.id.title_right);
        EditText search = shop.findViewById(R.id.search);
        search.setText("喷壶");
        // Sends the search action straight to the field's editor-action handling, so whatever
        // listens for IME_ACTION_SEARCH runs without a real keyboard.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        idleUntil(() -> {
            frame(shop);
            return rows(goods) == 1 && shows(goods, "农用喷壶");
        }, () -> texts(goods));
    }
}
