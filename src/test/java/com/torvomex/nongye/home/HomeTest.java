package com.torvomex.nongye.home;

import android.support.v4.app.Fragment;
import android.view.View;

import com.torvomex.nongye.R;
import com.torvomex.nongye.ServerTest;
import com.torvomex.nongye.ui.home.MainActivity;
import com.torvomex.nongye.ui.home.NewHomeFragment;

/** Home tests begin at the app's start: the home tab of MainActivity. */
abstract class HomeTest extends ServerTest {
    MainActivity main;
    NewHomeFragment home;

    /** launch -> the home tab with its service grid loaded; what was started so far is forgotten. */
    void openHome() throws Exception {
        main = launch();
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof NewHomeFragment) home = (NewHomeFragment) f;
        }
        // The home grid shows one row per picked service, so the wait ends once they all show.
        final int picks = server.where("service", "pick", "1").size();
        idleUntil(() -> rows(homeView(R.id.easyrecyclerview_action)) == picks);
        Home.layout(main);
        // Forgets anything started during launch, so a test's lastStarted sees only its own taps.
        Home.lastStarted(main);
    }

    View homeView(int id) {
        return home.getView().findViewById(id);
    }

    /** Clicks a view of the home tab; ButterKnife re-arms its click guard on the main looper. */
    void tapHome(int id) {
        click(homeView(id));
        // Running the looper lets the guard re-arm before the next click.
        Home.layout(main);
    }
}
