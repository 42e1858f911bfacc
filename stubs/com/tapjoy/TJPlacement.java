// Stand-in for the Tapjoy SDK: a placement whose content is requested and shown
package com.tapjoy;

import android.os.Handler;
import android.os.Looper;

public class TJPlacement {

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final String name;
    private final TJPlacementListener listener;
    private TJPlacementVideoListener videoListener;
    private boolean contentReady;

    TJPlacement(String name, TJPlacementListener listener) {
        this.name = name;
        this.listener = listener;
    }

    public void setVideoListener(TJPlacementVideoListener videoListener) {
        this.videoListener = videoListener;
    }

    /**
     * Fill rests only on a non-empty name.
     */
    public void requestContent() {
        handler.post(() -> {
            if (name != null && !name.isEmpty()) {
                contentReady = true;
                listener.onContentReady(this);
            } else {
                listener.onRequestFailure(this, "No placement name");
            }
        });
    }

    public boolean isContentReady() {
        return contentReady;
    }

    /**
     * Displays nothing; the callbacks are posted in turn even when no content is ready.
     */
    public void showContent() {
        final TJPlacementVideoListener video = videoListener;
        handler.post(() -> listener.onContentShow(this));
        if (video != null) {
            handler.post(() -> video.onVideoComplete(this));
        }
        handler.post(() -> listener.onContentDismiss(this));
    }
}
