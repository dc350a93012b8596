package com.torvomex.nongye.mine;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import com.torvomex.nongye.R;
import com.torvomex.nongye.ServerTest;
import com.torvomex.nongye.ui.home.MainActivity;
import com.torvomex.nongye.ui.mine.client.MyClientListActivity;

import org.junit.Test;

import java.util.Map;

/** MainActivity's fourth tab: the logged-in user's data and unread messages, my clients. */
public class MainTabTest extends ServerTest {
    @Test
    public void loggedInTabShowsTheServersCopyOfTheUser() throws Exception {
        // vip_days "200" is what the tab shows as "您已获得 200天高级会员".
        Map<String, Object> u = loggedIn(server, "usertype", "1", "vip_type", "2", "vip_days", "200");
        u.put("balance", "88.50"); // changed on the server after login: the tab must fetch it
        u.put("score", "120");
        record(server, "social_sysmsg", "user_id", u.get("id"), "title", "新的关注", "content", "小刘 关注了你", "create_time", "2026-12-12 10:00");
        MainActivity m = launch();
        View tab = Mine.tab(m);
        // Wait on the balance: it changed only after login, so it shows only after the tab's fetch
        // returns. The other fields are checked after that.
        idleUntil(() -> "88.50".equals(text(tab, R.id.tv_balance)));
        assertEquals("张三", text(tab, R.id.tv_shop_name));
        assertEquals("120", text(tab, R.id.tv_integral));
        // unread: the articles and the notices, the new one among them
        assertEquals(String.valueOf(server.list("article").size() + server.list("social_sysmsg").size()), text(tab, R.id.tv_msg_number));
        // usertype "1" is shown as a personal account.
        assertEquals("个人账户>", text(tab, R.id.iv_account_type));
        assertEquals("您已获得 200天高级会员", text(tab, R.id.tv_vip_year));

        MyClientListActivity clients = next(Mine.open(m, R.id.ll_my_client), MyClientListActivity.class);
        assertEquals("我的客户", ((TextView) clients.findViewById(R.id.tv_title)).getText().toString());
    }
}
