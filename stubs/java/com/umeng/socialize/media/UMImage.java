/* Stand-in for the Umeng share SDK (not served): plain stand-in. An image from a drawable resource. */
package com.umeng.socialize.media;

import android.content.Context;

public class UMImage {
    final int resourceId;

    public UMImage(Context context, int resourceId) {
        this.resourceId = resourceId;
    }
}
