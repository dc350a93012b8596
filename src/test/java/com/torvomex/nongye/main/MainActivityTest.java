/*
 * Runs MainActivity under Robolectric against the test server fixture that ServerTest provides.
 * The tests cover the startup fetches into Hawk and the city table, the home tab's content, the
 * stored location, the version dialog, tab switching and back presses. Tests that go through
 * start() keep their controller in a field so that destroy() can tear the activity down after each
 * test. Tests that use launch() leave that field null.
 */
package com.torvomex.nongye.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.orhanobut.hawk.Hawk;
import com.torvomex.nongye.R;
import com.torvomex.nongye.ServerTest;
import com.torvomex.nongye.base.MyApplication;
import com.torvomex.nongye.greendao.City;
import com.torvomex.nongye.greendao.gen.CityDao;
import com.torvomex.nongye.ui.home.MainActivity;
import com.torvomex.nongye.utils.SPUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

public class MainActivityTest extends ServerTest {
    private CityDao cityDao;

    @Before
    public void grant() {
        // Granting these before each test makes any runtime permission check the activity makes
        // return granted, so startup does not stop at a permission prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE, Manifest.permission.CAMERA);
        // The tests read the city table through the application's own DAO session, so they count
        // and seed rows in the database the activity writes to.
        cityDao = MyApplication.getInstances().getDaoSession().getCityDao();
    }

    /**
     * Only start() sets this. Tests that call launch() leave it null, and destroy() then does
     * nothing.
     */
    private ActivityController<MainActivity> controller;

    /** MainActivity stays registered on the app-wide EventBus until it is destroyed. */
    @After
    public void destroy() {
        // A test that already finished and destroyed the activity is skipped, so the controller
        // never destroys it twice.
        if (controller != null && !controller.get().isDestroyed()) {
            controller.destroy();
        }
    }

