package com.nordenor.android.sdk.video.cache.store;

import android.content.Context;

/**
 * Factory for creating both memory and disk video caches.
 */
public class VideoCacheFactory {

    /**
     * Every call creates a new cache instance; no instance is shared between calls.
     */
    public static VideoCache createDiskCache(Context context) {
        return new DiskVideoCache(context);
    }

    public static VideoCache createMemoryCache() {
        return new MemoryVideoCache();
    }
}
