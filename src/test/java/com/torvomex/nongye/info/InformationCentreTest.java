package com.torvomex.nongye.info;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.support.v4.view.ViewPager;

import com.torvomex.nongye.R;
import com.torvomex.nongye.ServerTest;
import com.torvomex.nongye.ui.home.MainActivity;
import com.torvomex.nongye.ui.information.InformationActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/** A tall screen, so that the lists lay out their rows. */
@Config(qualifiers = "w400dp-h1600dp")
public class InformationCentreTest extends ServerTest {

    /** Launch -> home grid 资讯 (mark 4); the tabs are fast news, articles and the stand-in's info categories. */
    @Test
    public void homeGridOpensTheCentreWhoseCategoryTabListsItsSections() throws Exception {
        MainActivity main = launch();
        Info.service(main, "资讯");
        final InformationActivity activity = next(main, InformationActivity.class);
        final ViewPager pager = activity.findViewById(R.id.viewPager);
        tap(activity, activity.findViewById(R.id.tablayout), "行情");
        assertEquals(4, pager.getAdapter().getCount());
        assertEquals(2, pager.getCurrentItem());
        idleUntil(() -> shows(activity.getWindow().getDecorView(), "玉米专栏")
                && shows(activity.findViewById(R.id.tablayout), "物流"));
    }

    /** The phone is turned on the 行情 tab: the tab the system makes again lists its sections again. */
    @Test
    public void categoryTabListsItsSectionsAfterTheScreenTurns() throws Exception {
        MainActivity main = launch();
        Info.service(main, "资讯");
        ActivityController<InformationActivity> centre = Robolectric.buildActivity(InformationActivity.class,
                shadowOf(main).getNextStartedActivity()).setup();
        try {
            tap(centre.get(), centre.get().findViewById(R.id.tablayout), "行情");
            waitFor(centre.get(), "玉米专栏");
            centre.recreate();
            tap(centre.get(), centre.get().findViewById(R.id.tablayout), "行情");
            waitFor(centre.get(), "玉米专栏");
        } finally {
            centre.pause().stop().destroy();
        }
    }
}
