/*
 * Declares the calls a camera device offers for capture requests, sessions over output Surfaces,
 * closing and its ID, plus a close callback.
 */
package com.qu.preview;

import android.os.Handler;
import android.view.Surface;

import java.util.List;

/**
 * 相机设备接口，AliyunCameraDevice1 用旧 Camera 实现。
 */
public interface AliyunCameraDevice {

    void createCaptureRequest(int templateType);

    void createCaptureSession(List<Surface> surfaces, AliyunCameraCaptureSession.StateCallback stateCallback, Handler handler);

    void close();

    int getID();

    /**
     * 设备关闭时回调。
     */
    interface StateCallback {
        /**
         * Receives the device that has just closed.
         */
        void onClosed(AliyunCameraDevice camera);
    }
}
