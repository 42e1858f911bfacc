/*
 * Holds the url and size of a native ad's video, all fixed at construction; AdClientMediaView
 * parses the url as the VideoView's source.
 */
package com.nordenor.android.sdk.nativeads.asset;

public class VideoAsset {

    private final String url;
    private final int width;
    private final int height;

    public VideoAsset(String url, int width, int height) {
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
}
