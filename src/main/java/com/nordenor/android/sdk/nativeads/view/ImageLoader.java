/*
 * Puts an image asset into an ImageView. A drawable already on the asset is set at once; otherwise
 * the url is downloaded and decoded on one background thread, and the bitmap is posted to the main
 * thread. With neither a drawable nor a url, nothing happens.
 */
package com.nordenor.android.sdk.nativeads.view;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import com.nordenor.android.sdk.nativeads.asset.ImageAsset;
import com.nordenor.android.sdk.util.AdClientLog;

import java.io.InputStream;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Shows an image asset in an ImageView, downloading its url off the UI thread.
 */
final class ImageLoader {

    private static final Handler UI_HANDLER = new Handler(Looper.getMainLooper());
    /**
     * One daemon thread runs downloads in the order they are queued and does not keep the process
     * alive.
     */
    private static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor(runnable -> {
        Thread thread = new Thread(runnable, "AdClientImageLoader");
        thread.setDaemon(true);
        return thread;
    });

    static void load(final ImageAsset asset, final ImageView imageView) {
        if (asset.getDrawable() != null) {
            imageView.setImageDrawable(asset.getDrawable());
        } else if (asset.getUrl() != null) {
            EXECUTOR.execute(() -> {
                try (InputStream in = new URL(asset.getUrl()).openStream()) {
                    final Bitmap bitmap = BitmapFactory.decodeStream(in);
                    // Views may be touched only on the main thread, so the bitmap is posted there;
                    // a stream BitmapFactory can't decode gives null, which clears the image.
                    UI_HANDLER.post(() -> imageView.setImageBitmap(bitmap));
                } catch (Exception e) {
                    AdClientLog.e("AdClientSDK", "Can't load image " + asset.getUrl(), e);
                }
            });
        }
    }

    private ImageLoader() {
    }
}
