// Stand-in for the Pubnative SDK: the base of its layouts, loaded for a zone, with their callbacks.
package net.pubnative.sdk.layouts;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public abstract class PNLayout {

    public interface LoadListener {

        void onPNLayoutLoadFinish(PNLayout layout);

        void onPNLayoutLoadFail(PNLayout layout, Exception exception);
    }

    public interface TrackListener {

        void onPNLayoutTrackClick(PNLayout layout);
    }

    protected final Handler handler = new Handler(Looper.getMainLooper());
    protected TrackListener trackListener;
    protected boolean loaded;
    private LoadListener loadListener;

    public void setLoadListener(LoadListener loadListener) {
        this.loadListener = loadListener;
    }

    public void setTrackListener(TrackListener trackListener) {
        this.trackListener = trackListener;
    }

    public void load(Context context, String appToken, String zoneId) {
        // Any non-empty zone id loads here; the Pubnative SDK fetches the ad over the network and
        // can fail.
        loaded = zoneId != null && !zoneId.isEmpty();
        handler.post(loaded ? () -> loadListener.onPNLayoutLoadFinish(this)
                : () -> loadListener.onPNLayoutLoadFail(this, new Exception("No zone id")));
    }
}
