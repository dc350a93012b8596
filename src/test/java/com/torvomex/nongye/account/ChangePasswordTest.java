/*
 * Changes the password from settings as a logged-in user and checks the server's user record: a
 * full, correct form stores the new password, while a missing confirmation or a wrong old password
 * leaves it as it was.
 */
package com.torvomex.nongye.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.torvomex.nongye.R;
import com.torvomex.nongye.ui.user.ChangePwdActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

/** Change the password from settings. */
public class ChangePasswordTest extends AccountTest {
    private ChangePwdActivity open() throws Exception {
        return fromSettings(R.id.rl_change_pwd, ChangePwdActivity.class);
    }

    /**
     * Fills the old password, the new one and its repeat, then taps save.
     */
    private void fill(ChangePwdActivity a, String old, String pwd, String again) {
        type(a, R.id.et_oldPwd, old);
        type(a, R.id.et_newPwd, pwd);
        type(a, R.id.et_newAgainPwd, again);
        tap(a, R.id.tv_save);
    }

    @Test
    public void changePassword() throws Exception {
        Map<String, Object> user = Accounts.loggedIn(server, "13400000001", "old111");
        ChangePwdActivity a = open();
        fill(a, "old111", "new222", "new222");
        idleUntil(() -> dialogText().contains("保存成功"));
        // The map from Accounts.loggedIn is read after the request, so the server is expected to
        // update that same record.
        assertEquals("new222", user.get("password"));
    }

    @Test
    public void incompleteOrWrongOldPasswordChangesNothing() throws Exception {
        Map<String, Object> user = Accounts.loggedIn(server, "13400000002", "old111");
        ChangePwdActivity a = open();
        // With the repeat left empty the form is refused before any request, so the dialog is
        // checked at once without waiting.
        fill(a, "old111", "new222", "");
        assertTrue(dialogText().contains("请输入完整信息"));
        // A wrong old password reaches the server, so the test waits for its 原密码错误 toast.
        fill(a, "wrong", "new222", "new222");
        idleUntil(() -> "原密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("old111", user.get("password"));
    }
}
