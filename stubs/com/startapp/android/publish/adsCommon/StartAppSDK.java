// Stand-in for the StartApp SDK: the start an app makes with its app id.
package com.startapp.android.publish.adsCommon;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class StartAppSDK {

    private static volatile String appId;

    public static void init(Context context, String appId) {
        StartAppSDK.appId = appId;
    }

    static String getAppId() {
        return appId;
    }

    /** Posts the fill, or the failure when the SDK was not started with an app id. */
    public static void answer(Runnable filled, Runnable failed) {
        boolean started = appId != null && !appId.isEmpty();
        new Handler(Looper.getMainLooper()).post(started ? filled : failed);
    }
}
