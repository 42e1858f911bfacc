package com.nordenor.android.sdk.video.cache.store;

/**
 * Keeps the bytes of videos by their url.
 */
public interface VideoCache {

    /**
     * Both stores here replace the earlier bytes when a url is put again.
     */
    void put(String url, byte[] data);

    /**
     * @return the bytes put under the url, or null when absent
     */
    byte[] get(String url);
}
