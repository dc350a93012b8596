/* Stand-in for the Umeng share SDK (not served): plain stand-in. Writes to android.util.Log. */
package com.umeng.socialize.utils;

public class Log {
    public static void e(String tag, String msg) {
        android.util.Log.e(tag, msg);
    }
}
