package com.nordenor.android.sdk.video.cache.file;

import java.io.File;
import java.io.IOException;

/**
 *
 * Callback that works on a file
 *
 */
public interface FileHandler {

    /**
     * Called once per file. An IOException thrown here propagates to the caller.
     */
    void handle(File file) throws IOException;
}
