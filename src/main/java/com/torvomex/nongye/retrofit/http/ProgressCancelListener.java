/*
 * Declares a single callback, onCancelProgress, which takes no arguments and returns nothing.
 */
package com.torvomex.nongye.retrofit.http;

public interface ProgressCancelListener {
    void onCancelProgress();
}
