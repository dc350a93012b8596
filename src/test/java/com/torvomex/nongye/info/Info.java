package com.torvomex.nongye.info;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.webkit.WebView;

import com.torvomex.nongye.R;
import com.torvomex.nongye.ServerTest;
import com.torvomex.nongye.ui.home.MainActivity;

/** Shared steps of the information and count tests: the home grid's services, a web page that loads. */
final class Info {
    private Info() {
    }

    /** The screen's web page reports it has loaded (WebChromeClient progress 100), which the platform does on a device. */
    static void pageLoaded(Activity screen) {
        ServerTest.frame(screen);
        WebView web = ServerTest.first(screen.getWindow().getDecorView(), WebView.class);
        shadowOf(web).getWebChromeClient().onProgressChanged(web, 100);
        ServerTest.idle();
    }

    /** Taps a service of the home tab's grids (常用功能 or 更多功能) by its name. */
    static void service(MainActivity main, String name) throws Exception {
        ServerTest.tap(main, main.findViewById(R.id.easyrecycleview_more).getRootView(), name);
    }
}
