package com.nordenor.android.sdk.video.cache.headers;

import java.util.Map;

/**
 * Gives the HTTP headers to send with the request for a video url.
 */
public interface HeaderProvider {

    /**
     * Called once per url, so each video can get its own headers.
     */
    Map<String, String> getHeaders(String url);
}
