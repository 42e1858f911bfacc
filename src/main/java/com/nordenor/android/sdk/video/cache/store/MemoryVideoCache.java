/*
 * Keeps video bytes in a ConcurrentHashMap keyed by url, so several threads can put and get
 * without locking. A later put for a url replaces the earlier bytes, and nothing is evicted.
 */
package com.nordenor.android.sdk.video.cache.store;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Keeps videos in memory.
 */
class MemoryVideoCache implements VideoCache {

    private final Map<String, byte[]> videos = new ConcurrentHashMap<>();

    @Override
    public void put(String url, byte[] data) {
        videos.put(url, data);
    }

    @Override
    public byte[] get(String url) {
        return videos.get(url);
    }
}
