package com.torvomex.nongye.account;

import android.app.Dialog;
import android.widget.NumberPicker;

import com.torvomex.nongye.ServerTest;
import com.torvomex.nongye.base.MyApplication;
import com.torvomex.nongye.server.StandInServer;

import org.robolectric.shadows.ShadowDialog;

import java.util.Collections;
import java.util.List;
import java.util.Map;

/** Shared steps of the account tests: users on the stand-in, typing, clicking, dialogs. */
final class Accounts {
    private Accounts() {
    }

    /** A registered user (from the data file's new-user record) with this phone and password. */
    static Map<String, Object> user(StandInServer server, String phone, String password, String showTag) {
        // The name starts equal to the phone. show_tag is passed through: IdentityTest uses "1" to
        // reach the tag screen at first login, LoginTest uses "0" to finish at once.
        return ServerTest.registered(server, "phone", phone, "name", phone, "password", password, "show_tag", showTag);
    }

    /** A user who is logged in: stores what LoginActivity stores after pwdLogin. */
    static Map<String, Object> loggedIn(StandInServer server, String phone, String password) {
        // show_tag is always "0" here, as for the users LoginTest logs in without the tag screen.
        return ServerTest.loggedIn(server, "phone", phone, "name", phone, "password", password, "show_tag", "0");
    }

    /** MainActivity has filled the region table from cityList (it does this at start). */
    static boolean citiesLoaded() {
        return MyApplication.getInstances().getDaoSession().getCityDao().count() > 0;
    }

    /** The options of the options picker shown last. */
    static List<String> options() {
        NumberPicker picker = ServerTest.first(ShadowDialog.getLatestDialog().getWindow().getDecorView(), NumberPicker.class);
        // No picker, or one without displayed values, gives an empty list, so a caller polling for
        // an option keeps waiting instead of failing.
        String[] values = picker == null ? null : picker.getDisplayedValues();
        return values == null ? Collections.<String>emptyList() : java.util.Arrays.asList(values);
    }

    /** The requests that show a progress dialog have answered. */
    static boolean progressClosed() {
        Dialog d = ShadowDialog.getLatestDialog();
        // False while the latest dialog is still showing or is not a ProgressDialog, so a poll
        // waits until the progress dialog has closed.
        return d instanceof android.app.ProgressDialog && !d.isShowing();
    }
}
