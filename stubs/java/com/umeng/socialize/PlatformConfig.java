/* Stand-in for the Umeng share SDK's PlatformConfig (not served): plain stand-in that stores the
 * platform keys. */
package com.umeng.socialize;

public class PlatformConfig {
    public static String weixinId;
    public static String weixinSecret;
    public static String qqZoneId;
    public static String qqZoneKey;

    public static void setWeixin(String id, String secret) {
        weixinId = id;
        weixinSecret = secret;
    }

    public static void setQQZone(String id, String key) {
        qqZoneId = id;
        qqZoneKey = key;
    }
}
