package com.nordenor.android.sdk.video.cache.headers;

import java.util.HashMap;
import java.util.Map;

/**
 *
 * Returns empty Map for every url.
 *
 */
public class EmptyHeaderProvider implements HeaderProvider {

    @Override
    public Map<String, String> getHeaders(String url) {
        // Returns a new mutable map on every call, so a caller can add to it without affecting
        // other calls.
        return new HashMap<>();
    }
}
