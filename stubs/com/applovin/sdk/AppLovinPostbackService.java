// Stand-in for the AppLovin SDK: dispatches tracking post-backs and answers their success.
package com.applovin.sdk;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class AppLovinPostbackService {

    private final List<String> dispatched = new ArrayList<>();

    public void dispatchPostbackAsync(final String url, final AppLovinPostbackListener listener) {
        dispatched.add(url);
        if (listener != null) {
            // Reports success without sending a request, unlike the real SDK.
            new Handler(Looper.getMainLooper()).post(() -> listener.onPostbackSuccess(url));
        }
    }

    public List<String> getDispatched() {
        return dispatched;
    }
}
