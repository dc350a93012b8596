package com.torvomex.nongye.account;

import static com.torvomex.nongye.account.Accounts.click;
import static com.torvomex.nongye.account.Accounts.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import cn.jpush.android.api.JPushInterface;

import com.torvomex.nongye.R;
import com.torvomex.nongye.base.MyApplication;
import com.torvomex.nongye.ui.user.LoginActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

/** Jobs 1-3: log in with phone and password, with an SMS code, and the WeChat/QQ buttons. */
public class LoginTest extends AccountTest {
    private LoginActivity login() {
        return start(LoginActivity.class);
    }

    private void assertLoggedInAs(LoginActivity a, Map<String, Object> user) {
        assertEquals(user.get("token"), MyApplication.getInstances().getToken());
        assertEquals(user.get("phone"), MyApplication.getInstances().getPhone());
        assertEquals(user.get("phone"), JPushInterface.getAlias(a));
    }

    @Test
    public void passwordLogin() throws Exception {
        Map<String, Object> user = Accounts.user(server, "13800000001", "abc123", "0");
        final LoginActivity a = login();
        type(a, R.id.et_phone, "13800000001");
        type(a, R.id.et_pwd, "abc123");
        click(a, R.id.tv_login);
        idleUntil(a::isFinishing);
        assertLoggedInAs(a, user);
    }

    @Test
    public void smsCodeLogin() throws Exception {
        Map<String, Object> user = Accounts.user(server, "13800000002", "abc123", "0");
        final LoginActivity a = login();
        click(a, R.id.tv_msgLogin_Tip);
        type(a, R.id.et_phone, "13800000002");
        click(a, R.id.tv_getMsg);
        idleUntil(() -> "发送成功".equals(ShadowToast.getTextOfLatestToast()));
        type(a, R.id.et_pwd, (String) server.find("sms", "phone", "13800000002").get("code"));
        click(a, R.id.tv_login);
        idleUntil(a::isFinishing);
        assertLoggedInAs(a, user);
    }

    /** The stand-in has no WeChat/QQ service: authorisation fails and the screen stays in its mode. */
    @Test
    public void weChatAndQqWithoutTheServiceKeepPasswordLogin() throws Exception {
        Map<String, Object> user = Accounts.user(server, "13800000003", "abc123", "0");
        final LoginActivity a = login();
        click(a, R.id.ll_wx_login);
        click(a, R.id.ll_qq_login);
        assertNull(shadowOf(a).getNextStartedActivity());
        assertFalse(a.isFinishing());
        type(a, R.id.et_phone, "13800000003");
        type(a, R.id.et_pwd, "abc123");
        click(a, R.id.tv_login);
        idleUntil(a::isFinishing);
        assertLoggedInAs(a, user);
    }

    @Test
    public void emptyFieldsAndWrongPasswordAreRefused() throws Exception {
        Accounts.user(server, "13800000004", "abc123", "0");
        final LoginActivity a = login();
        click(a, R.id.tv_login);
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());
        type(a, R.id.et_phone, "13800000004");
        click(a, R.id.tv_login);
        assertEquals("请输入密码", ShadowToast.getTextOfLatestToast());
        type(a, R.id.et_pwd, "wrong");
        click(a, R.id.tv_login);
        idleUntil(() -> "密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(a.isFinishing());
        assertEquals("", MyApplication.getInstances().getToken());
    }
}
