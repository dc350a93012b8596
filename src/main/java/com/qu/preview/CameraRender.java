/*
 * Runs a dedicated HandlerThread that owns an EGL context, and turns calls made on other threads
 * into messages that the thread handles in the order they were sent. init starts the thread and
 * queues the EGL setup; release queues the teardown and waits for the thread to end.
 * obtainInputSurfaceTextureAsync gets a SurfaceTexture that is built on the render thread over an
 * external OES texture, and each frame that arrives on it posts a draw message. setRendererOutput
 * and the SurfaceHolder callbacks create or release an EGL window surface for a SurfaceView. init
 * must be called before any other public method.
 */
package com.qu.preview;

import android.graphics.SurfaceTexture;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.util.Log;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.aliyun.common.gl.EGLCore;

import javax.microedition.khronos.egl.EGLSurface;

import static android.opengl.GLES11Ext.GL_TEXTURE_EXTERNAL_OES;
import static android.opengl.GLES20.GL_CLAMP_TO_EDGE;
import static android.opengl.GLES20.GL_LINEAR;
import static android.opengl.GLES20.GL_TEXTURE_MAG_FILTER;
import static android.opengl.GLES20.GL_TEXTURE_MIN_FILTER;
import static android.opengl.GLES20.GL_TEXTURE_WRAP_S;
import static android.opengl.GLES20.GL_TEXTURE_WRAP_T;
import static android.opengl.GLES20.glBindTexture;
import static android.opengl.GLES20.glGenTextures;
import static android.opengl.GLES20.glTexParameterf;
import static android.opengl.GLES20.glTexParameteri;

public class CameraRender implements SurfaceTexture.OnFrameAvailableListener, SurfaceHolder.Callback {
    private static final int MESSAGE_RENDER_THREAD_INIT = 1;
    private static final int MESSAGE_CREATE_TEXTURE = 2;
    private static final int MESSAGE_CREATE_OUTPUT_EGL_SURFACE = 3;
    private static final int MESSAGE_RELEASE_OUTPUT_EGL_SURFACE = 4;
    private static final int MESSAGE_RENDER_DRAW = 5;
    private static final int MESSAGE_RENDER_THREAD_QUIT = 6;

    /**
     * Lifecycle flag, read and written on the caller's thread only and never on the render thread.
     */
    private static final int RENDERER_RELEASED = 1;
    private static final int RENDERER_INITED = 2;

    private EGLCore mEGLCore;
    /**
     * 1x1 off-screen surface that keeps the context current whenever no window surface is
     * attached.
     */
    private EGLSurface mPBufferSurface;
    private EGLSurface mRenderOutputSurface;
    private HandlerThread mRenderThread;
    private Handler mRenderHandler = null;
    private SurfaceTexture mSurfaceTexture;
    private int mRenderStatus = RENDERER_RELEASED;
    private int mOESTextureID = 0;
    /**
     * Keeps surfaceDestroyed, on the UI thread, from checking or purging messages while the render
     * thread is creating the window surface.
     */
    private Object mSurfaceLock = new Object();

    public interface OnSurfaceTextureAvailableCallback {
        void onSurfaceTextureAvailable(SurfaceTexture surfaceTexture);
    }

    protected class CameraRenderHandler extends Handler {
        public CameraRenderHandler(Looper looper) {
            super(looper);
        }

        /**
         * Runs only on the render thread. Because the queue is in order, INIT always runs before
         * any message that was posted after init returned.
         */
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case MESSAGE_RENDER_THREAD_INIT:
                    mEGLCore = new EGLCore(null, 0);
                    mPBufferSurface = mEGLCore.createPBufferSurface(1, 1);
                    mEGLCore.makeCurrent(mPBufferSurface);
                    break;
                case MESSAGE_CREATE_TEXTURE:
                    // The callback gets the texture before the frame listener is attached, so
                    // frames produced during the callback post no draw message.
                    mSurfaceTexture = createSurfaceTexture();
                    ((OnSurfaceTextureAvailableCallback) msg.obj).onSurfaceTextureAvailable(mSurfaceTexture);
                    mSurfaceTexture.setOnFrameAvailableListener(CameraRender.this);
                    break;
                case MESSAGE_CREATE_OUTPUT_EGL_SURFACE:
                    synchronized (mSurfaceLock) {
                        Surface surface = (Surface) msg.obj;
                        // The view may be destroyed between posting and handling, so an invalid
                        // surface is skipped and no window surface is created.
                        if (surface.isValid()) {
                            mRenderOutputSurface = mEGLCore.createWindowSurface(surface);
                            mEGLCore.makeCurrent(mRenderOutputSurface);
                        }
                        // This break leaves the switch once the lock has been released.
                        break;
                    }
                case MESSAGE_RELEASE_OUTPUT_EGL_SURFACE:
                    // Switching to the pbuffer first keeps the context from being current on a
                    // surface that is being released.
                    mEGLCore.makeCurrent(mPBufferSurface);
                    mEGLCore.releaseSurface(mRenderOutputSurface);
                    break;

