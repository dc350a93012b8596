package com.torvomex.nongye.shop;

import static org.junit.Assert.assertTrue;

import android.view.View;

import com.torvomex.nongye.R;
import com.torvomex.nongye.ui.home.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

/** Job 57: browse shops on MainActivity's second tab. */
public class BrowseShopsTest extends ShopTestBase {

    @Test
    public void shopTabListsOpenedShops() throws Exception {
        shop(user("13800000011"), "金谷粮行", "河南省郑州市");
        shop(user("13800000012"), "北大荒米业", "黑龙江省哈尔滨市");
        MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
        a.findViewById(R.id.btn_video).performClick();
        final View list = a.findViewById(R.id.easyrecycleview);
        idleUntil(() -> shows(a.getWindow().getDecorView(), "北大荒米业"));
        assertTrue(shows(a.getWindow().getDecorView(), "金谷粮行"));
    }
}
