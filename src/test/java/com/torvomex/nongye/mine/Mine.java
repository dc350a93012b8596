package com.torvomex.nongye.mine;

import static com.torvomex.nongye.ServerTest.click;
import static org.robolectric.Shadows.shadowOf;

import android.support.v4.app.Fragment;
import android.view.View;

import com.torvomex.nongye.R;
import com.torvomex.nongye.ServerTest;
import com.torvomex.nongye.ui.home.MainActivity;
import com.torvomex.nongye.ui.home.NewMainFragment;

/** Shared steps of the mine-tab tests: the mine tab of the launched app. */
final class Mine {
    private Mine() {
    }

    /** MainActivity's fourth tab (NewMainFragment): taps 我的 and returns the tab's view. */
    static View tab(MainActivity main) {
        click(main.findViewById(R.id.btn_mine));
        // Lets the fragment transaction commit before the fragments are searched.
        ServerTest.idle();
        // Found by type, so the tab's position among the fragments does not matter.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof NewMainFragment) return f.getView();
        }
        throw new AssertionError("no mine tab");
    }

    /** Taps this entry of the mine tab; the screen it opens is the next one main started. */
    static MainActivity open(MainActivity main, int entry) {
        View tab = tab(main);
        // Clears starts from the launch and the tab tap, so the caller's next() gets the screen
        // this entry opened.
        shadowOf(main).clearNextStartedActivities();
        click(tab.findViewById(entry));
        ServerTest.idle();
        // main is returned because the new screen exists only as an intent recorded on main.
        return main;
    }
}
