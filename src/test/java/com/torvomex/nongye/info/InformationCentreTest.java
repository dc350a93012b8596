package com.torvomex.nongye.info;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.v4.view.ViewPager;

import com.torvomex.nongye.R;
import com.torvomex.nongye.ServerTest;
import com.torvomex.nongye.ui.information.InformationActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;

/** A tall screen, so that the lists lay out their rows. */
@Config(qualifiers = "w400dp-h1600dp")
public class InformationCentreTest extends ServerTest {

    /** Job 96: the tabs are fast news, articles and the stand-in's info categories; page 2 lists its sections. */
    @Test
    public void opensOnACategoryPageWithItsSections() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), InformationActivity.class);
        intent.putExtra("page", 2);
        final InformationActivity activity = Robolectric.buildActivity(InformationActivity.class, intent).setup().get();
        final ViewPager pager = activity.findViewById(R.id.viewPager);
        idleUntil(() -> pager.getAdapter() != null && Info.shows(activity.getWindow().getDecorView(), "玉米专栏"));
        assertEquals(4, pager.getAdapter().getCount());
        assertEquals(2, pager.getCurrentItem());
        idleUntil(() -> Info.shows(activity.findViewById(R.id.tablayout), "行情")
                && Info.shows(activity.findViewById(R.id.tablayout), "物流"));
    }
}
