package com.torvomex.nongye.mine;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.torvomex.nongye.R;
import com.torvomex.nongye.ServerTest;
import com.torvomex.nongye.ui.home.NewMainFragment;
import com.torvomex.nongye.ui.user.LoginActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/** Job 17, logged out: the mine tab shows the way to log in. */
public class DashboardTest extends ServerTest {
    private static String text(View tab, int id) {
        return ((TextView) tab.findViewById(id)).getText().toString();
    }

    /** A plain host: logged out, the tab asks the server nothing, so it needs no MainActivity. */
    public static class Host extends AppCompatActivity {
        @Override
        protected void onCreate(Bundle savedInstanceState) {
            setTheme(R.style.AppTheme);
            super.onCreate(savedInstanceState);
            FrameLayout root = new FrameLayout(this);
            root.setId(R.id.relaContainer);
            setContentView(root);
            getSupportFragmentManager().beginTransaction().add(R.id.relaContainer, new NewMainFragment()).commitNow();
        }
    }

    @Test
    public void loggedOutTabLeadsToLogin() throws Exception {
        Host m = Robolectric.buildActivity(Host.class).setup().get();
        View tab = m.getSupportFragmentManager().getFragments().get(0).getView();
        assertEquals("登录/注册", text(tab, R.id.tv_shop_name));
        assertEquals("0", text(tab, R.id.tv_balance));
        shadowOf(m).clearNextStartedActivities();
        tab.findViewById(R.id.rl_top_info).performClick();
        Mine.idle(); // ButterKnife lets the next click through after the main looper runs
        assertEquals(LoginActivity.class.getName(), shadowOf(m).getNextStartedActivity().getComponent().getClassName());
        tab.findViewById(R.id.ll_my_client).performClick(); // needs login
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
        assertEquals(LoginActivity.class.getName(), shadowOf(m).getNextStartedActivity().getComponent().getClassName());
    }
}
