package com.torvomex.nongye.account;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.google.gson.Gson;
import com.torvomex.nongye.base.MyApplication;
import com.torvomex.nongye.models.user.UserInfoModel;
import com.torvomex.nongye.server.StandInServer;
import com.torvomex.nongye.utils.UserInfoUtils;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/** Shared steps of the account tests: users on the stand-in, typing, clicking, dialogs. */
final class Accounts {
    private Accounts() {
    }

    /** A registered user (from the data file's new-user record) with this phone and password. */
    static Map<String, Object> user(StandInServer server, String phone, String password, String showTag) {
        Map<String, Object> u = new LinkedHashMap<>(server.list("newUser").get(0));
        u.put("phone", phone);
        u.put("name", phone);
        u.put("password", password);
        u.put("show_tag", showTag);
        u.put("token", UUID.randomUUID().toString());
        return server.add("user", u);
    }

    /** A user who is logged in: stores what LoginActivity stores after pwdLogin. */
    static Map<String, Object> loggedIn(StandInServer server, String phone, String password) {
        Map<String, Object> u = user(server, phone, password, "0");
        Gson gson = new Gson();
        UserInfoModel model = gson.fromJson(gson.toJson(u), UserInfoModel.class);
        UserInfoUtils.saveInfo(RuntimeEnvironment.getApplication(), Collections.singletonList(model));
        return u;
    }

    /** MainActivity has filled the region table from cityList (it does this at start). */
    static boolean citiesLoaded() {
        return MyApplication.getInstances().getDaoSession().getCityDao().count() > 0;
    }

    /** A photo in the device's picture folder, where the gallery stand-in picks from. */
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

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Clicks the view showing this text in the dialog shown last. */
    static void clickInDialog(String text) {
        View v = find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), text);
        if (v == null) throw new AssertionError("no \"" + text + "\" in the dialog");
        v.performClick();
        idle();
    }

    /** Picks the item at this position of the list in the dialog shown last (sheet, region picker). */
    static void pickInDialog(int position) {
        ListView list = (ListView) first(ShadowDialog.getLatestDialog().getWindow().getDecorView(), ListView.class);
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
        idle();
    }

    /** Chooses the option at this position in the options picker shown last and confirms. */
    static void chooseOption(int position) {
        NumberPicker picker = (NumberPicker) first(ShadowDialog.getLatestDialog().getWindow().getDecorView(), NumberPicker.class);
        picker.setValue(position);
        clickInDialog("确定");
    }

    /** The options of the options picker shown last. */
    static List<String> options() {
        NumberPicker picker = (NumberPicker) first(ShadowDialog.getLatestDialog().getWindow().getDecorView(), NumberPicker.class);
        String[] values = picker == null ? null : picker.getDisplayedValues();
        return values == null ? Collections.<String>emptyList() : java.util.Arrays.asList(values);
    }

    /** The texts of the dialog shown last, when it is showing ("" otherwise). */
    static String dialogText() {
        Dialog d = ShadowDialog.getLatestDialog();
        if (d == null || !d.isShowing()) return "";
        StringBuilder sb = new StringBuilder();
        collect(d.getWindow().getDecorView(), sb);
        return sb.toString();
    }

    /** The requests that show a progress dialog have answered. */
    static boolean progressClosed() {
        Dialog d = ShadowDialog.getLatestDialog();
        return d instanceof android.app.ProgressDialog && !d.isShowing();
    }

    static View first(View v, Class<?> type) {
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
