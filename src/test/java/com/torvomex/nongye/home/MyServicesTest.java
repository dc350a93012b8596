/*
 * Edits the user's home services through the screens a user would use. openEdit walks from the
 * home grid's 全部 entry through HomeMoreActivity to MoreServiceEditActivity and waits until both
 * lists have loaded. badge moves one service between the lists, then lays the screen out again so
 * the next lookup sees the change. The tests check that saved picks reach the user's server record
 * and the home grid, and that the picks stay between one and three.
 */
package com.torvomex.nongye.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.view.View;

import com.torvomex.nongye.R;
import com.torvomex.nongye.ui.home.HomeMoreActivity;
import com.torvomex.nongye.ui.home.MoreServiceEditActivity;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

/** Editing my services on the 全部 screen; the picks are saved and shown on the home grid. */
@Config(qualifiers = Home.TALL)
public class MyServicesTest extends HomeTest {
    MoreServiceEditActivity edit;
    View top;
    View bottom;

    /** launch -> home tab -> 全部 in the service grid -> 编辑, with my services and all groups loaded. */
    void openEdit() throws Exception {
        openHome();
        click(row(find(homeView(R.id.easyrecycleview_more), "全部")));
        final HomeMoreActivity more = next(main, HomeMoreActivity.class);
        idleUntil(() -> rows(more.findViewById(R.id.easyrecycleview_top)) == 3
                && rows(more.findViewById(R.id.easyrecycleview_bottom)) == 6);
        click(more.findViewById(R.id.edit));
        edit = next(more, MoreServiceEditActivity.class);
        top = edit.findViewById(R.id.easyrecycleview_top);
        bottom = edit.findViewById(R.id.easyrecycleview_bottom);
        idleUntil(() -> rows(top) == 3 && rows(bottom) == 6);
        Home.layout(edit);
    }

    /** Taps the +/- badge of the service with this name under the list. */
    void badge(View list, String name) {
        click(row(find(list, name)).findViewById(R.id.iv_add_des));
        Home.layout(edit);
    }

    @Test
    public void removeAndAddServicesSaveThemAndTheHomeGridShowsThem() throws Exception {
        // Trace: top starts at 3 rows, removing 供求大厅 leaves 2, and adding 物流 brings it back to 3.
        final Map<String, Object> user = loggedIn(server, "phone", "13800000001", "usertype", "1");
        openEdit();
        badge(top, "供求大厅");
        assertEquals(2, rows(top));
        badge(bottom, "物流");
        assertEquals(3, rows(top));
        click(edit.findViewById(R.id.tv_save));
        // Saving is asynchronous, so this polls the user record until my_server equals exactly
        // this string.
        idleUntil(() -> "102,103,105".equals(user.get("my_server")));

        // the home tab shows the picks
        final View grid = homeView(R.id.easyrecyclerview_action);
        idleUntil(() -> {
            Home.layout(main);
            return find(grid, "物流") != null;
        });
        assertNull(find(grid, "供求大厅"));
    }

    @Test
    public void atMostThreeAndAtLeastOneService() throws Exception {
        final Map<String, Object> user = loggedIn(server, "phone", "13800000002", "usertype", "1");
        openEdit();
        // A fourth pick is refused with a toast, and the top list keeps its 3 rows.
        badge(bottom, "物流");
        assertEquals("最多只能选3个！", ShadowToast.getTextOfLatestToast());
        assertEquals(3, rows(top));
        badge(top, "供求大厅");
        badge(top, "摇现货");
        badge(top, "行情指数");
        assertEquals(0, rows(top));
        click(edit.findViewById(R.id.tv_save));
        assertEquals("至少选择一项服务", ShadowToast.getTextOfLatestToast());
        // The pause gives any save request time to reach the server, so the null check means none
        // was sent.
        Thread.sleep(300);
        assertNull(user.get("my_server"));
    }
}
