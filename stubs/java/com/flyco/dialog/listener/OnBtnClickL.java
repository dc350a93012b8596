/* Stand-in for FlycoDialog's OnBtnClickL (com.flyco.dialog, not served): a NormalDialog button
 * callback. */
package com.flyco.dialog.listener;

public interface OnBtnClickL {
    void onBtnClick();
}
