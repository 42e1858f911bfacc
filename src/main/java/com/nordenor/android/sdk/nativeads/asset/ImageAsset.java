/*
 * Holds a native ad image's url and size, plus a drawable that, once set, ImageLoader shows
 * instead of downloading the url.
 */
package com.nordenor.android.sdk.nativeads.asset;

import android.graphics.drawable.Drawable;

public class ImageAsset {

    private final String url;
    private final int width;
    private final int height;
    /**
     * Null until set; while it stays null, the views fetch the url instead.
     */
    private Drawable drawable;

    public ImageAsset(String url, int width, int height) {
        this.url = url;
        this.width = width;
        this.height = height;
    }

    public String getUrl() {
        return url;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public Drawable getDrawable() {
        return drawable;
    }

    public void setDrawable(Drawable drawable) {
        this.drawable = drawable;
    }
}
