/* Stand-in for the Aliyun short-video SDK (not served): plain stand-in. How a video fits its frame: scaled whole or filling (cropped). */
package com.aliyun.svideo.sdk.external.struct.common;

public enum VideoDisplayMode {
    SCALE,
    FILL
}
