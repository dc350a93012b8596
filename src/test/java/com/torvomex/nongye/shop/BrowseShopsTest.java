/*
 * Opens two shops and adds one banner record. It then checks that MainActivity's shop tab lists
 * both shops with their days in business. Clicking the banner's first page must start an activity
 * whose url extra is the banner's ad_link.
 */
package com.torvomex.nongye.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.torvomex.nongye.R;
import com.torvomex.nongye.ui.home.ShopFragment;

import org.junit.Test;

import java.util.LinkedHashMap;
import java.util.Map;

/** Browse shops and their banner on MainActivity's second tab. */
public class BrowseShopsTest extends ShopTestBase {

    @Test
    public void shopTabListsOpenedShopsAndItsBanner() throws Exception {
        shop(user("13800000011"), "金谷粮行", "河南省郑州市");
        shop(user("13800000012"), "北大荒米业", "黑龙江省哈尔滨市");
        Map<String, Object> b = new LinkedHashMap<>();
        b.put("nid", "5");
        b.put("title", "名店推荐");
        b.put("image", "");
        b.put("ad_link", "https://m.example.com/shops");
        // The banner record is added straight to server; its ad_link is what the click should pass
        // on.
        server.add("banner", b);
        final View tab = openTab(R.id.btn_video, ShopFragment.class);
        idleUntil(() -> showsPart(tab, "北大荒米业"));
        assertTrue(showsPart(tab, "金谷粮行"));
        assertTrue(showsPart(tab, "持续经营1天")); // opened today

        // The convenient_banner's first child is taken as its page container; pages appear only
        // after the banner loads, hence the wait.
        ViewGroup pager = (ViewGroup) ((ViewGroup) tab.findViewById(R.id.convenient_banner)).getChildAt(0);
        idleUntil(() -> pager.getChildCount() > 0);
        click(pager.getChildAt(0));
        // The banner opens its target through main, so main's next started intent carries the link
        // as url.
        Intent web = shadowOf(main).getNextStartedActivity();
        assertEquals("https://m.example.com/shops", web.getStringExtra("url"));
    }
}
