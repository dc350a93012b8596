/* Stand-in for the Umeng share SDK (not served): plain stand-in. The share platforms. */
package com.umeng.socialize.bean;

/**
 * Fewer platforms than the Umeng SDK's SHARE_MEDIA, which also has SINA among others.
 */
public enum SHARE_MEDIA {
    WEIXIN,
    WEIXIN_CIRCLE,
    QQ,
    QZONE,
    SMS,
    EMAIL,
    MORE,
    FLICKR,
    FOURSQUARE,
    TUMBLR,
    POCKET,
    PINTEREST,
    INSTAGRAM,
    GOOGLEPLUS,
    YNOTE,
    EVERNOTE
}
