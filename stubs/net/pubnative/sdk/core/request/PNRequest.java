// Stand-in for the Pubnative SDK: a native ad request for a placement.
package net.pubnative.sdk.core.request;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class PNRequest {

    public interface Listener {

        void onPNRequestLoadFinish(PNRequest request, PNAdModel ad);

        void onPNRequestLoadFail(PNRequest request, Exception exception);
    }

    public void start(Context context, String appToken, String placement, final Listener listener) {
        // Any non-empty placement succeeds here; the Pubnative SDK fetches the ad and can fail.
        new Handler(Looper.getMainLooper()).post(placement != null && !placement.isEmpty()
                ? () -> listener.onPNRequestLoadFinish(this, new PNAdModel(placement))
                : () -> listener.onPNRequestLoadFail(this, new Exception("No placement")));
    }
}
