/*
 * Default display mode and quality that the short-video editor reads as fixed constants.
 */
package com.torvomex.nongye.ui.video.constants;

import com.aliyun.svideo.sdk.external.struct.common.VideoDisplayMode;
import com.aliyun.svideo.sdk.external.struct.common.VideoQuality;

/**
 * 短视频编辑默认参数。
 */
public class DefaultSvideoParam {

    public static class Editor {
        public static final VideoDisplayMode VIDEO_SCALE = VideoDisplayMode.SCALE;
        public static final VideoQuality VIDEO_QUALITY = VideoQuality.HD;
    }
}
