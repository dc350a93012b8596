package com.torvomex.nongye.home;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.Gson;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.torvomex.nongye.models.user.UserInfoModel;
import com.torvomex.nongye.server.StandInServer;
import com.torvomex.nongye.utils.UserInfoUtils;

import org.robolectric.RuntimeEnvironment;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

/** Shared steps of the home tests: a logged-in user, laying out and finding views. */
final class Home {
    private Home() {
    }

    /** A tall screen, so that the home page's lists show all their rows. */
    static final String TALL = "w360dp-h3000dp";

    /** A user on the stand-in who is logged in (stores what LoginActivity stores). */
    static Map<String, Object> login(StandInServer server, String phone, String usertype) {
        Map<String, Object> u = new LinkedHashMap<>(server.list("newUser").get(0));
        u.put("phone", phone);
        u.put("name", phone);
        u.put("usertype", usertype);
        u.put("token", "tk" + phone);
        server.add("user", u);
        Gson gson = new Gson();
        UserInfoModel m = gson.fromJson(gson.toJson(u), UserInfoModel.class);
        UserInfoUtils.saveInfo(RuntimeEnvironment.getApplication(), Collections.singletonList(m));
        return u;
    }

    /** Measures and lays out the view tree on a tall screen so that lists and pagers create their rows. */
    static void layout(View root) {
        shadowOf(Looper.getMainLooper()).idle();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 6000);
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void layout(Activity a) {
        layout(a.getWindow().getDecorView());
    }

    /** The first view under root showing exactly this text, or null. */
    static TextView text(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())
                && root.getVisibility() == View.VISIBLE) return (TextView) root;
        if (root instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) root;
            for (int i = 0; i < g.getChildCount(); i++) {
                TextView t = text(g.getChildAt(i), text);
                if (t != null) return t;
            }
        }
        return null;
    }

    /** The list inside an EasyRecyclerView (or the view itself). */
    static RecyclerView list(View v) {
        if (v instanceof RecyclerView) return (RecyclerView) v;
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                RecyclerView r = list(g.getChildAt(i));
                if (r != null) return r;
            }
        }
        return null;
    }

    /** Items in the RecyclerArrayAdapter of an EasyRecyclerView (0 before it has one). */
    static int count(View easyRecyclerView) {
        RecyclerView.Adapter a = list(easyRecyclerView).getAdapter();
        return a == null ? 0 : ((RecyclerArrayAdapter) a).getCount();
    }

    /** The list row that holds this view. */
    static View row(View inRow) {
        View v = inRow;
        while (!(v.getParent() instanceof RecyclerView)) v = (View) v.getParent();
        return v;
    }

    /** The row at this adapter position, scrolled into view. */
    static View rowAt(View root, View easyRecyclerView, int position) {
        list(easyRecyclerView).scrollToPosition(position);
        layout(root);
        return list(easyRecyclerView).findViewHolderForAdapterPosition(position).itemView;
    }

    /** Taps the list row that shows this text under root. */
    static void tapRow(View root, String text) {
        row(text(root, text)).performClick();
    }

    /** The activities started from a so far are forgotten; returns the last one. */
    static Intent lastStarted(Activity a) {
        Intent last = null;
        for (Intent i; (i = shadowOf(a).getNextStartedActivity()) != null; ) last = i;
        return last;
    }
}
