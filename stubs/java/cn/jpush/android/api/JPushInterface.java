/* Stand-in for the JPush push SDK (not served): plain stand-in. There is no push service here;
 * it only keeps the alias the app sets, in memory, so a test can read it with getAlias(). */
package cn.jpush.android.api;

import android.content.Context;

public class JPushInterface {
    private static boolean debugMode;
    private static String alias;

    public static void init(Context context) {
    }

    public static void setDebugMode(boolean debug) {
        debugMode = debug;
    }

    /**
     * The alias is set at once here, but JPush sets it asynchronously.
     */
    public static void setAlias(Context context, int sequence, String newAlias) {
        alias = newAlias;
    }

    public static void deleteAlias(Context context, int sequence) {
        alias = null;
    }

    /** The alias last set and not deleted, or null. */
    public static String getAlias(Context context) {
        return alias;
    }
}
