/*
 * Fixed defaults for short-video recording and cropping, grouped into nested classes by stage.
 */
package com.torvomex.nongye.ui.videolist;

import com.aliyun.svideo.sdk.external.struct.common.VideoDisplayMode;
import com.aliyun.svideo.sdk.external.struct.common.VideoQuality;
import com.aliyun.svideo.sdk.external.struct.encoder.VideoCodecs;
import com.aliyun.svideo.sdk.external.struct.recorder.CameraType;
import com.aliyun.svideo.sdk.external.struct.recorder.FlashType;

/**
 * 短视频录制默认参数。
 */
public class DefaultSvideoParam {

    /**
     * Recording starts on the back camera with flash off, in HD quality, using the hardware H.264
     * encoder.
     */
    public static class Recorder {
        public static final CameraType CAMERA_TYPE = CameraType.BACK;
        public static final FlashType FLASH_TYPE = FlashType.OFF;
        public static final VideoQuality VIDEO_QUALITY = VideoQuality.HD;
        public static final VideoCodecs VIDEO_CODEC = VideoCodecs.H264_HARDWARE;
    }

    /**
     * Cropping uses the scale display mode.
     */
    public static class Crop {
        public static final VideoDisplayMode CROP_MODE = VideoDisplayMode.SCALE;
    }
}
