// Stand-in for the Yandex SDK: a banner view loaded for a block id
package com.yandex.mobile.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private String blockId;
    private AdSize adSize;
    private boolean openLinksInApp;
    private AdEventListener listener;

    public AdView(Context context) {
        super(context);
        setOnClickListener(v -> handler.post(() -> {
            if (listener == null) {
                return;
            }
            if (openLinksInApp) {
                listener.onAdOpened();
            } else {
                listener.onAdLeftApplication();
            }
        }));
    }

    public void setBlockId(String blockId) {
        this.blockId = blockId;
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    public void shouldOpenLinksInApp(boolean openLinksInApp) {
        this.openLinksInApp = openLinksInApp;
    }

    public void setAdEventListener(AdEventListener listener) {
        this.listener = listener;
    }

    /**
     * This stub ignores the request and succeeds for any non-empty block id; the Yandex SDK
     * fetches the ad over the network and can fail.
     */
    public void loadAd(AdRequest adRequest) {
        handler.post(() -> {
            if (listener == null) {
                return;
            }
            if (TextUtils.isEmpty(blockId)) {
                listener.onAdFailedToLoad("no block id");
            } else {
                listener.onAdLoaded();
            }
        });
    }

    public void pause() {
    }

    public void resume() {
    }

    public void destroy() {
        listener = null;
    }
}
