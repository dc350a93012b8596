/*
 * Unit tests of CommonUtils on plain Robolectric activities, with no server. They check the login
 * gate, which starts LoginActivity when no token is stored. They also check the two ways of
 * opening a screen from server data. One takes a class name relative to the app package, with JSON
 * parameters turned into string extras. The other takes a numeric mark mapped to a fixed screen.
 */
package com.torvomex.nongye.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.torvomex.nongye.ui.buy.BuyActivity;
import com.torvomex.nongye.utils.CommonUtils;
import com.torvomex.nongye.utils.SPUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The rules the screens rest on: the login check and opening screens named by server data. */
@RunWith(RobolectricTestRunner.class)
public class CommonUtilsTest {
    /**
     * Each started intent is taken from this activity's shadow with getNextStartedActivity, which
     * also removes it, so each assert sees only what the last call started.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    @Test
    public void loggedOutUserIsSentToLogin() {
        assertFalse(CommonUtils.getInstance().isLogin(activity));
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.torvomex.nongye.ui.user.LoginActivity", next.getComponent().getClassName());

        // Putting a token under SPUtils is enough for isLogin to pass, and then nothing is
        // started.
        SPUtils.put(activity, "token", "t1");
        assertTrue(CommonUtils.getInstance().isLogin(activity));
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void customActivityOpensTheNamedScreenWithItsParameters() {
        // The assert shows the name is prefixed with the app's package, and each JSON field
        // becomes a string extra.
        CommonUtils.jumpCustomActivity(activity, "ui.user.ArticleDetailActivity", "{\"title\":\"关于我们\",\"type\":\"2\"}");
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.torvomex.nongye.ui.user.ArticleDetailActivity", next.getComponent().getClassName());
        assertEquals("关于我们", next.getStringExtra("title"));
        assertEquals("2", next.getStringExtra("type"));

        // An unknown class with empty parameters starts nothing and does not throw.
        CommonUtils.jumpCustomActivity(activity, "NoSuchActivity", "");
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void eachMarkOpensItsScreen() {
        Activity host = Robolectric.buildActivity(BuyActivity.class).setup().get();
        // Marks 1 to 6 each map to one screen; only mark 6 is checked for extras, position 0 and
        // type home_count.
        String[][] marks = {{"1", "ui.supply.NewSupplyAndDemanActivity"}, {"2", "ui.buy.BuyActivity"}, {"3", "ui.home.ShakeGoodsListActivity"},
                {"4", "ui.information.InformationActivity"}, {"5", "ui.newlogistics.NewLogisticsActivity"}, {"6", "ui.count.CountActivity"}};
        for (String[] mark : marks) {
            CommonUtils.jumpMarkActivity(host, mark[0], "");
            Intent next = shadowOf(host).getNextStartedActivity();
            assertEquals("com.torvomex.nongye." + mark[1], next.getComponent().getClassName());
            if (mark[0].equals("6")) {
                assertEquals(0, next.getIntExtra("position", -1));
                assertEquals("home_count", next.getStringExtra("type"));
            }
        }
        // A mark outside 1 to 6 starts nothing.
        CommonUtils.jumpMarkActivity(host, "9", "");
        assertNull(shadowOf(host).getNextStartedActivity());
    }
}
