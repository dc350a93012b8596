package com.torvomex.nongye.home;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.torvomex.nongye.ServerTest;

/** Shared steps of the home tests: laying out a tall screen, rows of its lists, what it started. */
final class Home {
    private Home() {
    }

    /** A tall screen, so that the home page's lists show all their rows. */
    static final String TALL = "w360dp-h3000dp";

    /** Lays the view tree out on a tall screen, with the main looper run before and after, so that lists and pagers create their rows. */
    static void layout(View root) {
        // Runs pending work first, so that posted adapter updates are in before measuring.
        ServerTest.idle();
        ServerTest.layout(root);
        // Runs what the layout posted, such as pager and list row creation.
        ServerTest.idle();
    }

    static void layout(Activity a) {
        layout(a.getWindow().getDecorView());
    }

    /** The row at this adapter position, scrolled into view. */
    static View rowAt(View root, View easyRecyclerView, int position) {
        RecyclerView list = ServerTest.first(easyRecyclerView, RecyclerView.class);
        // A row that has not been laid out has no view holder, so it is scrolled to and laid out
        // first.
        list.scrollToPosition(position);
        layout(root);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The activities started from a so far are forgotten; returns the last one. */
    static Intent lastStarted(Activity a) {
        Intent last = null;
        // Drains the queue of started intents; later calls see only what was started after this
        // one.
        for (Intent i; (i = shadowOf(a).getNextStartedActivity()) != null; ) last = i;
        return last;
    }
}
