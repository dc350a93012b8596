package com.torvomex.nongye.account;

import android.app.Activity;
import android.support.v4.app.Fragment;

import com.torvomex.nongye.R;
import com.torvomex.nongye.ServerTest;
import com.torvomex.nongye.ui.home.MainActivity;
import com.torvomex.nongye.ui.home.NewMainFragment;
import com.torvomex.nongye.ui.user.LoginActivity;
import com.torvomex.nongye.ui.user.SettingsActivity;

/** Account screens are reached from the app's start: the 我的 tab and its settings. */
public abstract class AccountTest extends ServerTest {
    /** launch -> 我的 tab -> the entry with this id -> the screen it opens. */
    protected <T extends Activity> T fromMine(int id, Class<T> screen) throws Exception {
        // Logged out, the header entry rl_top_info opens the login screen; logged in, ProfileTest
        // reaches PersonInfoActivity through the same id.
        MainActivity main = launch();
        tap(main, R.id.btn_mine);
        // Only the NewMainFragment's view is searched for the id, because other fragments attached
        // to the main screen may not hold it.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof NewMainFragment) click(f.getView().findViewById(id));
        }
        // Lets work posted by the click run before next looks for the started screen.
        idle();
        return next(main, screen);
    }

    /** launch -> 我的 tab -> the logged-out header -> the login screen. */
    protected LoginActivity loginScreen() throws Exception {
        return fromMine(R.id.rl_top_info, LoginActivity.class);
    }

    protected SettingsActivity settings() throws Exception {
        return fromMine(R.id.rl_settings, SettingsActivity.class);
    }

    /** launch -> 我的 tab -> 设置 -> the entry with this id -> the screen it opens. */
    protected <T extends Activity> T fromSettings(int id, Class<T> screen) throws Exception {
        SettingsActivity settings = settings();
        tap(settings, id);
        return next(settings, screen);
    }
}
