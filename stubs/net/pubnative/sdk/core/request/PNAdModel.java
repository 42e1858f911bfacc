// Stand-in for the Pubnative SDK: a native ad for a placement; once tracked it logs its impression and reports clicks.
package net.pubnative.sdk.core.request;

import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;

public class PNAdModel {

    public interface Listener {

        void onPNAdImpression(PNAdModel ad);

        void onPNAdClick(PNAdModel ad);
    }

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final String placement;
    private Listener listener;
    private ViewGroup trackedView;

    PNAdModel(String placement) {
        this.placement = placement;
    }

    public String getPlacement() {
        return placement;
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public void startTracking(ViewGroup view) {
        trackedView = view;
        view.setOnClickListener(clicked -> handler.post(() -> {
            if (listener != null) {
                listener.onPNAdClick(this);
            }
        }));
        handler.post(() -> {
            if (listener != null) {
                listener.onPNAdImpression(this);
            }
        });
    }

    public void stopTracking() {
        if (trackedView != null) {
            trackedView.setOnClickListener(null);
            trackedView = null;
        }
    }
}
