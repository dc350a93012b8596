/*
 * A singleton over Glide's caches. getCacheSize adds up the bytes under Glide's photo cache
 * directory and formats them for display. cleanCatchDisk clears the disk cache on a worker thread
 * and waits for it to finish. clearCacheMemory clears the memory cache. A screen can call
 * cleanCatchDisk and then getCacheSize to show the new size.
 */
package com.torvomex.nongye.utils.glide;

import android.content.Context;
import android.text.format.Formatter;

import com.bumptech.glide.Glide;
import com.torvomex.nongye.base.MyApplication;

import java.io.File;

/**
 * Glide 图片缓存：大小、清除磁盘缓存、清除内存缓存
 */
public class GlideCacheUtils {
    private volatile static GlideCacheUtils instance = null;

    private GlideCacheUtils() {
    }

    public static GlideCacheUtils getInstances() {
        if (instance == null) {
            synchronized (GlideCacheUtils.class) {
                if (instance == null) {
                    instance = new GlideCacheUtils();
                }
            }
        }
        return instance;
    }

    /**
     * 磁盘缓存大小，如 "2.35 MB"
     */
    public String getCacheSize() {
        Context context = MyApplication.getContext();
        File dir = Glide.getPhotoCacheDir(context);
        // When there is no cache directory the size shown is the formatted 0 bytes.
        return Formatter.formatFileSize(context, dir == null ? 0 : folderSize(dir));
    }

    /**
     * Recursive sum: a file adds its length and a directory adds the sizes of its children. For
     * example, a folder holding 1 000 and 2 000 byte files and a subfolder with one 500 byte file
     * gives 3 500.
     */
    private long folderSize(File file) {
        if (file.isFile()) {
            return file.length();
        }
        long size = 0;
        File[] files = file.listFiles();
        // listFiles returns null for an unreadable directory, and that directory then counts as 0.
        if (files != null) {
            for (File f : files) {
                size += folderSize(f);
            }
        }
        return size;
    }

    /**
     * 清除磁盘缓存。Glide 只允许在子线程清，这里等它清完再返回，
     * 所以随后的 getCacheSize() 已是清除后的大小。
     */
    public void cleanCatchDisk() {
        final Glide glide = Glide.get(MyApplication.getContext());
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                glide.clearDiskCache();
            }
        });
        thread.start();
        try {
            // Blocks the calling thread until clearDiskCache returns, which is why the method only
            // returns after the cache is empty.
            thread.join();
        } catch (InterruptedException e) {
            // If interrupted, the method keeps the interrupt flag and returns without waiting
            // further, so the clear may still be running.
            Thread.currentThread().interrupt();
        }
    }

    /**
     * 清除内存缓存（主线程）
     */
    public void clearCacheMemory() {
        // Glide requires this call on the main thread.
        Glide.get(MyApplication.getContext()).clearMemory();
    }
}
