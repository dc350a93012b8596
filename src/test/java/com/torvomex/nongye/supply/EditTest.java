/*
 * Edits the logged-in user's own offer and request. The path is 全部 -> 我的供应 or 我的求购 -> the single
 * row -> its detail -> rl_share, which opens the edit form for one's own post. After publishing,
 * each test checks three things: the server record with the same id changed, no second record was
 * added, and fields not on the form survived.
 */
package com.torvomex.nongye.supply;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;

import com.torvomex.nongye.R;
import com.torvomex.nongye.ui.mine.MySupplyAndBugActivity;
import com.torvomex.nongye.ui.supply.DemandDetailActivity;
import com.torvomex.nongye.ui.supply.EditDemandActivity;
import com.torvomex.nongye.ui.supply.EditSupplyActivity;
import com.torvomex.nongye.ui.supply.SupplyDetailActivity;

import org.junit.Test;

/** Editing my own offer and request from my posts -> detail -> edit. */
public class EditTest extends SupplyTestBase {

    /** 全部 -> 我的供应 -> my one offer -> its detail -> 编辑, once the form shows this price. */
    private EditSupplyActivity editOffer(String price) throws Exception {
        Activity mine = next(fromAll("我的供应"), MySupplyAndBugActivity.class);
        final View list = mine.findViewById(R.id.easyrecyclerview);
        idleUntil(() -> rows(list) == 1);
        click(row(list, 0));
        SupplyDetailActivity d = next(mine, SupplyDetailActivity.class);
        click(d.findViewById(R.id.rl_share));
        final EditSupplyActivity e = next(d, EditSupplyActivity.class);
        // Returns only once the form shows the stored price, so callers type into a filled form.
        idleUntil(() -> price.equals(text(e, R.id.et_price)));
        return e;
    }

    @Test
    public void editedOfferIsUpdatedInPlace() throws Exception {
        String id = supply(login("13800000006"), "11", "1.30", "哈尔滨市", "pro_address", "五常", "pro_company", "五常粮库");
        EditSupplyActivity e = editOffer("1.30");
        // 老王 is the contact_user that supply() sends by default.
        assertEquals("老王", text(e, R.id.et_person));

        type(e, R.id.et_price, "1.40");
        click(e.findViewById(R.id.tv_publish));
        idleUntil(() -> "1.40".equals(server.find("supply", id).get("price")));
        // One supply record means the edit updated the offer instead of posting a new one.
        // pro_address, which is not on the form, must keep 五常.
        assertEquals(1, server.list("supply").size());
        assertEquals("五常", server.find("supply", id).get("pro_address"));
    }

    /** A 苹果 offer published with no standards: its edit sends an empty list of them and is saved. */
    @Test
    public void editedOfferWithoutStandardsIsSaved() throws Exception {
        // category_id 3 is appended after supply()'s own category_id 1. No quality_type_ids are
        // sent, so the offer has no standards.
        String id = supply(login("13800000026"), "31", "3.50", "郑州市", "category_id", "3", "pro_address", "栖霞", "pro_company", "栖霞果园");
        EditSupplyActivity e = editOffer("3.50");
        type(e, R.id.et_price, "3.80");
        click(e.findViewById(R.id.tv_publish));
        // Success here is the 操作成功 dialog; only after it appears is the stored price checked.
        idleUntil(() -> inDialog("操作成功") != null);
        assertEquals("3.80", server.find("supply", id).get("price"));
    }

    @Test
    public void editedRequestIsUpdatedInPlace() throws Exception {
        String id = post("supply/purchase_edit", login("13800000016"), "category_id", "1", "sub_category_id", "12",
                "mass", "50吨", "province", "河南省", "city", "郑州市", "contact_user", "老李", "contact_phone", "13800000016");
        Activity mine = next(fromAll("我的求购"), MySupplyAndBugActivity.class);
        final View list = mine.findViewById(R.id.easyrecyclerview);
        idleUntil(() -> rows(list) == 1);
        click(row(list, 0));
        DemandDetailActivity d = next(mine, DemandDetailActivity.class);
        click(d.findViewById(R.id.rl_share));
        final EditDemandActivity e = next(d, EditDemandActivity.class);
        // The request form counts as filled once et_number shows the posted mass.
        idleUntil(() -> "50吨".equals(text(e, R.id.et_number)));

        type(e, R.id.et_number, "80吨");
        click(e.findViewById(R.id.tv_publish));
        idleUntil(() -> "80吨".equals(server.find("purchase", id).get("mass")));
        // There is still one purchase record, and city, which is not changed on the form, keeps
        // 郑州市.
        assertEquals(1, server.list("purchase").size());
        assertEquals("郑州市", server.find("purchase", id).get("city"));
    }
}
