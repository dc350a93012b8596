package com.torvomex.nongye.older;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Fragment;
import android.graphics.Bitmap;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.torvomex.nongye.R;
import com.torvomex.nongye.ServerTest;
import com.torvomex.nongye.models.user.UserInfoModel;
import com.torvomex.nongye.server.StandInServer;
import com.torvomex.nongye.ui.home.MainActivity;
import com.torvomex.nongye.ui.home.bonus_point.GainPointActivity;
import com.torvomex.nongye.ui.home.bonus_point.PointShopActivity;
import com.torvomex.nongye.utils.UserInfoUtils;

import cn.finalteam.rxgalleryfinal.RxGalleryFinalApi;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Method;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

/** Shared steps of the older person-screen tests: a logged-in user, typing, reading lists. */
final class PersonSteps {
    private PersonSteps() {
    }

    /** Tests that start at the app's start and go through the points mall. */
    abstract static class Start extends ServerTest {
        /** launch -> home tab's service entry 积分商城 (server-named, CommonUtils.jumpCustomActivity) -> PointShopActivity. */
        PointShopActivity pointShop() throws Exception {
            return next(service(launch(), "积分商城"), PointShopActivity.class);
        }

        /** The stand-in lists a task with this mark; points mall -> 赚积分 -> the task's 现在就去 -> the screen it opens. */
        <T extends Activity> T task(String name, String mark, Class<T> screen) throws Exception {
            Map<String, Object> t = new LinkedHashMap<>();
            t.put("ir_id", "9" + mark);
            t.put("ir_name", name);
            t.put("ir_score", "20");
            t.put("ir_mark", mark);
            t.put("is_done", "0");
            server.add("scoreTask", t);
            PointShopActivity shop = pointShop();
            tap(shop, R.id.bonus_gainpoint);
            GainPointActivity gain = next(shop, GainPointActivity.class);
            shows(gain, R.id.recyclerView, name);
            View row = withText(gain.findViewById(R.id.recyclerView), name);
            while (!(row.getParent() instanceof RecyclerView)) row = (View) row.getParent();
            press(row, R.id.item_bt);
            return next(gain, screen);
        }
    }

    /** A registered user (data file's new-user record plus these fields), logged in as LoginActivity does. */
    static Map<String, Object> loggedIn(StandInServer server, String... fields) {
        Map<String, Object> u = new LinkedHashMap<>(server.list("newUser").get(0));
        u.put("phone", "13700000001");
        u.put("name", "李四");
        u.put("password", "abc123");
        u.put("token", UUID.randomUUID().toString());
        for (int i = 0; i + 1 < fields.length; i += 2) u.put(fields[i], fields[i + 1]);
        server.add("user", u);
        Gson gson = new Gson();
        UserInfoModel model = gson.fromJson(gson.toJson(u), UserInfoModel.class);
        UserInfoUtils.saveInfo(RuntimeEnvironment.getApplication(), Collections.singletonList(model));
        return u;
    }

    static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    static void type(View v, int id, String text) {
        ((EditText) v.findViewById(id)).setText(text);
    }

    /** Clicks a view of a page and lets the main looper run (ButterKnife re-arms its guard there). */
    static void press(View page, int id) {
        page.findViewById(id).performClick();
        idle();
    }

