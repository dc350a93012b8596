/* Stand-in for the MagicIndicator library (not served): one title of a CommonNavigator. The
 * navigator tells it when it is selected or deselected, and while the pager scrolls how far it is
 * entering (becoming the current page) or leaving, as a fraction from 0 to 1. */
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

public interface IPagerTitleView {
    void onSelected(int index, int totalCount);

    void onDeselected(int index, int totalCount);

    /**
     * The library's onLeave and onEnter also take a leftToRight flag.
     */
    void onLeave(int index, int totalCount, float leavePercent);

    void onEnter(int index, int totalCount, float enterPercent);
}
