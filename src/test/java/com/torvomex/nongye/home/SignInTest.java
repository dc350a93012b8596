/*
 * Covers daily sign-in: open taps the home sign-in button and waits until the week strip has 7
 * days and the task list has one row per scoreTask record with ir_type 2 on the server. Opening
 * the screen signs the user in by itself, so the tests check the points without tapping anything.
 * A second opening on the same day adds no points and no sign log. Once the saved preferences are
 * cleared, the home button asks for login instead.
 */
package com.torvomex.nongye.home;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.torvomex.nongye.R;
import com.torvomex.nongye.ui.home.SignInActivity;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

/** Daily sign-in from the home tab - the sign, the points gained and the tasks' screens. */
@Config(qualifiers = Home.TALL)
public class SignInTest extends HomeTest {

    /** The home tab's sign-in button -> SignInActivity, once its week and tasks are loaded. */
    SignInActivity open() throws Exception {
        tapHome(R.id.home_ll_sign);
        final SignInActivity sign = next(main, SignInActivity.class);
        final int tasks = server.where("scoreTask", "ir_type", "2").size();
        idleUntil(() -> rows(sign.findViewById(R.id.easyrecyclerview_week)) == 7
                && rows(sign.findViewById(R.id.easyrecyclerview_task)) == tasks);
        return sign;
    }

    String text(SignInActivity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void signGainsPointsAndTasksOpenTheirScreens() throws Exception {
        final Map<String, Object> user = loggedIn(server, "phone", "13800000003", "usertype", "1");
        openHome();
        final SignInActivity sign = open();
        // tv_integral4 shows the points gained (5) and tv_integral_number the sign count (1); both
        // arrive from the server.
        idleUntil(() -> "5".equals(text(sign, R.id.tv_integral4)) && "1".equals(text(sign, R.id.tv_integral_number)));
        assertEquals("5", user.get("score"));
        Home.layout(sign);
        View week = sign.findViewById(R.id.easyrecyclerview_week);
        // Today's cell in the week strip shows the gain as +5.
        assertEquals("+5", ((TextView) row(find(week, "今日")).findViewById(R.id.tv_number)).getText().toString());

        View tasks = sign.findViewById(R.id.easyrecyclerview_task);
        click(row(find(tasks, "发布供应")));
        assertEquals("com.torvomex.nongye.ui.supply.PublishSupplyActivity", Home.lastStarted(sign).getComponent().getClassName());
        click(row(find(tasks, "发布货源")));
        assertEquals("com.torvomex.nongye.ui.lnhy.LnhyActivity", Home.lastStarted(sign).getComponent().getClassName());
        click(row(find(tasks, "提问")));
        assertEquals("com.torvomex.nongye.ui.information.AskActivity", Home.lastStarted(sign).getComponent().getClassName());
        click(row(find(tasks, "阅读资讯")));
        Intent info = Home.lastStarted(sign);
        assertEquals("com.torvomex.nongye.ui.information.InformationActivity", info.getComponent().getClassName());
        // getIntExtra defaults to 0, so this fails if the page extra is missing.
        assertEquals(1, info.getIntExtra("page", 0));
    }

    @Test
    public void secondSignTheSameDayGainsNothingAndLoggedOutOpensLogin() throws Exception {
        final Map<String, Object> user = loggedIn(server, "phone", "13800000004", "usertype", "1");
        openHome();
        open();
        idleUntil(() -> "5".equals(user.get("score")));
        final SignInActivity again = open();
        idleUntil(() -> "1".equals(text(again, R.id.tv_integral_number)));
        assertEquals("5", user.get("score"));
        // One signLog row proves the second opening stored no new sign.
        assertEquals(1, server.list("signLog").size());

        // Clearing the saved preferences logs the user out, so the next tap is refused with 请先登录
        // and LoginActivity is started.
        com.torvomex.nongye.utils.SPUtils.clear(again);
        tapHome(R.id.home_ll_sign);
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
        assertEquals("com.torvomex.nongye.ui.user.LoginActivity", Home.lastStarted(main).getComponent().getClassName());
    }
}
