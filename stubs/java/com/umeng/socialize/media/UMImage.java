// Stand-in for Umeng's share image: a picture given by url or by resource id.
package com.umeng.socialize.media;

import android.content.Context;

public class UMImage {
    public enum CompressStyle {SCALE, QUALITY}

    public CompressStyle compressStyle;
    public final String url;
    public final int resId;

    public UMImage(Context context, String url) {
        this.url = url;
        this.resId = 0;
    }

    public UMImage(Context context, int resId) {
        this.url = null;
        this.resId = resId;
    }
}
