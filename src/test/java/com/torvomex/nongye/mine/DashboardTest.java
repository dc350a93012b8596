package com.torvomex.nongye.mine;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import com.torvomex.nongye.R;
import com.torvomex.nongye.ServerTest;
import com.torvomex.nongye.ui.home.MainActivity;
import com.torvomex.nongye.ui.user.LoginActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** Logged out, the mine tab shows the way to log in. */
public class DashboardTest extends ServerTest {
    @Test
    public void loggedOutTabLeadsToLogin() throws Exception {
        MainActivity m = launch();
        View tab = Mine.tab(m);
        assertEquals("登录/注册", text(tab, R.id.tv_shop_name));
        assertEquals("0", text(tab, R.id.tv_balance));
        // Drops earlier starts so next() sees only the screen this tap opens.
        shadowOf(m).clearNextStartedActivities();
        click(tab.findViewById(R.id.rl_top_info));
        idle(); // ButterKnife lets the next click through after the main looper runs
        next(m, LoginActivity.class);
        // next() above consumed the first login start, so the start checked below comes from this
        // entry.
        click(tab.findViewById(R.id.ll_my_client)); // needs login
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
        assertEquals(LoginActivity.class.getName(), shadowOf(m).getNextStartedActivity().getComponent().getClassName());
    }
}
