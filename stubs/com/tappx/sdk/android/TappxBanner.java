// Stand-in for the Tappx SDK: a banner view loaded for the app's key
package com.tappx.sdk.android;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.FrameLayout;

public class TappxBanner extends FrameLayout {
    public enum AdSize { BANNER_320x50, BANNER_728x90 }

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final String key;
    private AdSize adSize;
    private boolean autoRefresh = true;
    private TappxBannerListener listener;

    public TappxBanner(Context context, String key) {
        super(context);
        this.key = key;
        setOnClickListener(v -> handler.post(() -> {
            if (listener != null) {
                listener.onBannerClicked(this);
            }
        }));
    }

    /**
     * Size and auto-refresh are stored but never read in this stub.
     */
    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    public void setEnableAutoRefresh(boolean enabled) {
        autoRefresh = enabled;
    }

    public void setListener(TappxBannerListener listener) {
        this.listener = listener;
    }

    /**
     * Fill rests only on a non-empty key; nothing is shown.
     */
    public void loadAd() {
        handler.post(() -> {
            if (listener == null) {
                return;
            }
            if (TextUtils.isEmpty(key)) {
                listener.onBannerLoadFailed(this, "no key");
            } else {
                listener.onBannerLoaded(this);
            }
        });
    }

    public void destroy() {
        listener = null;
    }
}
