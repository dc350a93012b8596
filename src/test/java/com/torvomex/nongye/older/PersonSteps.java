package com.torvomex.nongye.older;

import android.app.Activity;
import android.app.Fragment;
import android.graphics.Bitmap;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.torvomex.nongye.R;
import com.torvomex.nongye.ServerTest;
import com.torvomex.nongye.server.StandInServer;
import com.torvomex.nongye.ui.home.MainActivity;
import com.torvomex.nongye.ui.home.bonus_point.GainPointActivity;
import com.torvomex.nongye.ui.home.bonus_point.PointShopActivity;

import cn.finalteam.rxgalleryfinal.RxGalleryFinalApi;

import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Method;

/** Shared steps of the older person-screen tests: the way in through the points mall, photos, rows of lists. */
final class PersonSteps {
    private PersonSteps() {
    }

    /** Tests that start at the app's start and go through the points mall. */
    abstract static class Start extends ServerTest {
        /**
         * main is kept so that pointShop launches the app only once per test. gain is set by
         * task() and reused by again().
         */
        MainActivity main;
        GainPointActivity gain;

        /** (launch unless done) -> 全部's service entry 积分商城 (server-named, CommonUtils.jumpCustomActivity) -> PointShopActivity. */
        PointShopActivity pointShop() throws Exception {
            if (main == null) main = launch();
            return next(tapService(all(main), "积分商城"), PointShopActivity.class);
        }

        /** Points mall -> 赚积分 -> the 现在就去 of the data file's task with this name -> the screen its mark opens. */
        <T extends Activity> T task(String name, Class<T> screen) throws Exception {
            PointShopActivity shop = pointShop();
            tap(shop, R.id.bonus_gainpoint);
            gain = next(shop, GainPointActivity.class);
            return again(name, screen);
        }

        /** The task's 现在就去 (again) on the task list that task() opened -> the screen it opens. */
        <T extends Activity> T again(String name, Class<T> screen) throws Exception {
            PersonSteps.shows(gain, R.id.recyclerView, name);
            // The task row is found by its name, not its position, and then its 现在就去 button is
            // tapped.
            click(row(find(gain.findViewById(R.id.recyclerView), name)).findViewById(R.id.item_bt));
            return next(gain, screen);
        }

        /** The app's start with the 我的 tab opened once, then back on the home tab. */
        void mineTabOpened() throws Exception {
            // This relaunches and replaces main, leaving it on the home tab after the 我的 tab has
            // been shown once.
            main = launch();
            tap(main, R.id.btn_mine);
            tap(main, R.id.btn_home);
        }
    }

    /** The camera stand-in starts nothing: the test takes the photo where openZKCamera pointed and hands the camera's result to the screen. */
    static void takePhoto(Activity a) throws Exception {
        // The file is written where openZKCamera pointed, which is the path the screen's result
        // handler is given the photo by.
        File f = RxGalleryFinalApi.fileImagePath;
        f.getParentFile().mkdirs();
        // A 40x30 solid bitmap saved as PNG gives the screen a real image file to upload.
        Bitmap bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(0xFF2E7D32);
        try (FileOutputStream out = new FileOutputStream(f)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // onActivityResult is protected, so it is reached by reflection. 19001 goes in as the
        // request code and the data intent is null, because the photo travels by the file.
        Method m = Activity.class.getDeclaredMethod("onActivityResult", int.class, int.class, android.content.Intent.class);
        m.setAccessible(true);
        m.invoke(a, 19001, Activity.RESULT_OK, null);
        // This runs what the result handler posted, so the upload has started before the caller
        // waits.
        ServerTest.idle();
    }

    /** Taps the photo slot of the page, takes the photo and waits until its upload answered. */
    static void photo(Activity a, View page, int slot, Object form, String uploadedField) throws Exception {
        ServerTest.click(page.findViewById(slot));
        takePhoto(a);
        // The form's field is looked up by name, so renaming it in the form breaks this wait.
        ServerTest.idleUntil(() -> ReflectionHelpers.getField(form, uploadedField) != null);
    }

    /** The fragment of this type that the screen holds. */
    @SuppressWarnings("unchecked")
    static <T extends Fragment> T fragment(Activity a, Class<T> type) {
        // This searches the platform FragmentManager, not the support one, and returns the first
        // fragment of the type.
        for (Fragment f : a.getFragmentManager().getFragments()) {
            if (type.isInstance(f)) return (T) f;
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    /** The row at this adapter position of the list under the view, once the screen is laid out. */
    static View row(Activity a, View list, int position) throws Exception {
        // This finds the first RecyclerView under the view.
        RecyclerView rv = ServerTest.first(list, RecyclerView.class);
        ServerTest.idleUntil(() -> {
            // Each poll lays the screen out so rows get bound. A row that never gets a holder ends
            // the wait with "no row N".
            ServerTest.frame(a);
            return rv.getAdapter() != null && rv.findViewHolderForAdapterPosition(position) != null;
        }, () -> "no row " + position);
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * The stand-in answers at once; on a device the screen is laid out before the answer comes.
     * Screens that fill a list header from the answer need that order, so this path answers late.
     */
    static void answerLate(StandInServer server, String path) {
        // The existing handler is wrapped, not replaced, so calling this twice on a path stacks
        // the delays to 1000 ms.
        final StandInServer.Handler h = server.routes.get(path);
        server.routes.put(path, req -> {
            try {
                Thread.sleep(500);
            } catch (InterruptedException e) {
                // An interrupt ends the sleep early but still answers, and the interrupt flag is
                // kept set.
                Thread.currentThread().interrupt();
            }
            return h.handle(req);
        });
    }

    /** Waits until the list under the view shows this text somewhere. */
    static void shows(Activity a, int list, String text) throws Exception {
        ServerTest.idleUntil(() -> {
            ServerTest.frame(a);
            // All text under the list counts, including a header's text. The failure message lists
            // everything that was shown.
            return ServerTest.texts(a.findViewById(list)).contains(text);
        }, () -> text + " not shown in " + ServerTest.texts(a.findViewById(list)));
    }
}
