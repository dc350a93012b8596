/*
 * Tests the identity-and-tags screen on two routes: right after a first password login of a new
 * account, and from the settings row of an already logged-in user. Each test fills in or changes
 * the company type, category text and area, then submits. It then reads the same user map the test
 * created, whose fields the asserts expect the server to have changed. chooseCompanyType is shared
 * by the tests and needs the screen to be open, since it taps the type row until the wanted name
 * is among the options.
 */
package com.torvomex.nongye.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;
import android.widget.TextView;

import com.torvomex.nongye.R;
import com.torvomex.nongye.base.MyApplication;
import com.torvomex.nongye.ui.home.ChooseIdentityActivity;
import com.torvomex.nongye.ui.user.LoginActivity;

import org.junit.Test;

import java.util.Map;

/** Choose identity and tags - at the first login of a new account, and later from settings. */
public class IdentityTest extends AccountTest {
    /** Waits for the company types, then chooses the one at this position. */
    private void chooseCompanyType(ChooseIdentityActivity a, String name) throws Exception {
        // The type row is tapped again on every poll until the shown options include the name, so
        // the wait also covers the types arriving from the server.
        idleUntil(() -> {
            tap(a, R.id.rl_type);
            return Accounts.options().contains(name);
        });
        // The option is picked by its index in the list as shown, so the test does not rely on the
        // order the types arrive in.
        chooseOption(Accounts.options().indexOf(name));
    }

    @Test
    public void firstLoginAsksForTagsThenFinishes() throws Exception {
        Map<String, Object> user = Accounts.user(server, "13700000001", "abc123", "1");
        final LoginActivity login = loginScreen();
        type(login, R.id.et_phone, "13700000001");
        type(login, R.id.et_pwd, "abc123");
        tap(login, R.id.tv_login);
        // Unlike the login tests, this account's login is expected to start a further screen
        // rather than just finish; the wait ends once one has been started.
        idleUntil(() -> org.robolectric.Shadows.shadowOf(login).peekNextStartedActivity() != null);
        ChooseIdentityActivity a = next(login, ChooseIdentityActivity.class);

        // Submitting before anything is filled in must be refused with the complete-the-info
        // prompt.
        tap(a, R.id.rb_submit);
        assertTrue(dialogText().contains("请补充完整信息"));

        chooseCompanyType(a, "合作社");
        type(a, R.id.et_cate_name_new, "玉米 大豆");
        // The area picker is opened only after the city data has loaded.
        idleUntil(Accounts::citiesLoaded);
        tap(a, R.id.rl_area);
        // Three picks at index 0 take the first province, city and district; the asserts below
        // expect these to be 黑龙江省 and 哈尔滨市.
        pick(0);
        pick(0);
        pick(0);
        tap(a, R.id.rb_submit);
        // The flow ends when the login screen finishes, not only the identity screen.
        idleUntil(login::isFinishing);

        assertEquals("2", user.get("com_type_id"));
        assertEquals("合作社", user.get("com_type_name"));
        assertEquals("玉米 大豆", user.get("category_title"));
        assertEquals("黑龙江省", user.get("province"));
        assertEquals("哈尔滨市", user.get("city"));
        assertEquals("1", user.get("suppose_user_type"));
        assertEquals("0", user.get("show_tag"));
        // The app's token must equal the server's, so submitting the tags here also completes the
        // login.
        assertEquals(user.get("token"), MyApplication.getInstances().getToken());
    }

    @Test
    public void settingsShowTheSavedTagsAndChangeThem() throws Exception {
        Map<String, Object> user = Accounts.loggedIn(server, "13700000002", "abc123");
        user.put("gender", "2");
        user.put("com_type_id", "1");
        user.put("com_type_name", "种植户");
        user.put("category_title", "苹果");
        user.put("province", "河南省");
        user.put("city", "郑州市");
        final ChooseIdentityActivity a = fromSettings(R.id.rl_tag, ChooseIdentityActivity.class);
        // Waits for the saved type to show, which means the user's tags have loaded; the other
        // fields are read only after that.
        idleUntil(() -> "种植户".equals(((TextView) a.findViewById(R.id.tv_type)).getText().toString()));
        assertEquals("苹果", ((EditText) a.findViewById(R.id.et_cate_name_new)).getText().toString());
        // The saved province and city are shown joined by two spaces.
        assertEquals("河南省  郑州市", ((TextView) a.findViewById(R.id.tv_area)).getText().toString());
        // The gender "2" put above must select the woman option.
        assertTrue(a.findViewById(R.id.ll_gender_woman).isSelected());

        chooseCompanyType(a, "收购商");
        tap(a, R.id.rb_submit);
        idleUntil(() -> dialogText().contains("修改成功"));
        assertEquals("3", user.get("com_type_id"));
        assertEquals("收购商", user.get("com_type_name"));
        // Province and gender were not touched, so their saved values must survive the type
        // change.
        assertEquals("河南省", user.get("province"));
        assertEquals("2", user.get("gender"));
    }

    /** 东莞市 has no districts: the area choice ends at the city, and the tags save with it. */
    @Test
    public void cityWithoutDistrictsCanBeChosen() throws Exception {
        // A province and a city with no child records are added, so the picker has no district
        // level below 东莞市.
        record(server, "city", "region_id", "440000", "region_name", "广东省", "pid", "100000");
        record(server, "city", "region_id", "441900", "region_name", "东莞市", "pid", "440000");
        Map<String, Object> user = Accounts.loggedIn(server, "13700000003", "abc123");
        user.put("com_type_id", "1");
        user.put("com_type_name", "种植户");
        user.put("category_title", "苹果");
        final ChooseIdentityActivity a = fromSettings(R.id.rl_tag, ChooseIdentityActivity.class);
        idleUntil(() -> "种植户".equals(text(a, R.id.tv_type)));
        idleUntil(Accounts::citiesLoaded);
        tap(a, R.id.rl_area);
        // Selects by indexes 2 and 0; the area text below shows this lands on 广东省 then 东莞市, with
        // no district pick.
        pick(2, 0);
        // Picked here, the area text uses single spaces and ends with a trailing space where a
        // district would go, unlike the two-space form shown for saved tags.
        assertEquals("广东省 东莞市 ", text(a, R.id.tv_area));
        tap(a, R.id.rb_submit);
        idleUntil(() -> dialogText().contains("修改成功"));
        assertEquals("广东省", user.get("province"));
        assertEquals("东莞市", user.get("city"));
    }
}
