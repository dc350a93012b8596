/* Stand-in for the Aliyun short-video SDK (not served): plain stand-in. Recording parameters, built with Builder and
 * passed to the recorder as an intent extra. */
package com.aliyun.svideo.sdk.external.struct.snap;

import com.aliyun.svideo.sdk.external.struct.common.VideoDisplayMode;
import com.aliyun.svideo.sdk.external.struct.common.VideoQuality;
import com.aliyun.svideo.sdk.external.struct.encoder.VideoCodecs;
import com.aliyun.svideo.sdk.external.struct.recorder.CameraType;
import com.aliyun.svideo.sdk.external.struct.recorder.FlashType;

import java.io.Serializable;

/**
 * Builder writes into one AliyunSnapVideoParam and build() returns that same object, so setters
 * called after build() still change it; fields never set keep the Java defaults of 0, false or
 * null.
 */
public class AliyunSnapVideoParam implements Serializable {
    int recordMode;
    CameraType cameraType;
    FlashType flashType;
    int maxDuration;
    int minDuration;
    VideoQuality videoQuality;
    int gop;
    int videoBitrate;
    VideoCodecs videoCodec;
    int frameRate;
    int resolutionMode;
    int ratioMode;
    int beautyLevel;
    boolean beautyStatus;
    boolean needClip;
    int minVideoDuration;
    int maxVideoDuration;
    int minCropDuration;
    VideoDisplayMode cropMode;

    public static class Builder {
        private final AliyunSnapVideoParam p = new AliyunSnapVideoParam();

        public Builder setRecordMode(int v) { p.recordMode = v; return this; }
        public Builder setCameraType(CameraType v) { p.cameraType = v; return this; }
        public Builder setFlashType(FlashType v) { p.flashType = v; return this; }
        public Builder setMaxDuration(int v) { p.maxDuration = v; return this; }
        public Builder setMinDuration(int v) { p.minDuration = v; return this; }
        public Builder setVideoQuality(VideoQuality v) { p.videoQuality = v; return this; }
        public Builder setGop(int v) { p.gop = v; return this; }
        public Builder setVideoBitrate(int v) { p.videoBitrate = v; return this; }
        public Builder setVideoCodec(VideoCodecs v) { p.videoCodec = v; return this; }
        public Builder setFrameRate(int v) { p.frameRate = v; return this; }
        public Builder setResolutionMode(int v) { p.resolutionMode = v; return this; }
        public Builder setRatioMode(int v) { p.ratioMode = v; return this; }
        public Builder setBeautyLevel(int v) { p.beautyLevel = v; return this; }
        public Builder setBeautyStatus(boolean v) { p.beautyStatus = v; return this; }
        public Builder setNeedClip(boolean v) { p.needClip = v; return this; }
        public Builder setMinVideoDuration(int v) { p.minVideoDuration = v; return this; }
        public Builder setMaxVideoDuration(int v) { p.maxVideoDuration = v; return this; }
        public Builder setMinCropDuration(int v) { p.minCropDuration = v; return this; }
        public Builder setCropMode(VideoDisplayMode v) { p.cropMode = v; return this; }

        public AliyunSnapVideoParam build() {
            return p;
        }
    }
}
