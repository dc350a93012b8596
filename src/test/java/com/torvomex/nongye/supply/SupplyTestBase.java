package com.torvomex.nongye.supply;

import com.torvomex.nongye.ServerTest;
import com.torvomex.nongye.base.MyApplication;
import com.torvomex.nongye.greendao.City;
import com.torvomex.nongye.ui.home.MainActivity;

import org.junit.Before;

/** Cities in the greenDAO table, posts by other users, the board and its pages. */
public abstract class SupplyTestBase extends ServerTest {

    @Before
    public void cities() {
        // Each row is a name, its code and its parent's code. Tests pick by index: 黑龙江省 is
        // province 0 and 河南省 province 1.
        for (String[] c : new String[][]{{"黑龙江省", "230000", "100000"}, {"哈尔滨市", "230100", "230000"},
                {"道里区", "230102", "230100"}, {"河南省", "410000", "100000"}, {"郑州市", "410100", "410000"},
                {"中原区", "410102", "410100"}}) {
            MyApplication.getInstances().getDaoSession().getCityDao().insert(new City(null, c[0], c[1], c[2]));
        }
    }

    /** Another user's post through the stand-in's own route; returns the new record's id. */
    protected String post(String route, String token, String... kv) throws Exception {
        // The collection follows the route name: any route containing "purchase" writes to
        // purchase.
        String collection = route.contains("purchase") ? "purchase" : "supply";
        int before = server.list(collection).size();
        call(route, token, kv);
        // The new record is taken at the old size; with 2 records before, it is index 2.
        return (String) server.list(collection).get(before).get("id");
    }

    protected String supply(String token, String sub, String price, String city, String... more) throws Exception {
        // The province follows the city: a name starting with 哈 gets 黑龙江省, any other gets 河南省.
        String[] kv = {"category_id", "1", "sub_category_id", sub, "mass", "100吨", "price", price,
                "province", city.startsWith("哈") ? "黑龙江省" : "河南省", "city", city,
                "contact_user", "老王", "contact_phone", "13900000000"};
        String[] all = new String[kv.length + more.length];
        System.arraycopy(kv, 0, all, 0, kv.length);
        // The extra pairs go after the defaults.
        System.arraycopy(more, 0, all, kv.length, more.length);
        return post("supply/supply_edit", token, all);
    }

    /** launch -> 首页 -> taps the service grid entry with this name; returns the main screen. */
    protected MainActivity service(String name) throws Exception {
        return tapRow(launch(), name);
    }

    /** The supply and demand board: 首页 -> 供求大厅 (mark "1"). */
    protected android.app.Activity board() throws Exception {
        return next(service("供求大厅"), com.torvomex.nongye.ui.supply.NewSupplyAndDemanActivity.class);
    }

    protected static android.support.v4.app.Fragment page(android.app.Activity a, int i) {
        // The index follows the fragment manager's order; page 1 is the demand tab.
        return ((android.support.v4.app.FragmentActivity) a).getSupportFragmentManager().getFragments().get(i);
    }

    protected static <T> T field(Object o, String name) {
        return org.robolectric.util.ReflectionHelpers.getField(o, name);
    }
}
