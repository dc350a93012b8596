/* Stand-in for the FlycoTabLayout library (not served): told when the user taps a tab: a new
 * one (onTabSelect) or the current one again (onTabReselect). */
package com.flyco.tablayout.listener;

public interface OnTabSelectListener {
    void onTabSelect(int position);

    void onTabReselect(int position);
}
