/* Stand-in for the Aliyun short-video SDK (not served): plain stand-in. Video quality level, highest first. */
package com.aliyun.svideo.sdk.external.struct.common;

public enum VideoQuality {
    SSD,
    HD,
    SD,
    LD,
    PD,
    EPD
}
