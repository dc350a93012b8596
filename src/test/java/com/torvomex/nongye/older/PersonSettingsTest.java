/*
 * Covers the settings screen reached through 全部's 设置. The tests change the password, log out and
 * dial the hotline. The helpers chain settings, then the password screen, then one fill-and-submit
 * of the three password fields. The last test shows two form checks that are refused on the
 * screen, and a wrong old password that the server refuses.
 */
package com.torvomex.nongye.older;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.orhanobut.hawk.Hawk;
import com.torvomex.nongye.R;
import com.torvomex.nongye.ServerTest;
import com.torvomex.nongye.ui.person.EditPasswordActivity;
import com.torvomex.nongye.ui.person.SettingActivity;
import com.torvomex.nongye.ui.user.LoginActivity;
import com.torvomex.nongye.utils.UserInfoUtils;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

/** Older screens: settings -> change password, service hotline, logout. SettingActivity is 全部's service entry 设置. */
public class PersonSettingsTest extends ServerTest {
    /** launch -> 全部's service entry 设置 (server-named, CommonUtils.jumpCustomActivity). */
    private SettingActivity settings() throws Exception {
        return next(fromAll("设置"), SettingActivity.class);
    }

    /**
     * Opens settings fresh and taps password to reach the change-password form.
     */
    private EditPasswordActivity openChangePassword() throws Exception {
        SettingActivity settings = settings();
        tap(settings, R.id.password);
        return next(settings, EditPasswordActivity.class);
    }

    /**
     * Types old, new and repeated passwords, then taps login_bt, which submits this form.
     */
    private void fill(EditPasswordActivity e, String old, String p1, String p2) {
        type(e, R.id.password_old, old);
        type(e, R.id.password1, p1);
        type(e, R.id.password2, p2);
        tap(e, R.id.login_bt);
    }

    @Test
    public void changePasswordStoresTheNewOne() throws Exception {
        Map<String, Object> u = loggedIn(server);
        EditPasswordActivity e = openChangePassword();
        fill(e, "abc123", "new456", "new456");
        // The login password is abc123, as the last test shows, and it must become new456.
        idleUntil(() -> "new456".equals(u.get("password")));
        idleUntil(() -> "修改成功".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void logoutClearsTheUserAndOpensLogin() throws Exception {
        loggedIn(server);
        SettingActivity settings = settings();
        tap(settings, R.id.exit);
        // Logout asks for confirmation, so the dialog's 确定 is clicked.
        clickInDialog("确定");
        // The stored user id is cleared right after the confirm, before the login screen is
        // checked.
        assertNull(UserInfoUtils.getInstance().getUserId());
        next(settings, LoginActivity.class);
    }

    /** 服务 dials the customer service hotline of the app's config. */
    @Test
    public void serviceDialsTheHotline() throws Exception {
        // No login is needed to read the hotline.
        SettingActivity settings = settings();
        // The hotline is stored with Hawk once the config answer arrives. Tapping earlier could
        // start no dial.
        idleUntil(() -> Hawk.contains("customer_service_hotline"));
        tap(settings, R.id.service);
        Intent dial = shadowOf(settings).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:400-000-0000", dial.getDataString());
    }

    /** The form's own checks send nothing; a wrong old password is refused by the server. */
    @Test
    public void missingOrMismatchedEntriesAndAWrongOldPassword() throws Exception {
        Map<String, Object> u = loggedIn(server);
        EditPasswordActivity e = openChangePassword();
        fill(e, "", "new456", "new456");
        // An empty old password is refused first, on the screen.
        assertEquals("请输入原密码", ShadowToast.getTextOfLatestToast());
        fill(e, "abc123", "new456", "new789");
        // Mismatched new passwords are refused before anything is sent.
        assertEquals("两次输入的密码不一致", ShadowToast.getTextOfLatestToast());
        fill(e, "wrong1", "new456", "new456");
        // Only this third try reaches the server, which refuses the wrong old password.
        idleUntil(() -> "原密码错误".equals(ShadowToast.getTextOfLatestToast()));
        // The stored password is still the original after all three tries.
        assertEquals("abc123", u.get("password"));
    }
}
