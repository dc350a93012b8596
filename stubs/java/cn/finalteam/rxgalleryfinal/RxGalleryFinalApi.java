/* Stand-in for the RxGalleryFinal picker library (not served): plain stand-in. There is no camera: openZKCamera() starts
 * nothing but points fileImagePath at a new file name in the app's cache directory (the file is
 * not written). openGalleryRadioImgDefault() picks the newest image of the device image
 * directory (see RxGalleryFinal) and, on the main looper, hands it to the subscriber and then,
 * uncropped (there is no crop screen), as a File to the listener given to onCropImageResult(). */
package cn.finalteam.rxgalleryfinal;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import cn.finalteam.rxgalleryfinal.bean.MediaBean;
import cn.finalteam.rxgalleryfinal.rxbus.RxBusResultDisposable;
import cn.finalteam.rxgalleryfinal.rxbus.event.ImageRadioResultEvent;
import cn.finalteam.rxgalleryfinal.ui.base.IRadioImageCheckedListener;

import java.io.File;
import java.util.List;

public class RxGalleryFinalApi {
    public static File fileImagePath;

    private final Context context;
    private IRadioImageCheckedListener cropListener;

    private RxGalleryFinalApi(Context context) {
        this.context = context;
    }

    public static RxGalleryFinalApi getInstance(Context context) {
        return new RxGalleryFinalApi(context);
    }

    public static void openZKCamera(Activity activity) {
        fileImagePath = new File(activity.getCacheDir(), "IMG_" + System.currentTimeMillis() + ".jpg");
    }

    public RxGalleryFinalApi openGalleryRadioImgDefault(final RxBusResultDisposable<ImageRadioResultEvent> subscriber) {
        List<MediaBean> picked = RxGalleryFinal.pickImages(context, 1);
        if (picked.isEmpty()) {
            return this;
        }
        final MediaBean bean = picked.get(0);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                subscriber.onNext(new ImageRadioResultEvent(bean));
                if (cropListener != null) {
                    cropListener.cropAfter(new File(bean.getOriginalPath()));
                }
            }
        });
        return this;
    }

    public void onCropImageResult(IRadioImageCheckedListener listener) {
        cropListener = listener;
    }
}
