/* Stand-in for the MagicIndicator library (not served): the mark a CommonNavigator draws for
 * the current page. It gets the title views (laid out over it, same origin) and the pager's scroll
 * position. */
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

import android.view.View;

import java.util.List;

public interface IPagerIndicator {
    /**
     * The library's interface takes position data through onPositionDataProvide instead of views.
     */
    void setTitleViews(List<View> titleViews);

    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);
}