                case MESSAGE_RENDER_THREAD_QUIT:
                    if (mEGLCore != null) {
                        mEGLCore.makeCurrent(mPBufferSurface);
                        mEGLCore.release();
                    }
                    // Quitting the looper ends the thread, which lets the join in release return.
                    mRenderThread.quit();
            }
        }
    }

    /**
     * Works only from the released state, so a second init only logs an error and starts no second
     * thread.
     */
    public void init() {
        if (mRenderStatus == RENDERER_RELEASED) {
            mRenderThread = new HandlerThread("CameraRender");
            mRenderThread.start();
            mRenderHandler = new CameraRenderHandler(mRenderThread.getLooper());
            mRenderStatus = RENDERER_INITED;
            mRenderHandler.obtainMessage(MESSAGE_RENDER_THREAD_INIT).sendToTarget();
        } else {
            Log.e("AliYunLog", "CameraRender already be initialized");
        }
    }

    /**
     * Blocks the caller until the render thread has torn down EGL and exited. It does nothing
     * unless the renderer is initialized.
     */
    public void release() {
        if (mRenderStatus == RENDERER_INITED) {
            mRenderHandler.obtainMessage(MESSAGE_RENDER_THREAD_QUIT).sendToTarget();
            try {
                mRenderThread.join();
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            // Dropping the texture reference makes the next obtainInputSurfaceTextureAsync call,
            // after init, build a new one on the new thread.
            mSurfaceTexture = null;
            mRenderStatus = RENDERER_RELEASED;
        }
    }

    /**
     * May be called on any thread, so drawing is handed off to the render thread as a message.
     */
    @Override
    public void onFrameAvailable(SurfaceTexture surfaceTexture) {
        //TODO: 实现交给RenderThread驱动显示逻辑
        mRenderHandler.obtainMessage(MESSAGE_RENDER_DRAW).sendToTarget();
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        mRenderHandler.obtainMessage(MESSAGE_CREATE_OUTPUT_EGL_SURFACE, holder.getSurface()).sendToTarget();
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {

    }

    /**
     * Removing the pending create and release messages stops a stale create from running against a
     * destroyed surface. A release is queued only if a window surface already exists.
     */
    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        synchronized (mSurfaceLock) {
            mRenderHandler.removeMessages(MESSAGE_CREATE_OUTPUT_EGL_SURFACE);
            mRenderHandler.removeMessages(MESSAGE_RELEASE_OUTPUT_EGL_SURFACE);

            if (mRenderOutputSurface != null) {
                mRenderHandler.obtainMessage(MESSAGE_RELEASE_OUTPUT_EGL_SURFACE).sendToTarget();
            }
        }
    }

    /**
     * If the texture already exists, the callback runs at once on the caller's thread. Otherwise
     * it runs later, on the render thread.
     */
    public void obtainInputSurfaceTextureAsync(OnSurfaceTextureAvailableCallback callback) {
        if (mRenderStatus != RENDERER_INITED) {
            throw new RuntimeException("CameraRender is not initialized.");
        }

        if (mSurfaceTexture != null) {
            callback.onSurfaceTextureAvailable(mSurfaceTexture);
        } else {
            mRenderHandler.obtainMessage(MESSAGE_CREATE_TEXTURE, callback).sendToTarget();
        }
    }

    /**
     * A surface the holder already has is used at once, and the callback registered at the end
     * follows later create and destroy events of the view.
     */
    public void setRendererOutput(SurfaceView surfaceView) {

        if (mRenderStatus != RENDERER_INITED) {
            throw new RuntimeException("CameraRender is not initialized.");
        }

        synchronized (mSurfaceLock) {
            if (surfaceView.getHolder().getSurface() != null) {
                mRenderHandler.obtainMessage(MESSAGE_CREATE_OUTPUT_EGL_SURFACE, surfaceView
                        .getHolder().getSurface()).
                        sendToTarget();
            }
        }
        surfaceView.getHolder().addCallback(this);
    }

    /**
     * Must run on the render thread with a context current, because it makes GL calls. It creates
     * one texture name, stores it in mOESTextureID, and wraps it in a SurfaceTexture.
     */
    private SurfaceTexture createSurfaceTexture() {
        //TODO: 根据当前渲染方式实现
        int[] texture = new int[1];

        glGenTextures(1, texture, 0);
        mOESTextureID = texture[0];

        // SurfaceTexture writes its frames into a texture bound to the external OES target, so
        // linear filtering and edge clamping are set on that target.
        glBindTexture(GL_TEXTURE_EXTERNAL_OES, mOESTextureID);
        glTexParameterf(GL_TEXTURE_EXTERNAL_OES, GL_TEXTURE_MIN_FILTER, GL_LINEAR);
        glTexParameterf(GL_TEXTURE_EXTERNAL_OES, GL_TEXTURE_MAG_FILTER, GL_LINEAR);
        glTexParameteri(GL_TEXTURE_EXTERNAL_OES, GL_TEXTURE_WRAP_S, GL_CLAMP_TO_EDGE);
        glTexParameteri(GL_TEXTURE_EXTERNAL_OES, GL_TEXTURE_WRAP_T, GL_CLAMP_TO_EDGE);

        return new SurfaceTexture(mOESTextureID);
    }

}
