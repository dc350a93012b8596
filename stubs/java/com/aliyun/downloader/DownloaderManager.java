/* Stand-in for the Aliyun short-video demo's DownloaderManager (not served): plain stand-in;
 * the app downloads nothing through it, init() only keeps the context. */
package com.aliyun.downloader;

import android.content.Context;

public class DownloaderManager {
    private static final DownloaderManager INSTANCE = new DownloaderManager();
    private Context context;

    public static DownloaderManager getInstance() {
        return INSTANCE;
    }

    public void init(Context context) {
        this.context = context.getApplicationContext();
    }
}
