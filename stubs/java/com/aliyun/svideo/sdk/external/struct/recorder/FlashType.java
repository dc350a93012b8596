/* Stand-in for the Aliyun short-video SDK (not served): plain stand-in. Flash mode while recording. */
package com.aliyun.svideo.sdk.external.struct.recorder;

public enum FlashType {
    ON,
    OFF,
    AUTO,
    TORCH
}
