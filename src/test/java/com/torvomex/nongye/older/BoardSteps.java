package com.torvomex.nongye.older;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;

import com.torvomex.nongye.R;
import com.torvomex.nongye.ServerTest;
import com.torvomex.nongye.base.MyApplication;
import com.torvomex.nongye.greendao.gen.CityDao;
import com.torvomex.nongye.greendao.gen.IndexModelDao;
import com.torvomex.nongye.greendao.query.QueryUtils;
import com.torvomex.nongye.server.StandInServer;

import org.robolectric.util.ReflectionHelpers;

import java.util.Map;

/** Shared steps of the older board tests: posts on the stand-in, browse records, a publish that ends. */
final class BoardSteps {
    /**
     * Holds static steps only; no instances are made.
     */
    private BoardSteps() {
    }

    /**
     * greendao.query.QueryUtils builds its queries once per process against the session of that
     * time; Robolectric gives each test a new application and database, so the browse-record
     * queries a test uses are built again against this test's session.
     */
    static void browseQueriesOnThisSession() {
        IndexModelDao dao = MyApplication.getInstances().getDaoSession().getIndexModelDao();
        QueryUtils.supply_addcheck = dao.queryBuilder().where(IndexModelDao.Properties.Date.eq("0"),
                IndexModelDao.Properties.Supply_id.eq("0")).build();
        QueryUtils.supply_desc = dao.queryBuilder().orderDesc(IndexModelDao.Properties.Time).build();
    }

    /**
     * The board's place popup (sort1): this province, then 全部 under it. The board builds its popups
     * when its window gains focus, which the platform reports on a device; the popup's next level is
     * read through QueryUtils.city, built again against this test's session (see above).
     */
    static void province(Activity board, String name) throws Exception {
        // Rebuilt on this test's session before the popup reads its next level.
        QueryUtils.city = MyApplication.getInstances().getDaoSession().getCityDao().queryBuilder()
                .where(CityDao.Properties.Pid.eq("0")).build();
        // Robolectric does not report window focus by itself. Without this the board never builds
        // its popups and contentView1 stays unset.
        board.getWindow().getDecorView().dispatchWindowFocusChanged(true);
        ServerTest.click(board.findViewById(R.id.sort1));
        // A private field read by name; renaming it in the board breaks this step.
        View place = ReflectionHelpers.getField(board, "contentView1");
        // The order matters: 全部 only appears once the province has opened its level.
        for (String item : new String[]{name, "全部"}) {
            ServerTest.idleUntil(() -> {
                // Items appear only after layout, so the view is laid out on each check. The
                // second lambda lists the texts shown when the wait fails.
                ServerTest.layout(place);
                return ServerTest.find(place, item) != null;
            }, () -> ServerTest.texts(place));
            ServerTest.click(ServerTest.find(place, item));
        }
    }

    /** A supply (type "supply") or purchase ("purchase") post as SupplyRoutes stores it. */
    static Map<String, Object> post(StandInServer server, String collection, Object owner, String category,
                                    String mass, String price, String city) {
        // Every post gets category ids 1 and 11 whatever its name. pro_address is the city plus 产,
        // e.g. 长春市 gives 长春市产, which the detail tests wait for.
        return ServerTest.record(server, collection, "category_id", "1", "sub_category_id", "11", "category_name", category,
                "mass", mass, "price", price, "province", "吉林省", "city", city, "district", "",
                "pro_address", city + "产", "contact_user", "赵六", "contact_phone", "13900000001",
                "company_name", "", "user_id", owner, "create_time", "2026-12-13");
    }

    /** Waits until the screen finishes (a publish answered); says the last toast when it does not. */
    static void finished(Activity a) throws Exception {
        // A wall-clock limit of 10 seconds.
        long end = System.currentTimeMillis() + 10000;
        while (!a.isFinishing()) {
            if (System.currentTimeMillis() > end) {
                // A refused publish usually leaves a toast, so it is put in the failure message.
                throw new AssertionError("not finished, last toast: " + org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
            }
            // The sleep gives background calls real time to answer; idleFor then runs 100 ms of
            // main-looper work so their callbacks reach the screen.
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
        }
    }
}
