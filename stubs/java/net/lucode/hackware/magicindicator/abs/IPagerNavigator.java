/* Stand-in for the MagicIndicator library (not served): what a MagicIndicator shows; it receives the
 * pager's page events. Written from the app's calls. */
package net.lucode.hackware.magicindicator.abs;

public interface IPagerNavigator {
    void onAttachToMagicIndicator();

    void onDetachFromMagicIndicator();

    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    void onPageSelected(int position);

    void onPageScrollStateChanged(int state);
}
