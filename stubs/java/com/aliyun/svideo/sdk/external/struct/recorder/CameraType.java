/* Stand-in for the Aliyun short-video SDK (not served): plain stand-in. Which camera records. */
package com.aliyun.svideo.sdk.external.struct.recorder;

public enum CameraType {
    BACK,
    FRONT
}
