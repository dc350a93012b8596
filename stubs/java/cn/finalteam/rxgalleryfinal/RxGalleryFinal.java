/* Stand-in for the RxGalleryFinal picker library (not served): plain stand-in. There is no gallery screen: openGallery()
 * "picks" the image files in the device image directory (setDeviceImageDir(), by default the
 * app's external Pictures directory), newest first, up to maxSize (1 unless multiple() was
 * called), and hands them to the subscriber on the main looper. No images, no callback. */
package cn.finalteam.rxgalleryfinal;

import android.content.Context;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;

import cn.finalteam.rxgalleryfinal.bean.MediaBean;
import cn.finalteam.rxgalleryfinal.imageloader.ImageLoaderType;
import cn.finalteam.rxgalleryfinal.rxbus.RxBusResultDisposable;
import cn.finalteam.rxgalleryfinal.rxbus.event.ImageMultipleResultEvent;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

public class RxGalleryFinal {
    private static File deviceImageDir;

    private final Context context;
    private boolean multiple;
    private int maxSize = 1;
    private boolean crop;
    private ImageLoaderType imageLoaderType;
    private RxBusResultDisposable<ImageMultipleResultEvent> subscriber;

    private RxGalleryFinal(Context context) {
        this.context = context;
    }

    public static RxGalleryFinal with(Context context) {
        return new RxGalleryFinal(context);
    }

    /** Where the stand-in device keeps its images (input of this stand-in); null = default. */
    public static void setDeviceImageDir(File dir) {
        deviceImageDir = dir;
    }

    public RxGalleryFinal image() {
        return this;
    }

    public RxGalleryFinal multiple() {
        multiple = true;
        return this;
    }

    public RxGalleryFinal maxSize(int maxSize) {
        this.maxSize = maxSize;
        return this;
    }

    /**
     * Stored but never read: no crop step runs, while the library's crop option crops the picked
     * image.
     */
    public RxGalleryFinal crop(boolean crop) {
        this.crop = crop;
        return this;
    }

    /**
     * Stored but never read; nothing is loaded or shown.
     */
    public RxGalleryFinal imageLoader(ImageLoaderType type) {
        imageLoaderType = type;
        return this;
    }

    public RxGalleryFinal subscribe(RxBusResultDisposable<ImageMultipleResultEvent> subscriber) {
        this.subscriber = subscriber;
        return this;
    }

    public void openGallery() {
        final List<MediaBean> picked = pickImages(context, multiple ? maxSize : 1);
        final RxBusResultDisposable<ImageMultipleResultEvent> s = subscriber;
        if (picked.isEmpty() || s == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                s.onNext(new ImageMultipleResultEvent(picked));
            }
        });
    }

    /** The newest image files of the device image directory, at most max of them. */
    static List<MediaBean> pickImages(Context context, int max) {
        File dir = deviceImageDir != null ? deviceImageDir
                : context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        List<MediaBean> picked = new ArrayList<MediaBean>();
        File[] files = dir == null ? null : dir.listFiles();
        if (files == null) {
            return picked;
        }
        List<File> images = new ArrayList<File>();
        for (File f : files) {
            String name = f.getName().toLowerCase(Locale.US);
            if (f.isFile() && (name.endsWith(".jpg") || name.endsWith(".jpeg") || name.endsWith(".png")
                    || name.endsWith(".gif") || name.endsWith(".webp") || name.endsWith(".bmp"))) {
                images.add(f);
            }
        }
        Collections.sort(images, new Comparator<File>() {
            @Override
            public int compare(File a, File b) {
                return Long.compare(b.lastModified(), a.lastModified());
            }
        });
        for (File f : images) {
            if (picked.size() >= max) {
                break;
            }
            MediaBean bean = new MediaBean();
            bean.setOriginalPath(f.getAbsolutePath());
            picked.add(bean);
        }
        return picked;
    }
}
