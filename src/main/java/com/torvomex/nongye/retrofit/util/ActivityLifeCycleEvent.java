/*
 * Lists six activity lifecycle stages in order, from CREATE through DESTROY.
 */
package com.torvomex.nongye.retrofit.util;

public enum ActivityLifeCycleEvent {
    CREATE,
    START,
    RESUME,
    PAUSE,
    STOP,
    DESTROY
}
