/*
 * Opens the camera through RxGalleryFinalApi and hands the photo back to the screen that asked.
 * init stores the listener. openCamera starts the camera on the listener's Activity. That Activity
 * must pass its onActivityResult to this class, which checks the request code and reports success,
 * error or cancel to the listener.
 */
package com.torvomex.nongye.utils.rxgalleryfinal;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import cn.finalteam.rxgalleryfinal.RxGalleryFinalApi;

/**
 * 拍照取图：openCamera() 打开相机（RxGalleryFinalApi.openZKCamera，结果请求码 19001），
 * 页面在 onActivityResult 里转给这里，再回调 listener。
 */
public class SimpleRxGalleryFinal {
    /** RxGalleryFinalApi.openZKCamera 的请求码，与各页面 onActivityResult 里判断的一致 */
    private static final int TAKE_IMAGE_REQUEST_CODE = 19001;

    private static final SimpleRxGalleryFinal instance = new SimpleRxGalleryFinal();
    /**
     * The singleton keeps only the last listener passed to init. openCamera dereferences it, so
     * init must come before openCamera.
     */
    private RxGalleryFinalCropListener listener;

    private SimpleRxGalleryFinal() {
    }

    public static SimpleRxGalleryFinal get() {
        return instance;
    }

    /**
     * Returns this, so a caller can write init(listener).openCamera().
     */
    public SimpleRxGalleryFinal init(RxGalleryFinalCropListener listener) {
        this.listener = listener;
        return this;
    }

    public void openCamera() {
        RxGalleryFinalApi.openZKCamera(listener.getSimpleActivity());
    }

    /**
     * 拍照成功回调 onCropSuccess（照片文件的 Uri），取消回调 onCropCancel；其他请求码不处理。
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results for other request codes, or results arriving before any init, are ignored.
        if (requestCode != TAKE_IMAGE_REQUEST_CODE || listener == null) {
            return;
        }
        if (resultCode == Activity.RESULT_OK) {
            // The photo path is read from RxGalleryFinalApi's static field, not from the result
            // Intent. If that field is null, an OK result is reported as an error.
            if (RxGalleryFinalApi.fileImagePath != null) {
                listener.onCropSuccess(Uri.fromFile(RxGalleryFinalApi.fileImagePath));
            } else {
                listener.onCropError("拍照失败");
            }
        } else {
            // Any result code other than RESULT_OK counts as a cancel.
            listener.onCropCancel();
        }
    }

    public interface RxGalleryFinalCropListener {
        @NonNull
        Activity getSimpleActivity();

        void onCropCancel();

        void onCropSuccess(@Nullable Uri uri);

        void onCropError(@NonNull String errorMessage);
    }
}
