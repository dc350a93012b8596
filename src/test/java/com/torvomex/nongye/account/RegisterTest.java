/*
 * Tests the register screen, reached from the login screen, in its register and forgot-password
 * modes. Each test opens it through a login-screen button and asks for an SMS code with
 * requestCode, which reads the code back from the test server. It then fills the form and submits.
 * Success is checked on the server's user record, the app's token and push alias, and the screen
 * started next.
 */
package com.torvomex.nongye.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import cn.jpush.android.api.JPushInterface;

import com.torvomex.nongye.R;
import com.torvomex.nongye.base.MyApplication;
import com.torvomex.nongye.ui.user.LoginActivity;
import com.torvomex.nongye.ui.user.RegisterActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

/** Register from the login screen with an SMS code; then the main screen opens. */
public class RegisterTest extends AccountTest {
    private RegisterActivity registerScreen() throws Exception {
        return next(loginScreen(), RegisterActivity.class, R.id.tv_register);
    }

    /**
     * Taps the given login-screen button and returns the screen it started, by way of the
     * inherited two-argument next.
     */
    private <T extends android.app.Activity> T next(LoginActivity login, Class<T> screen, int button) {
        tap(login, button);
        return next(login, screen);
    }

    private String requestCode(RegisterActivity a, String phone) throws Exception {
        type(a, R.id.et_phone, phone);
        tap(a, R.id.tv_getMsg);
        idleUntil(() -> "发送成功".equals(ShadowToast.getTextOfLatestToast()));
        // The SMS cannot be received in a test, so the code is taken from the server's sms record
        // for the phone.
        return (String) server.find("sms", "phone", phone).get("code");
    }

    @Test
    public void registerLogsInAndOpensTheMainScreen() throws Exception {
        final RegisterActivity a = registerScreen();
        type(a, R.id.et_msg, requestCode(a, "13900000001"));
        type(a, R.id.et_pwd, "pw1234");
        // Ticks the agreement; the second test shows that submit is refused without it.
        tap(a, R.id.rl_protocol);
        tap(a, R.id.tv_register);
        idleUntil(a::isFinishing);
        Map<String, Object> user = server.find("user", "phone", "13900000001");
        assertEquals("pw1234", user.get("password"));
        assertEquals(user.get("token"), MyApplication.getInstances().getToken());
        assertEquals("13900000001", JPushInterface.getAlias(a));
        // After registering, the main screen is the next activity started.
        assertEquals("com.torvomex.nongye.ui.home.MainActivity",
                shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void agreementUntickedOrWrongCodeRegistersNobody() throws Exception {
        final RegisterActivity a = registerScreen();
        String code = requestCode(a, "13900000002");
        type(a, R.id.et_msg, code);
        type(a, R.id.et_pwd, "pw1234");
        // The agreement is still unticked here, so the tap is refused before any code is checked.
        tap(a, R.id.tv_register);
        assertEquals("请勾选协议", ShadowToast.getTextOfLatestToast());
        tap(a, R.id.rl_protocol);
        // Chooses a code that must differ from the sent one: if the sent code is 000000, 111111 is
        // typed instead.
        type(a, R.id.et_msg, code.equals("000000") ? "111111" : "000000");
        tap(a, R.id.tv_register);
        idleUntil(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        // Neither refusal may create a user record.
        assertNull(server.find("user", "phone", "13900000002"));
    }

    /** "forgot password" opens the same screen in reset mode. */
    @Test
    public void resetForgottenPassword() throws Exception {
        Map<String, Object> user = Accounts.user(server, "13900000003", "old123", "0");
        final RegisterActivity a = next(loginScreen(), RegisterActivity.class, R.id.tv_forget);
        type(a, R.id.et_msg, requestCode(a, "13900000003"));
        // Reset mode still requires a password; an empty one is refused at once.
        tap(a, R.id.tv_register);
        assertEquals("请输入密码", ShadowToast.getTextOfLatestToast());
        type(a, R.id.et_pwd, "new456");
        tap(a, R.id.tv_register);
        idleUntil(a::isFinishing);
        // In reset mode, success finishes the screen with a prompt to log in, and the new password
        // replaces the old one in the record.
        assertEquals("密码设置成功，请登录", ShadowToast.getTextOfLatestToast());
        assertEquals("new456", user.get("password"));
    }
}
