package com.torvomex.nongye;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.google.gson.Gson;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.orhanobut.hawk.Hawk;
import com.torvomex.nongye.models.user.UserInfoModel;
import com.torvomex.nongye.retrofit.http.Url;
import com.torvomex.nongye.server.StandInServer;
import com.torvomex.nongye.ui.home.HomeMoreActivity;
import com.torvomex.nongye.ui.home.MainActivity;
import com.torvomex.nongye.utils.UserInfoUtils;

import butterknife.internal.DebouncingOnClickListener;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.Callable;

/** Starts the backend stand-in in-process on a free port and points the app at it. */
@RunWith(RobolectricTestRunner.class)
public abstract class ServerTest {
    protected StandInServer server;

    @Before
    public void startServer() throws Exception {
        // ButterKnife's click guard is re-armed by a runnable on the main looper; a test that ends
        // right after a click leaves it disarmed for the next test.
        Field guard = DebouncingOnClickListener.class.getDeclaredField("enabled");
        guard.setAccessible(true);
        guard.set(null, true);
        server = new StandInServer(StandInServer.DATA_FILE);
        System.setProperty(Url.SERVER_PROPERTY, server.start(0));
    }

    private final List<ActivityController<?>> screens = new ArrayList<>();

    /** The app's start: the launcher MainActivity on its home tab, once its start-up data is in. */
    protected MainActivity launch() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE, Manifest.permission.CAMERA);
        MainActivity main = screen(MainActivity.class, new Intent());
        idleUntil(() -> Hawk.contains("forbid_rules") && Hawk.contains("category"));
        return main;
    }

    /** 首页 -> the 更多功能 row's 全部: HomeMoreActivity, which lists every service of the server's list by group. */
    protected HomeMoreActivity all(MainActivity main) throws Exception {
        click(row(waitFor(main, main.findViewById(R.id.easyrecycleview_more), "全部")));
        return next(main, HomeMoreActivity.class);
    }

    /** On 全部: scrolls its groups until the service with this name shows and taps it (CommonUtils.jumpCustomActivity); returns the 全部 screen. */
    protected static HomeMoreActivity tapService(HomeMoreActivity all, String name) throws Exception {
        RecyclerView groups = first(all.findViewById(R.id.easyrecycleview_bottom), RecyclerView.class);
        int[] group = {0};
        idleUntil(() -> {
            frame(all);
            if (find(groups, name) != null) return true;
            if (groups.getAdapter() != null && group[0] < groups.getAdapter().getItemCount()) groups.scrollToPosition(group[0]++);
            return false;
        }, () -> "no service " + name + " under 全部");
        click(row(find(groups, name)));
        return all;
    }

    /** launch -> 全部 -> the service with this name; returns the 全部 screen that started its screen. */
    protected HomeMoreActivity fromAll(String name) throws Exception {
        return tapService(all(launch()), name);
    }

    /** Taps a view of the screen as click() does and lets the main looper run (ButterKnife re-arms its guard there). */
    protected static void tap(Activity a, int id) {
        click(a.findViewById(id));
    }

    /** Starts the screen that `from` asked for, with the extras it put in. */
    protected <T extends Activity> T next(Activity from, Class<T> screen) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (intent == null || !screen.getName().equals(intent.getComponent().getClassName())) {
            throw new AssertionError(screen.getSimpleName() + " was not started, got " + intent);
        }
        return screen(screen, intent);
    }

    /** Waits until `from` has asked for this screen; the intent stays queued for next(). */
    protected static void waitStarted(Activity from, Class<? extends Activity> screen) throws Exception {
        idleUntil(() -> {
            Intent i = shadowOf(from).peekNextStartedActivity();
            return i != null && screen.getName().equals(i.getComponent().getClassName());
        });
    }

    /** Creates a screen with the intent the app gave it; it is destroyed after the test. */
    protected <T extends Activity> T screen(Class<T> screen, Intent intent) {
        ActivityController<T> c = Robolectric.buildActivity(screen, intent).setup();
        screens.add(c);
        return c.get();
    }

    @After
    public void stopServer() {
        for (ActivityController<?> c : screens) {
            if (!c.get().isDestroyed()) {
                c.pause().stop().destroy();
            }
        }
        server.stop();
        System.clearProperty(Url.SERVER_PROPERTY);
    }

    /** Runs the main looper until the condition holds (requests answer on worker threads). */
    public static void idleUntil(Callable<Boolean> condition) throws Exception {
        idleUntil(condition, () -> "");
    }

    /** idleUntil that tells what the screen showed when it timed out. */
    public static void idleUntil(Callable<Boolean> condition, Callable<String> shown) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.call()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out " + shown.call());
            }
            Thread.sleep(20);
            idle();
        }
    }

    // ---- steps the area tests share ----

    /** 回复 on a comment of the screen's list, then et_comment and tv_publish: the reply shows under it and is stored against it. */
    protected void replyTo(Activity a, String comment, String reply) throws Exception {
        View list = a.findViewById(R.id.easyrecycleview);
        click(row(waitFor(a, list, comment)).findViewById(R.id.tv_back));
        ((EditText) a.findViewById(R.id.et_comment)).setText(reply);
        click(a.findViewById(R.id.tv_publish));
        waitFor(a, list, reply);
        assertEquals(server.find("social_comment", "content", comment).get("id"), server.find("social_comment", "content", reply).get("pid"));
    }

    /** Calls a stand-in route as the user with this token; returns the route's answer. */
    protected Object call(String route, String token, String... kv) throws Exception {
        StandInServer.Request req = new StandInServer.Request();
        req.form.put("token", token);
        for (int i = 0; i < kv.length; i += 2) req.form.put(kv[i], kv[i + 1]);
        return server.routes.get(route).handle(req);
    }

    /** A user of the stand-in with this phone (name 用户 + phone, token tk + phone); returns the token. */
    protected String user(String phone) {
        return (String) registered(server, "phone", phone, "name", "用户" + phone, "usertype", "1", "token", "tk" + phone).get("token");
    }

    /** The same user, logged in as LoginActivity stores it; returns the token. */
    protected String login(String phone) {
        String token = user(phone);
        logIn(server.find("user", "token", token));
        return token;
    }

    /** A registered user (the data file's new-user record, name 张三, a phone of its own, then these fields). */
    public static Map<String, Object> registered(StandInServer server, String... fields) {
        Map<String, Object> u = new LinkedHashMap<>(server.list("newUser").get(0));
        u.put("phone", String.valueOf(13900000001L + server.list("user").size()));
        u.put("name", "张三");
        u.put("password", "abc123");
        u.put("token", UUID.randomUUID().toString());
        for (int i = 0; i + 1 < fields.length; i += 2) u.put(fields[i], fields[i + 1]);
        return server.add("user", u);
    }

    /** A registered user, logged in as LoginActivity stores it. */
    public static Map<String, Object> loggedIn(StandInServer server, String... fields) {
        return logIn(registered(server, fields));
    }

    private static Map<String, Object> logIn(Map<String, Object> u) {
        Gson gson = new Gson();
        UserInfoUtils.saveInfo(RuntimeEnvironment.getApplication(),
                Collections.singletonList(gson.fromJson(gson.toJson(u), UserInfoModel.class)));
        return u;
    }

    /** A photo in the device's picture folder, where the gallery stand-in picks from. */
    public static void photoOnDevice(String name) throws Exception {
        File dir = RuntimeEnvironment.getApplication().getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        dir.mkdirs();
        Bitmap bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(0xFF2E7D32);
        try (FileOutputStream out = new FileOutputStream(new File(dir, name))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    public static void type(View root, int id, String text) {
        ((EditText) root.findViewById(id)).setText(text);
    }

    public static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    public static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** Lays the tree out on a tall screen (1080 x 6000), so that lists and pagers make their rows. */
    public static void layout(View root) {
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 6000);
    }

    /** A frame (what views posted for the next frame runs) and a layout pass of the whole screen. */
    public static void frame(Activity screen) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(17));
        layout(screen.getWindow().getDecorView());
    }

    /**
     * A finger drags this list down from its top and lifts; the spinner moves to its place (200 ms) and the list's
     * refresh starts. Robolectric runs the spinner's animation without telling the view that it ended, so that call,
     * which starts the refresh on a device, is made here.
     */
    public static void pull(Activity screen, View list) throws Exception {
        SwipeRefreshLayout swipe = first(list, SwipeRefreshLayout.class);
        long t = SystemClock.uptimeMillis();
        int[] y = {0, 100, 400, 800, 1200, 1200};
        int[] action = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_MOVE,
                MotionEvent.ACTION_MOVE, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP};
        for (int i = 0; i < y.length; i++) {
            MotionEvent e = MotionEvent.obtain(t, t + i * 16, action[i], swipe.getWidth() / 2f, y[i], 0);
            swipe.dispatchTouchEvent(e);
            e.recycle();
        }
        if (!swipe.isRefreshing()) throw new AssertionError("the pull did not refresh " + list);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        Method ended = View.class.getDeclaredMethod("onAnimationEnd");
        ended.setAccessible(true);
        for (int i = 0; i < swipe.getChildCount(); i++) {
            if (!(swipe.getChildAt(i) instanceof RecyclerView)) ended.invoke(swipe.getChildAt(i)); // the spinner
        }
    }

    /** The first view of this type under root (root included), or null. */
    @SuppressWarnings("unchecked")
    public static <T> T first(View root, Class<T> type) {
        if (type.isInstance(root)) return (T) root;
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            T f = first(((ViewGroup) root).getChildAt(i), type);
            if (f != null) return f;
        }
        return null;
    }

    /** The first shown TextView under root with exactly this text, or null. */
    public static TextView find(View root, String text) {
        return find(root, text, false);
    }

    private static TextView find(View root, String text, boolean part) {
        if (root instanceof TextView && root.isShown()) {
            String t = ((TextView) root).getText().toString();
            if (part ? t.contains(text) : t.equals(text)) return (TextView) root;
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            TextView f = find(((ViewGroup) root).getChildAt(i), text, part);
            if (f != null) return f;
        }
        return null;
    }

    public static boolean shows(View root, String text) {
        return find(root, text) != null;
    }

    public static boolean shows(Activity screen, String text) {
        return shows(screen.getWindow().getDecorView(), text);
    }

    /** Lays the screen out and lets it run a frame at a time until a view under root shows this text. */
    public static TextView waitFor(Activity screen, View root, String text) throws Exception {
        return waitFor(screen, root, text, false);
    }

    public static TextView waitFor(Activity screen, String text) throws Exception {
        return waitFor(screen, screen.getWindow().getDecorView(), text, false);
    }

    /** As waitFor, for a view whose text holds this part (list rows join several fields). */
    public static TextView waitForPart(Activity screen, String part) throws Exception {
        return waitFor(screen, screen.getWindow().getDecorView(), part, true);
    }

    private static TextView waitFor(Activity screen, View root, String text, boolean part) throws Exception {
        TextView[] shown = new TextView[1];
        idleUntil(() -> {
            frame(screen); // before answers are handled, as on a device, where a frame comes first
            idle();
            return (shown[0] = find(root, text, part)) != null;
        }, () -> "nothing shows " + text + ": " + texts(root));
        return shown[0];
    }

    /** Clicks the view showing this text, or the clickable view holding it (a list row, a tab, a grid cell). */
    public static void tap(Activity screen, View root, String text) throws Exception {
        click(waitFor(screen, root, text));
    }

    public static void tap(Activity screen, String text) throws Exception {
        click(waitFor(screen, text));
    }

    public static void tapPart(Activity screen, String part) throws Exception {
        click(waitForPart(screen, part));
    }

    /** Clicks the list row (a service grid cell, a task) that shows this text once the screen shows it; returns the screen. */
    public static <T extends Activity> T tapRow(T screen, String text) throws Exception {
        click(row(waitFor(screen, text)));
        return screen;
    }

    /** Clicks the view, or the clickable view holding it, as a finger does: only one that shows with a width and
     *  height after a layout pass; then lets the main looper run. */
    public static void click(View v) {
        while (!v.isClickable()) v = (View) v.getParent();
        layout(v.getRootView());
        if (!v.isShown() || v.getWidth() == 0 || v.getHeight() == 0) {
            throw new AssertionError("can't tap " + v + ": " + (v.isShown() ? "no size" : "not shown"));
        }
        v.performClick();
        idle();
    }

    /** Stores a record made of key/value pairs in the stand-in. */
    public static Map<String, Object> record(StandInServer server, String collection, Object... pairs) {
        Map<String, Object> r = new LinkedHashMap<>();
        for (int i = 0; i + 1 < pairs.length; i += 2) r.put((String) pairs[i], pairs[i + 1]);
        return server.add(collection, r);
    }

    /** The texts shown under root, each followed by "|". */
    public static String texts(View root) {
        if (!root.isShown()) return "";
        StringBuilder b = new StringBuilder();
        if (root instanceof TextView) b.append(((TextView) root).getText()).append('|');
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            b.append(texts(((ViewGroup) root).getChildAt(i)));
        }
        return b.toString();
    }

    /** The list row (child of a RecyclerView) that holds this view. */
    public static View row(View inRow) {
        View v = inRow;
        while (!(v.getParent() instanceof RecyclerView)) v = (View) v.getParent();
        return v;
    }

    /** Data rows of an EasyRecyclerView list (footer excluded; 0 before it has an adapter). */
    public static int rows(View list) {
        RecyclerView.Adapter a = first(list, RecyclerView.class).getAdapter();
        return a == null ? 0 : ((RecyclerArrayAdapter) a).getCount();
    }

    /** The row at this adapter position of the list under the view, once the list is laid out. */
    public static View row(View list, int position) {
        RecyclerView rv = first(list, RecyclerView.class);
        layout(rv);
        RecyclerView.ViewHolder h = rv.findViewHolderForAdapterPosition(position);
        if (h == null) throw new AssertionError("no row " + position);
        return h.itemView;
    }

    /** The view showing this text in the newest open dialog that has it (a progress dialog may be newer), or null. */
    public static TextView inDialog(String text) {
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--) {
            TextView v = shown.get(i).isShowing() ? find(shown.get(i).getWindow().getDecorView(), text) : null;
            if (v != null) return v;
        }
        return null;
    }

    /** Clicks the view showing this text in an open dialog. */
    public static void clickInDialog(String text) {
        TextView v = inDialog(text);
        if (v == null) throw new AssertionError("no \"" + text + "\" in an open dialog");
        click(v);
    }

    /** The texts of the dialog shown last, when it is showing ("" otherwise). */
    public static String dialogText() {
        Dialog d = ShadowDialog.getLatestDialog();
        return d == null || !d.isShowing() ? "" : texts(d.getWindow().getDecorView());
    }

    /** Chooses the option at this position in the options picker shown last and confirms. */
    public static void chooseOption(int position) {
        first(ShadowDialog.getLatestDialog().getWindow().getDecorView(), NumberPicker.class).setValue(position);
        clickInDialog("确定");
    }

    /** Picks the item at each position of the list dialog shown last, one level after the other (a level may load from the server). */
    public static void pick(int... positions) throws Exception {
        for (int pos : positions) {
            long end = System.currentTimeMillis() + 10000;
            ListView l;
            while ((l = dialogList()) == null || l.getAdapter().getCount() <= pos) {
                if (System.currentTimeMillis() > end) throw new AssertionError("no item " + pos + " in the dialog");
                Thread.sleep(20);
                idle();
            }
            Object shown = l.getAdapter().getItem(0);
            l.performItemClick(l.getAdapter().getView(pos, null, l), pos, pos);
            idle();
            while ((l = dialogList()) != null && l.getAdapter().getCount() > 0 && l.getAdapter().getItem(0) == shown
                    && System.currentTimeMillis() < end) {
                Thread.sleep(20);
                idle();
            }
        }
    }

    private static ListView dialogList() {
        Dialog d = ShadowDialog.getLatestDialog();
        return d == null || !d.isShowing() ? null : first(d.getWindow().getDecorView(), ListView.class);
    }
}
