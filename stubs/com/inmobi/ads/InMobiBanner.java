// Stand-in for the InMobi SDK: a banner view that loads the ad of a placement
package com.inmobi.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.widget.FrameLayout;

import java.util.Map;

public class InMobiBanner extends FrameLayout {

    public enum AnimationType { ANIMATION_OFF }

    public interface BannerAdListener {
        void onAdLoadSucceeded(InMobiBanner ad);

        void onAdLoadFailed(InMobiBanner ad, String error);

        void onAdClicked(InMobiBanner ad);
    }

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final long placementId;
    private BannerAdListener listener;
    private Map<String, String> extras;

    public InMobiBanner(Activity activity, long placementId) {
        super(activity);
        this.placementId = placementId;
        setOnClickListener(v -> handler.post(() -> {
            if (listener != null) {
                listener.onAdClicked(this);
            }
        }));
    }

    public void setAnimationType(AnimationType animationType) {
    }

    /**
     * Ignored in this stub, which loads once per load call, while the SDK's banner refreshes on
     * its own when this is on.
     */
    public void setEnableAutoRefresh(boolean enabled) {
    }

    public void setListener(BannerAdListener listener) {
        this.listener = listener;
    }

    public void setExtras(Map<String, String> extras) {
        this.extras = extras;
    }

    public void load() {
        Log.d("InMobi", "banner extras " + extras);
        handler.post(() -> {
            if (listener == null) {
                return;
            }
            if (placementId != 0) {
                listener.onAdLoadSucceeded(this);
            } else {
                listener.onAdLoadFailed(this, "No placement id");
            }
        });
    }

    public void pause() {
    }

    public void resume() {
    }

    /** A destroyed banner reports nothing more. */
    public void destroy() {
        listener = null;
    }
}
