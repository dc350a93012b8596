/* Stand-in for the RxGalleryFinal picker library (not served): plain stand-in. Writes to android.util.Log. */
package cn.finalteam.rxgalleryfinal.utils;

import android.util.Log;

public class Logger {
    public static void i(String msg) {
        Log.i("RxGalleryFinal", msg);
    }
}
