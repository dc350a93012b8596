package com.qu.preview;

/**
 * 相机预览会话。
 */
public interface AliyunCameraCaptureSession {

    /**
     * 会话状态回调。
     */
    interface StateCallback {
    }
}
