package com.nordenor.android.sdk.networks.adapters;

import android.content.Context;

import com.nordenor.android.sdk.nativeads.AdClientNativeAd;
import com.nordenor.android.sdk.networks.adapters.targeting.FlurryTargeting;
import com.nordenor.android.sdk.util.AdClientLog;
import com.nordenor.android.sdk.util.ParamParser;
import com.nordenor.android.sdk.view.AbstractAdClientView;
import com.flurry.android.FlurryAgent;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * The Flurry session the Flurry ads run in, shared by all of them.
 */
public class AdapterState {

    /** Whether the project has seen the session active, so that it is started again on resume. */
    public static final AtomicBoolean sessionStarted = new AtomicBoolean(false);

    /**
     * Starts the Flurry session with the API key, unless one is active, and hands it the targeting
     * of the ad view or native ad given (either may be null).
     */
    public static void init(Context context, AbstractAdClientView adClientView, AdClientNativeAd nativeAd, String apiKey, String adSpaceName) {
        // The ad view's parser wins over the native ad's. With neither, no targeting is handed
        // over.
        ParamParser paramParser = adClientView != null ? adClientView.getParamParser() : nativeAd != null ? nativeAd.getParamParser() : null;
        if (paramParser != null) {
            // Targeting is handed over every time, even when a session is already active.
            FlurryTargeting.setUpCustomParams(context, paramParser.getTargetingParams());
        }
        // The session is started only when none is active. Whether it started is checked again
        // below.
        if (!FlurryAgent.isSessionActive()) {
            FlurryAgent.init(context, apiKey);
        }
        if (FlurryAgent.isSessionActive()) {
            // Only ever set to true here.
            sessionStarted.set(true);
        } else {
            AdClientLog.d("AdClientSDK", "[FLURRY]: no session started for " + adSpaceName + ", API key missing");
        }
    }
}
