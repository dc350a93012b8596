/* Stand-in for Android-PickerView's OnDismissListener (com.bigkoo.pickerview, not served): called
 * with the picker view whenever a picker closes. */
package com.bigkoo.pickerview.listener;

public interface OnDismissListener {
    void onDismiss(Object o);
}
