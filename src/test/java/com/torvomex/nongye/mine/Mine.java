package com.torvomex.nongye.mine;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.os.Environment;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.google.gson.Gson;
import com.torvomex.nongye.R;
import com.torvomex.nongye.ui.home.MainActivity;
import com.torvomex.nongye.ui.home.NewMainFragment;
import com.torvomex.nongye.models.user.UserInfoModel;
import com.torvomex.nongye.server.StandInServer;
import com.torvomex.nongye.utils.UserInfoUtils;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

/** Shared steps of the mine-tab tests: a logged-in user, the mine tab of the launched app, typing, clicking, dialogs. */
final class Mine {
    private Mine() {
    }

    /** A registered user (data file's new-user record plus these fields), logged in as LoginActivity does. */
    static Map<String, Object> loggedIn(StandInServer server, String... fields) {
        Map<String, Object> u = new LinkedHashMap<>(server.list("newUser").get(0));
        u.put("phone", "13900000001");
        u.put("name", "张三");
        u.put("password", "abc123");
        u.put("token", UUID.randomUUID().toString());
        for (int i = 0; i + 1 < fields.length; i += 2) u.put(fields[i], fields[i + 1]);
        server.add("user", u);
        Gson gson = new Gson();
        UserInfoModel model = gson.fromJson(gson.toJson(u), UserInfoModel.class);
        UserInfoUtils.saveInfo(RuntimeEnvironment.getApplication(), Collections.singletonList(model));
        return u;
    }

    /** MainActivity's fourth tab (NewMainFragment): taps 我的 and returns the tab's view. */
    static View tab(MainActivity main) {
        main.findViewById(R.id.btn_mine).performClick();
        idle();
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof NewMainFragment) return f.getView();
        }
        throw new AssertionError("no mine tab");
    }

    /** Taps this entry of the mine tab; the screen it opens is the next one main started. */
    static MainActivity open(MainActivity main, int entry) {
        View tab = tab(main);
        shadowOf(main).clearNextStartedActivities();
        tab.findViewById(entry).performClick();
        idle();
        return main;
    }

    static void photoOnDevice(String name) throws Exception {
        File dir = RuntimeEnvironment.getApplication().getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        dir.mkdirs();
        Bitmap bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(0xFF2E7D32);
        try (FileOutputStream out = new FileOutputStream(new File(dir, name))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The texts of the dialog shown last, when it is showing ("" otherwise). */
    static String dialogText() {
        Dialog d = ShadowDialog.getLatestDialog();
        if (d == null || !d.isShowing()) return "";
        StringBuilder sb = new StringBuilder();
        collect(d.getWindow().getDecorView(), sb);
        return sb.toString();
    }

    /** Picks the item at this position of the list in the dialog shown last (region picker). */
    static void pickInDialog(int position) {
        ListView list = (ListView) first(ShadowDialog.getLatestDialog().getWindow().getDecorView(), ListView.class);
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
        idle();
    }

    /** Chooses the option at this position in the options picker shown last and confirms. */
    static void chooseOption(int position) {
        View root = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        ((NumberPicker) first(root, NumberPicker.class)).setValue(position);
        View ok = find(root, "确定");
        ok.performClick();
        idle();
    }

    /** Clicks the row at this position of the first RecyclerView under the view. */
    static void clickRow(View root, int position) {
        RecyclerView rv = recycler(root);
        rv.findViewHolderForAdapterPosition(position).itemView.performClick();
        idle();
    }

    static RecyclerView recycler(View root) {
        return (RecyclerView) first(root, RecyclerView.class);
    }

    /** The texts shown anywhere under the view. */
    static String texts(View v) {
        StringBuilder sb = new StringBuilder();
        collect(v, sb);
        return sb.toString();
    }

    private static View first(View v, Class<?> type) {
        if (type.isInstance(v)) return v;
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                View f = first(g.getChildAt(i), type);
                if (f != null) return f;
            }
        }
        return null;
    }

    private static View find(View v, String text) {
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) return v;
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                View f = find(g.getChildAt(i), text);
                if (f != null) return f;
            }
        }
        return null;
    }

    private static void collect(View v, StringBuilder sb) {
        if (v instanceof TextView) sb.append(((TextView) v).getText()).append('\n');
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) collect(g.getChildAt(i), sb);
        }
    }
}
