/*
 * Edits the profile screen opened from the header of the Mine tab and checks the saved user
 * record. It takes an avatar from a photo placed on the device, types a nickname, then picks a
 * gender and a region. After saving, it reads the same user map back from the test server.
 */
package com.torvomex.nongye.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import com.torvomex.nongye.R;
import com.torvomex.nongye.viewholders.mine.PersonInfoActivity;

import org.junit.Test;

import java.util.Map;

/** Edit the profile (我的 tab header) - avatar from the gallery, nickname, gender, region. */
public class ProfileTest extends AccountTest {
    @Test
    public void editProfile() throws Exception {
        Map<String, Object> user = Accounts.loggedIn(server, "13500000001", "abc123");
        photoOnDevice("head.png");
        PersonInfoActivity a = fromMine(R.id.rl_top_info, PersonInfoActivity.class);
        assertEquals("13500000001", ((EditText) a.findViewById(R.id.et_phone)).getText().toString());

        tap(a, R.id.rl_head);
        pick(1); // 我的相册
        // Waits until the progress indicator closes after the avatar choice, so the save below
        // includes the uploaded image.
        idleUntil(Accounts::progressClosed);
        type(a, R.id.et_nickName, "老王");
        tap(a, R.id.rl_gender);
        pick(2); // 女
        // The region picker is opened only after the city data has loaded.
        idleUntil(Accounts::citiesLoaded);
        tap(a, R.id.rl_address);
        pick(1); // 河南省
        pick(0); // 郑州市
        pick(0); // 中原区
        tap(a, R.id.tv_save);
        idleUntil(() -> dialogText().contains("保存成功"));

        assertEquals("老王", user.get("name"));
        assertEquals("2", user.get("gender"));
        assertEquals("女", user.get("gender_text"));
        assertEquals("河南省", user.get("province"));
        assertEquals("郑州市", user.get("city"));
        assertEquals("中原区", user.get("district"));
        // Only the uploads/ prefix is checked; the value itself is the failure message.
        assertTrue((String) user.get("profile"), ((String) user.get("profile")).startsWith("uploads/"));
    }
}
