package com.torvomex.nongye.supply;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.torvomex.nongye.R;
import com.torvomex.nongye.ui.mine.MySupplyAndBugActivity;
import com.torvomex.nongye.ui.supply.EditSupplyActivity;
import com.torvomex.nongye.ui.supply.SupplyDetailActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

/** Job 31: editing my own offer from my posts -> detail -> edit. */
public class EditTest extends SupplyTestBase {

    @Test
    public void editedOfferIsUpdatedInPlace() throws Exception {
        String id = supply(login("13800000006"), "11", "1.30", "哈尔滨市", "pro_address", "五常", "pro_company", "五常粮库");
        Intent intent = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), MySupplyAndBugActivity.class);
        Activity mine = Robolectric.buildActivity(MySupplyAndBugActivity.class, intent.putExtra("index", 0)).setup().get();
        final View list = mine.findViewById(R.id.easyrecyclerview);
        idleUntil(() -> rows(list) == 1);
        click(row(list, 0));
        SupplyDetailActivity d = open(mine, SupplyDetailActivity.class);
        click(d.findViewById(R.id.rl_share));
        final EditSupplyActivity e = open(d, EditSupplyActivity.class);
        idleUntil(() -> "1.30".equals(shown(e, R.id.et_price)));
        assertEquals("老王", shown(e, R.id.et_person));

        type(e, R.id.et_price, "1.40");
        click(e.findViewById(R.id.tv_publish));
        idleUntil(() -> "1.40".equals(server.find("supply", id).get("price")));
        assertEquals(1, server.list("supply").size());
        assertEquals("五常", server.find("supply", id).get("pro_address"));
    }
}
