/*
 * Stores each video as a file in a video-cache folder under the app cache directory, named by the
 * SHA-1 of its url. IO failures are logged and swallowed, and a failed read returns null, just
 * like a miss.
 */
package com.nordenor.android.sdk.video.cache.store;

import android.content.Context;

import com.nordenor.android.sdk.util.AdClientLog;

import java.io.File;
import java.io.IOException;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Keeps videos in files under the app's cache directory, one file per url.
 */
class DiskVideoCache implements VideoCache {

    private final File directory;

    DiskVideoCache(Context context) {
        directory = new File(context.getCacheDir(), "video-cache");
    }

    @Override
    public void put(String url, byte[] data) {
        try {
            // The folder is created on every put, so writes still work after it has been removed.
            directory.mkdirs();
            Files.write(fileFor(url).toPath(), data);
        } catch (IOException e) {
            AdClientLog.e("AdClientSDK", "Can't cache video " + url, e);
        }
    }

    @Override
    public byte[] get(String url) {
        File file = fileFor(url);
        try {
            return file.isFile() ? Files.readAllBytes(file.toPath()) : null;
        } catch (IOException e) {
            AdClientLog.e("AdClientSDK", "Can't read cached video " + url, e);
            return null;
        }
    }

    private File fileFor(String url) {
        try {
            byte[] digest = MessageDigest.getInstance("SHA-1").digest(url.getBytes(StandardCharsets.UTF_8));
            // %040x pads the unsigned digest to 40 hex digits, so a digest starting with a zero
            // byte still gives a 40-character name.
            return new File(directory, String.format("%040x", new BigInteger(1, digest)));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
