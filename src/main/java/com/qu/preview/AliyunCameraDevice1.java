/*
 * Wraps an already opened legacy android.hardware.Camera and its ID behind the AliyunCameraDevice
 * interface. Of the shown methods, only close and getID do any work, and the capture request and
 * session methods have empty bodies.
 */
package com.qu.preview;

import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.os.Handler;
import android.view.Surface;

import java.util.List;

public class AliyunCameraDevice1 implements AliyunCameraDevice {
    private Camera mCamera;

    private SurfaceTexture mSurfaceTexture;

    private boolean isPreviewing = false;

    private AliyunCameraDevice.StateCallback mStateCallback;
    private int mCameraID;

    public AliyunCameraDevice1(int cameraID, Camera camera) {
        this.mCamera = camera;
        this.mCameraID = cameraID;

    }

    @Override
    public void createCaptureRequest(int templateType) {

    }

    @Override
    public void createCaptureSession(List<Surface> surfaces, AliyunCameraCaptureSession.StateCallback stateCallback, Handler handler) {

    }

    @Override
    public void close() {
        // The camera is released before onClosed runs, so the callback always sees a device that
        // can no longer be used.
        mCamera.release();
        if (mStateCallback != null){
            mStateCallback.onClosed(this);
        }
        // Clearing the callback stops a later close from reporting onClosed again.
        mStateCallback = null;
    }

    @Override
    public int getID(){
        return mCameraID;
    }
}