    static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lays the screen out so that lists bind their rows. */
    static void layout(Activity a) {
        View root = a.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 4000);
        idle();
    }

    /** All texts under the view, joined by "|". */
    static String texts(View v) {
        StringBuilder b = new StringBuilder();
        collect(v, b);
        return b.toString();
    }

    private static void collect(View v, StringBuilder b) {
        if (v instanceof TextView) b.append(((TextView) v).getText()).append('|');
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), b);
        }
    }

    /** The RecyclerView inside an EasyRecyclerView (or the view itself). */
    static RecyclerView recycler(View v) {
        if (v instanceof RecyclerView) return (RecyclerView) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                RecyclerView r = recycler(((ViewGroup) v).getChildAt(i));
                if (r != null) return r;
            }
        }
        return null;
    }

    /** The camera stand-in starts nothing: the test takes the photo where openZKCamera pointed and hands the camera's result to the screen. */
    static void takePhoto(Activity a) throws Exception {
        File f = RxGalleryFinalApi.fileImagePath;
        f.getParentFile().mkdirs();
        Bitmap bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(0xFF2E7D32);
        try (FileOutputStream out = new FileOutputStream(f)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Method m = Activity.class.getDeclaredMethod("onActivityResult", int.class, int.class, android.content.Intent.class);
        m.setAccessible(true);
        m.invoke(a, 19001, Activity.RESULT_OK, null);
        idle();
    }

    /** Taps the photo slot of the page, takes the photo and waits until its upload answered. */
    static void photo(Activity a, View page, int slot, Object form, String uploadedField) throws Exception {
        page.findViewById(slot).performClick();
        idle();
        takePhoto(a);
        long end = System.currentTimeMillis() + 10000;
        while (field(form, uploadedField) == null) {
            if (System.currentTimeMillis() > end) throw new AssertionError("upload timed out");
            Thread.sleep(20);
            idle();
        }
    }

    static Object field(Object o, String name) throws Exception {
        for (Class<?> c = o.getClass(); c != null; c = c.getSuperclass()) {
            try {
                Field f = c.getDeclaredField(name);
                f.setAccessible(true);
                return f.get(o);
            } catch (NoSuchFieldException e) {
                // look in the superclass
            }
        }
        throw new NoSuchFieldException(name);
    }

    /** The fragment of this type that the screen holds. */
    @SuppressWarnings("unchecked")
    static <T extends Fragment> T fragment(Activity a, Class<T> type) {
        for (Fragment f : a.getFragmentManager().getFragments()) {
            if (type.isInstance(f)) return (T) f;
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    /** Once the selector dialog shown last has its items, picks the one at this position. */
    static void pickInDialog(int position) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        ListView list;
        while ((list = listIn(ShadowDialog.getLatestDialog().getWindow().getDecorView())) == null
                || list.getAdapter().getCount() <= position) {
            if (System.currentTimeMillis() > end) throw new AssertionError("no items in the dialog");
            Thread.sleep(20);
            idle();
        }
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
        idle();
    }

    private static ListView listIn(View v) {
        if (v instanceof ListView) return (ListView) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                ListView l = listIn(((ViewGroup) v).getChildAt(i));
                if (l != null) return l;
            }
        }
        return null;
    }

    /** Clicks the view showing this text in the dialog shown last. */
    static void pressInDialog(String text) {
        View v = withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), text);
        if (v == null) throw new AssertionError("no " + text + " in the dialog");
        v.performClick();
        idle();
    }

    static View withText(View v, String text) {
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View t = withText(((ViewGroup) v).getChildAt(i), text);
                if (t != null) return t;
            }
        }
        return null;
    }

    /** The row at this adapter position of the list under the view, once the screen is laid out. */
    static View row(Activity a, View list, int position) throws Exception {
        RecyclerView rv = recycler(list);
        long end = System.currentTimeMillis() + 10000;
        while (rv.getAdapter() == null || rv.findViewHolderForAdapterPosition(position) == null) {
            if (System.currentTimeMillis() > end) throw new AssertionError("no row " + position);
            Thread.sleep(20);
            layout(a);
        }
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * The stand-in answers at once; on a device the screen is laid out before the answer comes.
     * Screens that fill a list header from the answer need that order, so this path answers late.
     */
    static void answerLate(StandInServer server, String path) {
        final StandInServer.Handler h = server.routes.get(path);
        server.routes.put(path, req -> {
            try {
                Thread.sleep(500);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            return h.handle(req);
        });
    }

    /** Taps the home tab's service entry with this name (CommonUtils.jumpCustomActivity opens its screen). */
    static MainActivity service(MainActivity main, String name) throws Exception {
        View root = main.getWindow().getDecorView();
        long end = System.currentTimeMillis() + 10000;
        View v;
        while (true) {
            root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY));
            root.layout(0, 0, 1080, 6000);
            if ((v = withText(root, name)) != null) break;
            if (System.currentTimeMillis() > end) throw new AssertionError("no service " + name);
            Thread.sleep(20);
            idle();
        }
        while (!(v.getParent() instanceof RecyclerView)) v = (View) v.getParent();
        v.performClick();
        idle();
        return main;
    }

    /** Waits until the list under the view shows this text somewhere. */
    static void shows(Activity a, int list, String text) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (!texts(a.findViewById(list)).contains(text)) {
            if (System.currentTimeMillis() > end) throw new AssertionError(text + " not shown in " + texts(a.findViewById(list)));
            Thread.sleep(20);
            layout(a);
        }
    }


    /** A photo in the device's picture folder, where the gallery stand-in picks from. */
    static void photoOnDevice(String name) throws Exception {
        File dir = RuntimeEnvironment.getApplication().getExternalFilesDir(android.os.Environment.DIRECTORY_PICTURES);
        dir.mkdirs();
        Bitmap bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(0xFF2E7D32);
        try (FileOutputStream out = new FileOutputStream(new File(dir, name))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
