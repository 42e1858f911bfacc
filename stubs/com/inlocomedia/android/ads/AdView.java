// Stand-in for the InLoco SDK: a banner view that loads an ad request
package com.inlocomedia.android.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.text.TextUtils;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {

    public interface AdViewListener {
        void onAdViewReady(AdView adView);

        void onAdError(AdView adView, String error);

        void onAdClick(AdView adView);
    }

    private final Handler handler = new Handler(Looper.getMainLooper());
    private AdType type;
    private AdViewListener listener;

    public AdView(Context context) {
        super(context);
        setOnClickListener(v -> handler.post(() -> listener.onAdClick(this)));
    }

    public void setType(AdType type) {
        this.type = type;
    }

    public void setAdListener(AdViewListener listener) {
        this.listener = listener;
    }

    public void setLoadOnAttach(boolean loadOnAttach) {
    }

    public void loadAd(AdRequest adRequest) {
        Log.d("InLoco", "banner " + type + " location " + (adRequest.getLocation() != null ? adRequest.getLocation().getProvider() : null) + " keywords " + adRequest.getKeywords());
        handler.post(() -> {
            if (!TextUtils.isEmpty(adRequest.getAdUnitId())) {
                listener.onAdViewReady(this);
            } else {
                listener.onAdError(this, "No ad unit id");
            }
        });
    }

    public void pause(boolean finishing) {
    }

    public void resume() {
    }

    public void destroy() {
    }
}
