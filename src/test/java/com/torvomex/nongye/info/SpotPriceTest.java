package com.torvomex.nongye.info;

import android.content.Intent;

import com.torvomex.nongye.ServerTest;
import com.torvomex.nongye.ui.count.CountActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;

/** A tall screen, so that the lists lay out their rows. */
@Config(qualifiers = "w400dp-h1600dp")
public class SpotPriceTest extends ServerTest {

    /** Job 101: the spot tab (opened from the home entry) lists the latest prices by region. */
    @Test
    public void spotTabListsPricesByRegion() throws Exception {
        Info.loggedIn(server, "农户");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CountActivity.class);
        intent.putExtra("position", 1);
        intent.putExtra("type", "home_spot");
        final CountActivity activity = Robolectric.buildActivity(CountActivity.class, intent).setup().get();
        idleUntil(() -> Info.shows(activity.getWindow().getDecorView(), "吉林")
                && Info.shows(activity.getWindow().getDecorView(), "山东"));
    }
}
