/*
 * Checks the two video caches made by VideoCacheFactory. The memory cache returns the bytes put
 * under a URL. The disk cache keeps them, so that a second cache created for the same context can
 * read them.
 */
package com.nordenor.android.sdk.video.cache.store;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class VideoCacheFactoryTest {

    private static final byte[] VIDEO = {1, 2, 3};

    @Test
    public void memoryCacheGivesBackWhatWasPut() {
        VideoCache cache = VideoCacheFactory.createMemoryCache();
        cache.put("http://ads.test/a.mp4", VIDEO);
        assertArrayEquals(VIDEO, cache.get("http://ads.test/a.mp4"));
        // A URL that was never put gives null rather than an empty array.
        assertNull(cache.get("http://ads.test/b.mp4"));
    }

    @Test
    public void diskCacheKeepsVideosForANewCache() {
        Context context = RuntimeEnvironment.getApplication();
        VideoCacheFactory.createDiskCache(context).put("http://ads.test/a.mp4?x=1", VIDEO);
        VideoCache reopened = VideoCacheFactory.createDiskCache(context);
        assertArrayEquals(VIDEO, reopened.get("http://ads.test/a.mp4?x=1"));
        // The query string is part of the key: the same URL without "?x=1" finds nothing.
        assertNull(reopened.get("http://ads.test/a.mp4"));
    }
}
