/*
 * Tests each login route of the login screen against the test server: password, SMS code, WeChat
 * and QQ, plus refused input. Each test creates a user record, drives LoginActivity or the bind
 * screen it opens, and waits for that screen to finish. assertLoggedInAs then checks that the app
 * holds the server's token and phone and that the push alias is the phone. The WeChat and QQ tests
 * put a fake account on the device through UMShareAPI.setDeviceAccount and clear it in finally, so
 * later tests see no account.
 */
package com.torvomex.nongye.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.TextView;

import cn.jpush.android.api.JPushInterface;

import com.torvomex.nongye.R;
import com.torvomex.nongye.base.MyApplication;
import com.torvomex.nongye.ui.user.LoginActivity;
import com.torvomex.nongye.ui.user.RegisterActivity;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/** Log in with phone and password, with an SMS code, with WeChat/QQ (binding a phone). */
public class LoginTest extends AccountTest {
    /**
     * Logged in means three values agree with the user record: the app's token, the app's phone,
     * and the push alias set for the activity.
     */
    private void assertLoggedInAs(Activity a, Map<String, Object> user) {
        assertEquals(user.get("token"), MyApplication.getInstances().getToken());
        assertEquals(user.get("phone"), MyApplication.getInstances().getPhone());
        assertEquals(user.get("phone"), JPushInterface.getAlias(a));
    }

    @Test
    public void passwordLogin() throws Exception {
        Map<String, Object> user = Accounts.user(server, "13800000001", "abc123", "0");
        final LoginActivity a = loginScreen();
        type(a, R.id.et_phone, "13800000001");
        type(a, R.id.et_pwd, "abc123");
        tap(a, R.id.tv_login);
        // The login answer arrives asynchronously; the screen finishing marks success.
        idleUntil(a::isFinishing);
        assertLoggedInAs(a, user);
    }

    @Test
    public void smsCodeLogin() throws Exception {
        Map<String, Object> user = Accounts.user(server, "13800000002", "abc123", "0");
        final LoginActivity a = loginScreen();
        // Switches the screen to SMS-code mode; the password field then takes the code, as the
        // typing below shows.
        tap(a, R.id.tv_msgLogin_Tip);
        type(a, R.id.et_phone, "13800000002");
        tap(a, R.id.tv_getMsg);
        // Waiting for the success toast means the server has recorded the code before it is read.
        idleUntil(() -> "发送成功".equals(ShadowToast.getTextOfLatestToast()));
        // The code is read back from the server's sms record for this phone, since the test cannot
        // receive the SMS.
        type(a, R.id.et_pwd, (String) server.find("sms", "phone", "13800000002").get("code"));
        tap(a, R.id.tv_login);
        idleUntil(a::isFinishing);
        assertLoggedInAs(a, user);
    }

    /** No WeChat/QQ account on the device: authorisation fails and the screen stays in its mode. */
    @Test
    public void weChatAndQqWithoutTheServiceKeepPasswordLogin() throws Exception {
        Map<String, Object> user = Accounts.user(server, "13800000003", "abc123", "0");
        final LoginActivity a = loginScreen();
        tap(a, R.id.ll_wx_login);
        tap(a, R.id.ll_qq_login);
        // With no device account, neither tap may start another screen or finish this one.
        assertNull(shadowOf(a).getNextStartedActivity());
        assertFalse(a.isFinishing());
        type(a, R.id.et_phone, "13800000003");
        type(a, R.id.et_pwd, "abc123");
        tap(a, R.id.tv_login);
        idleUntil(a::isFinishing);
        assertLoggedInAs(a, user);
    }

    /** A WeChat account bound to no phone gets code 410; binding a phone logs it in. */
    @Test
    public void weChatAccountWithoutAPhoneIsBoundThenLoggedIn() throws Exception {
        Map<String, Object> user = Accounts.user(server, "13800000005", "abc123", "0");
        Map<String, String> weChat = new HashMap<>();
        weChat.put("openid", "wx-open-5");
        weChat.put("unionid", "wx-union-5");
        // The fake WeChat account carries both openid and unionid; the assert below expects the
        // unionid to be saved in third_3.
        UMShareAPI.setDeviceAccount(SHARE_MEDIA.WEIXIN, weChat);
        try {
            final LoginActivity login = loginScreen();
            tap(login, R.id.ll_wx_login);
            // A WeChat account bound to no phone leads to the bind screen instead of a finished
            // login.
            idleUntil(() -> shadowOf(login).peekNextStartedActivity() != null);
            final RegisterActivity bind = next(login, RegisterActivity.class);
            // The bind step reuses the register screen and is told apart by its title.
            assertEquals("绑定手机号", ((TextView) bind.findViewById(R.id.tv_title)).getText().toString());
            type(bind, R.id.et_phone, "13800000005");
            tap(bind, R.id.tv_getMsg);
            idleUntil(() -> server.find("sms", "phone", "13800000005") != null);
            type(bind, R.id.et_msg, (String) server.find("sms", "phone", "13800000005").get("code"));
            tap(bind, R.id.tv_register);
            idleUntil(bind::isFinishing);
            assertEquals("wx-union-5", user.get("third_3"));
            // Here the bind screen, not the login screen, completes the login.
            assertLoggedInAs(bind, user);
        } finally {
            // Cleared even when the test fails, so the device account does not leak into other
            // tests.
            UMShareAPI.setDeviceAccount(SHARE_MEDIA.WEIXIN, null);
        }
    }

    @Test
    public void qqAccountBoundToAPhoneLogsInAtOnce() throws Exception {
        Map<String, Object> user = Accounts.user(server, "13800000006", "abc123", "0");
        // Storing the QQ openid in third_4 binds the account to this user before the tap, so the
        // login screen finishes without a bind step.
        user.put("third_4", "qq-open-6");
        UMShareAPI.setDeviceAccount(SHARE_MEDIA.QQ, Collections.singletonMap("openid", "qq-open-6"));
        try {
            final LoginActivity a = loginScreen();
            tap(a, R.id.ll_qq_login);
            idleUntil(a::isFinishing);
            assertLoggedInAs(a, user);
        } finally {
            UMShareAPI.setDeviceAccount(SHARE_MEDIA.QQ, null);
        }
    }

    @Test
    public void emptyFieldsAndWrongPasswordAreRefused() throws Exception {
        Accounts.user(server, "13800000004", "abc123", "0");
        final LoginActivity a = loginScreen();
        tap(a, R.id.tv_login);
        // These asserts run without waiting: the empty phone and then the empty password are each
        // refused with a toast on the tap itself.
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());
        type(a, R.id.et_phone, "13800000004");
        tap(a, R.id.tv_login);
        assertEquals("请输入密码", ShadowToast.getTextOfLatestToast());
        type(a, R.id.et_pwd, "wrong");
        tap(a, R.id.tv_login);
        // A wrong password needs the server's answer, so this toast is awaited.
        idleUntil(() -> "密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(a.isFinishing());
        // A refused login leaves the token as the empty string.
        assertEquals("", MyApplication.getInstances().getToken());
    }
}
