/*
 * Exercises the SMS password reset, reached through 全部's 忘记密码 entry or opened directly. user()
 * places an account with password old111 on the server, and the code to type is read back from the
 * server's sms records after it is requested. A correct code makes FindPasswordActivity finish and
 * open SetPasswordActivity, which has the server write the new password into that same user
 * record.
 */
package com.torvomex.nongye.older;

import static com.torvomex.nongye.older.BoardSteps.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.torvomex.nongye.R;
import com.torvomex.nongye.ServerTest;
import com.torvomex.nongye.ui.login.FindPasswordActivity;
import com.torvomex.nongye.ui.login.SetPasswordActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

/**
 * The older reset by SMS: FindPasswordActivity -> SetPasswordActivity. Only the older login
 * (left out) started it, so the server's service list names it: 全部's entry 忘记密码.
 */
public class BoardPasswordTest extends ServerTest {

    /**
     * Returns the record the server keeps, so later reads of password show what the server
     * changed.
     */
    private Map<String, Object> user() {
        return record(server, "user", "phone", "13700000002", "name", "周八", "password", "old111", "token", "tk-zb");
    }

    @Test
    public void resetPasswordBySms() throws Exception {
        Map<String, Object> u = user();
        FindPasswordActivity find = next(fromAll("忘记密码"), FindPasswordActivity.class);
        type(find, R.id.login_username, "13700000002");
        tap(find, R.id.verification);
        idleUntil(() -> "验证码已发送".equals(ShadowToast.getTextOfLatestToast()));
        // The code is whatever the server generated for this phone, read from its sms collection.
        type(find, R.id.login_auth, String.valueOf(server.find("sms", "phone", "13700000002").get("code")));
        tap(find, R.id.login_bt);
        // FindPasswordActivity finishes itself once the code is accepted, and only after that is
        // the next screen taken.
        idleUntil(find::isFinishing);
        SetPasswordActivity set = next(find, SetPasswordActivity.class);
        type(set, R.id.password1, "new222");
        type(set, R.id.password2, "new222");
        tap(set, R.id.login_bt);
        idleUntil(set::isFinishing);
        assertEquals("密码重置成功，请登录", ShadowToast.getTextOfLatestToast());
        // The server writes the new password into the user map the test holds.
        assertEquals("new222", u.get("password"));
    }

    /** The code is required before checking, and a wrong one is refused by the stand-in. */
    @Test
    public void codeRequiredAndChecked() throws Exception {
        user();
        // Opened directly with an empty intent, which is all this screen needs here.
        FindPasswordActivity find = screen(FindPasswordActivity.class, new Intent());
        type(find, R.id.login_username, "13700000002");
        // With no code typed, confirm is refused on the screen before anything is sent.
        tap(find, R.id.login_bt);
        assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast());
        tap(find, R.id.verification);
        // Waits until the code request reaches the server and an sms record exists.
        idleUntil(() -> server.find("sms", "phone", "13700000002") != null);
        // Types a code that differs from the stored one: 000000, or 111111 if 000000 happens to be
        // the real code.
        type(find, R.id.login_auth, "000000".equals(server.find("sms", "phone", "13700000002").get("code")) ? "111111" : "000000");
        tap(find, R.id.login_bt);
        idleUntil(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        // No next screen is started after the refusal.
        assertNull(shadowOf(find).getNextStartedActivity());
    }

    /** Two different passwords are refused on the screen; nothing is sent. */
    @Test
    public void passwordsMustMatch() throws Exception {
        Map<String, Object> u = user();
        // Phone and code arrive as intent extras, so this screen can be tested without the SMS
        // step.
        Intent i = new Intent().putExtra("phone", "13700000002").putExtra("code", "123456");
        SetPasswordActivity set = screen(SetPasswordActivity.class, i);
        type(set, R.id.password1, "new222");
        type(set, R.id.password2, "new333");
        tap(set, R.id.login_bt);
        assertEquals("两次输入的密码不一致", ShadowToast.getTextOfLatestToast());
        // The screen stays open and the stored password is still old111.
        assertTrue(!set.isFinishing() && "old111".equals(u.get("password")));
    }
}
