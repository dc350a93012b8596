package com.torvomex.nongye.shop;

import static org.junit.Assert.assertFalse;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.torvomex.nongye.R;
import com.torvomex.nongye.ui.home.QueryShopActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Job 58: search shops (QueryShopActivity, opened from the shop tab's header). */
public class SearchShopsTest extends ShopTestBase {

    @Test
    public void keywordNarrowsShopList() throws Exception {
        shop(user("13800000091"), "金谷粮行", "河南省郑州市");
        shop(user("13800000092"), "北大荒米业", "黑龙江省哈尔滨市");
        final QueryShopActivity a = Robolectric.buildActivity(QueryShopActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), QueryShopActivity.class).putExtra("page_type", 1)).setup().get();
        final View list = a.findViewById(R.id.easyrecycleview);
        idleUntil(() -> shows(list, "金谷粮行") && shows(list, "北大荒米业"));
        ((EditText) a.findViewById(R.id.et_content)).setText("米业");
        click(a.findViewById(R.id.rl_search));
        idleUntil(() -> !shows(list, "金谷粮行"));
        idleUntil(() -> shows(list, "北大荒米业"));
    }
}
