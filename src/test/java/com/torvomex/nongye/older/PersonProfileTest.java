/*
 * Edits the profile reached through 全部's 个人信息. It picks an avatar from the album, fills address,
 * QQ and email, and saves. The checks confirm that the user record on the test server holds each
 * field and an uploaded avatar path.
 */
package com.torvomex.nongye.older;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.torvomex.nongye.R;
import com.torvomex.nongye.ServerTest;
import com.torvomex.nongye.ui.person.MyInfoActivity;

import org.junit.Test;
import org.robolectric.util.ReflectionHelpers;

import java.util.Map;

/** Older screens: edit profile. MyInfoActivity is 全部's service entry 个人信息. */
public class PersonProfileTest extends ServerTest {
    @Test
    public void avatarAndFieldsAreStored() throws Exception {
        Map<String, Object> u = loggedIn(server);
        MyInfoActivity info = next(fromAll("个人信息"), MyInfoActivity.class);
        // The photo must exist on the device before the album is opened, or the picker would have
        // nothing to return.
        photoOnDevice("head.png");
        tap(info, R.id.myinfo_img);
        pick(1); // 从相册中选择
        idleUntil(() -> ReflectionHelpers.getField(info, "params_img1") != null); // the avatar is uploaded
        type(info, R.id.xxdz, "农业路8号");
        type(info, R.id.qq, "12345");
        type(info, R.id.email, "li@example.com");
        // title_right saves the form. The wait below is on email, and address and QQ are checked
        // once that has arrived.
        tap(info, R.id.title_right);
        idleUntil(() -> "li@example.com".equals(u.get("email")));
        assertEquals("农业路8号", u.get("address"));
        assertEquals("12345", u.get("qq"));
        // The avatar is stored as an uploaded path under uploads/.
        assertTrue(String.valueOf(u.get("profile")).startsWith("uploads/"));
    }
}
