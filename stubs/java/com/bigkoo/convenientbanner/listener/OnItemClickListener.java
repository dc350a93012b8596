/* Stand-in for the ConvenientBanner library (not served): told which banner item was tapped. */
package com.bigkoo.convenientbanner.listener;

public interface OnItemClickListener {
    void onItemClick(int position);
}
