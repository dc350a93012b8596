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

/** Jobs 17 and 91 through MainActivity's fourth tab: the logged-in user's data, my clients. */
public class MainTabTest extends ServerTest {
    @Test
    public void loggedInTabShowsTheServersCopyOfTheUser() throws Exception {
        Map<String, Object> u = loggedIn(server, "usertype", "1", "vip_type", "2", "vip_days", "200");
        u.put("balance", "88.50"); // changed on the server after login: the tab must fetch it
        u.put("score", "120");
        u.put("unread_message", "3");
        MainActivity m = launch();
        View tab = Mine.tab(m);
        idleUntil(() -> "88.50".equals(text(tab, R.id.tv_balance)));
        assertEquals("张三", text(tab, R.id.tv_shop_name));
        assertEquals("120", text(tab, R.id.tv_integral));
        assertEquals("3", text(tab, R.id.tv_msg_number));
        assertEquals("个人账户>", text(tab, R.id.iv_account_type));
        assertEquals("您已获得 200天高级会员", text(tab, R.id.tv_vip_year));

        MyClientListActivity clients = next(Mine.open(m, R.id.ll_my_client), MyClientListActivity.class);
        assertEquals("我的客户", ((TextView) clients.findViewById(R.id.tv_title)).getText().toString());
    }
}