    private MainActivity start() throws Exception {
        // setup() drives the activity through create, start and resume before the test touches it.
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        final MainActivity activity = controller.get();
        // The wait covers only the three Hawk keys. The city table fills separately, so a test
        // that needs cities waits for them itself, as the next test does.
        idleUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return Hawk.contains("forbid_rules") && Hawk.contains("category") && Hawk.contains("customer_service_hotline");
            }
        });
        return activity;
    }

    @Test
    public void startLoadsConfigRulesCitiesAndCategories() throws Exception {
        start();
        // Only the first config record counts: its hotline must be the value stored under the same
        // key.
        assertEquals(server.list("config").get(0).get("customer_service_hotline"), Hawk.get("customer_service_hotline"));
        // Only the counts of forbid rules and categories are compared, not their contents.
        assertEquals(server.list("forbidRules").size(), ((List<?>) Hawk.get("forbid_rules")).size());
        assertEquals(server.list("category").size(), ((List<?>) Hawk.get("category")).size());
        idleUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return cityDao.count() > 0;
            }
        });
        assertEquals(server.list("city").size(), cityDao.count());
    }

    /** The start: the home tab shows the stand-in's picked services, top banners and info titles. */
    @Test
    public void homeTabShowsTheStandInsData() throws Exception {
        // Fragment index 1 is the home tab. The test reads its view directly instead of tapping
        // through the tabs.
        final View page = launch().getSupportFragmentManager().getFragments().get(1).getView();
        final List<String> services = new ArrayList<>();
        final List<String> titles = new ArrayList<>();
        // The expected lists follow the server's record order: services with pick "1" and title
        // records with type "1". The asserts below compare order as well as content.
        for (Map<String, Object> s : server.where("service", "pick", "1")) services.add((String) s.get("name"));
        for (Map<String, Object> t : server.where("infoCateTitle", "type", "1")) titles.add((String) t.get("name"));
        // The banner's first child is taken as its pager, whose adapter count is compared with the
        // banner records.
        final ViewPager banners = (ViewPager) ((ViewGroup) page.findViewById(R.id.convenientBanner)).getChildAt(0);
        idleUntil(() -> {
            // Measure and layout run again on every poll because the lists fill in after their
            // requests return. A RecyclerView creates row views only during layout, so without
            // this pass shownTexts would find no service names.
            page.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY));
            page.layout(0, 0, 1080, 6000); // a tall page, so that the grid lays out its rows
            // Waiting for matching counts first lets the exact equality checks below run only once
            // everything is drawn.
            return shownTexts(page.findViewById(R.id.easyrecyclerview_action)).size() == services.size()
                    && shownTexts(page.findViewById(R.id.magic_indicator)).size() == titles.size() && banners.getAdapter().getCount() > 0;
        });
        assertEquals(services, shownTexts(page.findViewById(R.id.easyrecyclerview_action)));
        assertEquals(titles, shownTexts(page.findViewById(R.id.magic_indicator)));
        // Only banner records with nid "1" are expected on the home page.
        assertEquals(server.where("banner", "nid", "1").size(), banners.getAdapter().getCount());
    }

    /** The texts shown under v. */
    private static List<String> shownTexts(View v) {
        // The walk is depth-first and pre-order, and a hidden or gone view cuts off its whole
        // subtree. For example, a visible row holding two visible TextViews and one gone TextView
        // yields two texts, in child order.
        List<String> out = new ArrayList<>();
        if (v.getVisibility() != View.VISIBLE) return out;
        if (v instanceof TextView) out.add(((TextView) v).getText().toString());
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            out.addAll(shownTexts(((ViewGroup) v).getChildAt(i)));
        }
        return out;
    }

    @Test
    public void citiesAreFetchedOnlyWhenTheTableIsEmpty() throws Exception {
        // Seeding one row means the table is not empty at startup. A count still at 1 afterwards
        // shows that no city list was fetched.
        cityDao.insert(new City(null, "北京", "110000", "100000"));
        start();
        assertEquals(1, cityDao.count());
    }

    @Test
    public void locationReachesTheStoredUserPlace() throws Exception {
        BDLocation location = new BDLocation();
        location.setProvince("黑龙江省");
        location.setCity("哈尔滨市");
        location.setLatitude(45.75);
        location.setLongitude(126.63);
        // The location is handed to LocationClient before start(), so the activity's first
        // location result carries this province, city and coordinates.
        LocationClient.setDeviceLocation(location);
        try {
            MainActivity activity = start();
            assertEquals("哈尔滨市", SPUtils.get(activity, "city", ""));
            assertEquals("黑龙江省", MyApplication.getInstances().getProvince());
        } finally {
            // The location is static, so it is cleared even when an assert fails, keeping it out
            // of later tests.
            LocationClient.setDeviceLocation(null);
        }
    }

    @Test
    public void newerVersionShowsTheUpdateDialogAndAForcedOneMakesBackExit() throws Exception {
        // The version record is edited in place before start(), so the version check at startup
        // sees number 99 and a forced update.
        Map<String, Object> version = server.list("version").get(0);
        version.put("version_number", "99");
        version.put("force", "1");
        version.put("version_note", "修复问题");
        MainActivity activity = start();
        idleUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return ShadowDialog.getLatestDialog() != null;
            }
        });
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // With a forced update showing, a single back press finishes the activity, unlike the two
        // presses the last test needs.
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void tabsSwitchAndKeepTheirFragments() throws Exception {
        MainActivity activity = start();
        Fragment home = activity.getSupportFragmentManager().getFragments().get(1);
        assertTrue(activity.getSupportFragmentManager().getFragments().get(0).isHidden()); // the shop tab, not under the home tab
        // Tapping through three tabs ends on the fourth, which has index 3 because the home tab is
        // 0.
        tap(activity, R.id.btn_video);
        tap(activity, R.id.btn_business);
        tap(activity, R.id.btn_mine);
        assertEquals(3, activity.currentIndex);
        assertTrue(home.isHidden());
        tap(activity, R.id.btn_home);
        assertEquals(0, activity.currentIndex);
        assertFalse(home.isHidden());
        // assertSame shows that returning to the home tab reuses the same fragment instead of
        // creating a new one.
        assertSame(home, activity.getSupportFragmentManager().getFragments().get(1));
    }

    @Test
    public void backOnceShowsTheTipAndTwiceLeaves() throws Exception {
        MainActivity activity = start();
        // The first press only shows the tip toast. The second press, made right after it,
        // finishes the activity.
        activity.onBackPressed();
        assertEquals(activity.getString(R.string.back_msg_tip), ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
        assertNotNull(activity);
    }
}
