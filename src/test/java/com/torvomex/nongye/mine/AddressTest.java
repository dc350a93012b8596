/*
 * Drives the delivery address screens end to end for a logged-in user. The list opens from the
 * mine tab, then an address is added, edited, made default and deleted. Each step is checked
 * against both the server's receiveAddress records and the list's shown text.
 */
package com.torvomex.nongye.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.torvomex.nongye.R;
import com.torvomex.nongye.ServerTest;
import com.torvomex.nongye.base.MyApplication;
import com.torvomex.nongye.ui.home.MainActivity;
import com.torvomex.nongye.ui.mine.account.AddReceiveAddressActivity;
import com.torvomex.nongye.ui.mine.account.MyReceiveAddressActivity;

import org.junit.Test;

import java.util.Map;

/** Delivery addresses - add, edit, make default, delete. */
public class AddressTest extends ServerTest {
    /**
     * Returns the list's text as one string. Callers test it with contains to wait for a row's
     * detail line.
     */
    private String listed(MyReceiveAddressActivity list) {
        return texts(list.findViewById(R.id.easyrecycleview));
    }

    /** Clicks a button (ll_default, ll_edit, ll_delete) of the address row at this position. */
    private void rowButton(MyReceiveAddressActivity list, int position, int id) {
        click(row(list.findViewById(R.id.easyrecycleview), position).findViewById(id));
    }

    @Test
    public void addEditDefaultAndDelete() throws Exception {
        Map<String, Object> u = loggedIn(server);
        MainActivity main = launch();
        // The area picker reads the city table, so the test waits until startup has filled it
        // before opening the form.
        idleUntil(() -> MyApplication.getInstances().getDaoSession().getCityDao().count() > 0); // MainActivity loads the regions
        MyReceiveAddressActivity list = next(Mine.open(main, R.id.ll_receive_address), MyReceiveAddressActivity.class);
        tap(list, R.id.tv_add);
        AddReceiveAddressActivity add = next(list, AddReceiveAddressActivity.class);
        type(add, R.id.et_name, "王五");
        type(add, R.id.et_phone, "13600000000");
        type(add, R.id.et_detail, "中原路 1 号");
        tap(add, R.id.tv_save);
        // A save without an area is refused with a dialog, and no record reaches the server.
        assertTrue(dialogText().contains("请完善信息"));
        assertTrue(server.list("receiveAddress").isEmpty());
        tap(add, R.id.rl_choose_area);
        // The three picks choose by position in the province, city and district lists.
        pick(1); // 河南省
        pick(0); // 郑州市
        pick(0);
        tap(add, R.id.tv_save);
        idleUntil(() -> listed(list).contains("中原路 1 号"));
        // This map stays bound to the stored record, and the default check further down reads it
        // again.
        Map<String, Object> a = server.list("receiveAddress").get(0);
        assertEquals("河南省", a.get("province"));
        assertEquals("郑州市", a.get("city"));
        assertEquals(u.get("id"), a.get("user_id"));

        rowButton(list, 0, R.id.ll_edit);
        AddReceiveAddressActivity edit = next(list, AddReceiveAddressActivity.class);
        // The test waits for the edit form to fill from the saved address before changing just the
        // detail field.
        idleUntil(() -> "王五".equals(text(edit, R.id.et_name)));
        type(edit, R.id.et_detail, "中原路 2 号");
        tap(edit, R.id.tv_save);
        idleUntil(() -> listed(list).contains("中原路 2 号"));
        // Saving an edit replaces the record rather than adding one, so the count stays at 1.
        assertEquals(1, server.list("receiveAddress").size());

        rowButton(list, 0, R.id.ll_default);
        idleUntil(() -> "1".equals(a.get("default")));
        rowButton(list, 0, R.id.ll_delete);
        idleUntil(() -> server.list("receiveAddress").isEmpty());
        idleUntil(() -> !listed(list).contains("中原路 2 号"));
    }
}
