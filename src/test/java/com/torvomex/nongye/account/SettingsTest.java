/*
 * Tests the settings screen for a logged-in user: clearing the cache and logging out. The cache
 * test puts an entry into Hawk and a forbid rule on the server. It then checks that clearing wipes
 * the entry, keeps the isfirst flag and fetches the rules into Hawk again. The logout test sets a
 * push alias first and confirms in the dialog. It checks that the token and alias are gone, the
 * login screen opens, and a fresh settings screen hides the exit row.
 */
package com.torvomex.nongye.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.view.View;

import cn.jpush.android.api.JPushInterface;

import com.orhanobut.hawk.Hawk;
import com.torvomex.nongye.R;
import com.torvomex.nongye.base.MyApplication;
import com.torvomex.nongye.models.user.ForbidRulesModel;
import com.torvomex.nongye.ui.user.LoginActivity;
import com.torvomex.nongye.ui.user.SettingsActivity;

import org.junit.Test;

import java.util.List;

/** Settings - clear the cache, log out. */
public class SettingsTest extends AccountTest {
    @Test
    public void clearCacheKeepsTheFirstRunFlagAndReloadsTheRules() throws Exception {
        Accounts.loggedIn(server, "13600000001", "abc123");
        record(server, "forbidRules", "name", "goods/pub", "jump_type", "0", "astrict", "1", "prompting", "该功能暂未开放");
        Hawk.put("some_cached_list", "x");
        SettingsActivity a = settings();
        tap(a, R.id.rl_clear_cache);
        assertNull(Hawk.get("some_cached_list"));
        assertEquals("1", Hawk.get("isfirst"));
        // The rules come back only after a fetch, so the test waits for the key to reappear before
        // reading it.
        idleUntil(() -> Hawk.contains("forbid_rules"));
        List<ForbidRulesModel> rules = Hawk.get("forbid_rules");
        assertEquals(server.list("forbidRules").get(0).get("name"), rules.get(0).getName());
    }

    @Test
    public void logoutForgetsTheUserAndThePushAlias() throws Exception {
        Accounts.loggedIn(server, "13600000002", "abc123");
        SettingsActivity a = settings();
        JPushInterface.setAlias(a, 1, "13600000002");
        assertEquals(View.VISIBLE, a.findViewById(R.id.ll_exit).getVisibility());
        tap(a, R.id.tv_logout);
        clickInDialog("残忍拒绝");
        assertEquals("", MyApplication.getInstances().getToken());
        assertNull(JPushInterface.getAlias(a));
        next(a, LoginActivity.class);
        // A new settings screen, built after logout, must hide the exit row.
        assertEquals(View.GONE, screen(SettingsActivity.class, new Intent()).findViewById(R.id.ll_exit).getVisibility());
    }
}
