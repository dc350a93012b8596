/* Stand-in for Android-PickerView's OnOptionsSelectListener (com.bigkoo.pickerview, not served):
 * receives the index confirmed in an OptionsPickerView (one column, so options2/3 are 0). */
package com.bigkoo.pickerview.listener;

import android.view.View;

public interface OnOptionsSelectListener {
    void onOptionsSelect(int options1, int options2, int options3, View v);
}
