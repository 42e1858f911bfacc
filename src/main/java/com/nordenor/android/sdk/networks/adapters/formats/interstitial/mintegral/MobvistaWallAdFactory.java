/*
 * Sets up a Mintegral offer wall. getWrapper builds one factory instance that holds the ad params,
 * an optional title color and a MintegralWallListener. It preloads the wall unit and starts a poll
 * of the SDK load status once a second, on a Handler tied to the calling thread's Looper. The poll
 * reports onAdLoaded once the status is COMPLETED, or onFailedAd after the retry limit. showAd
 * opens the wall and reports onAdReceived or onFailedAd depending on whether opening threw.
 */
package com.nordenor.android.sdk.networks.adapters.formats.interstitial.mintegral;

import android.content.Context;
import android.os.Handler;

import com.nordenor.android.sdk.listeners.MintegralWallListener;
import com.nordenor.android.sdk.type.ParamsType;
import com.nordenor.android.sdk.util.AdClientLog;
import com.nordenor.android.sdk.view.AbstractAdClientView;
import com.nordenor.android.sdk.view.AdWrapper;
import com.mintegral.msdk.MIntegralSDK;
import com.mintegral.msdk.out.MIntegralSDKFactory;
import com.mintegral.msdk.out.MtgWallHandler;

import java.util.HashMap;
import java.util.Map;

public class MobvistaWallAdFactory {
    /**
     * Number of polls run so far. It is never reset, so the limit in the runnable counts from the
     * first poll of this instance.
     */
    private volatile int time = 0;
    private Handler mHandler = new Handler();

    private MobvistaAdParams mobvistaAdParams;
    private MintegralWallListener listener;
    /**
     * -1 means no color was supplied, and tryToOpenWall then skips the color properties.
     */
    private int color = -1;


    public static AdWrapper getWrapper(final Context context, AbstractAdClientView abstractAdClientView, MobvistaAdParams params) throws Exception {
        final MobvistaWallAdFactory wrapper = new MobvistaWallAdFactory();
        wrapper.mobvistaAdParams = params;

        // The value stored under TITLE_BACKGROUND_RES_ID must unbox to an int; a value of any
        // other type makes the cast below throw.
        Object color = abstractAdClientView.getParamParser().getParams().get(ParamsType.TITLE_BACKGROUND_RES_ID);
        if(color != null) {
            wrapper.color = (int) color;
        }

        wrapper.listener = new MintegralWallListener(abstractAdClientView);
        // The preload request goes out first. resetTimer clears any pending poll before startTimer
        // schedules one, so only a single poll is queued.
        wrapper.loadHandler();
        wrapper.resetTimer();
        wrapper.startTimer();

        return new AdWrapper(wrapper.listener) {
            @Override
            public void showAd() {
                try {
                    // onAdReceived is sent only after startWall returns without throwing. An
                    // exception, already logged in tryToOpenWall, becomes onFailedAd.
                    wrapper.tryToOpenWall(context);
                    if(wrapper.listener != null) {
                        wrapper.listener.onAdReceived();
                    }
                } catch (Exception e) {
                    if(wrapper.listener != null) {
                        wrapper.listener.onFailedAd();
                    }
                }
            }
        };
    }

    private void loadHandler() throws Exception {
        Map<String, Object> preloadMap = new HashMap<>();
        // The preload request for the wall unit uses layout type 3.
        preloadMap.put("layout_type", 3);
        preloadMap.put("unit_id", mobvistaAdParams.getAdUnitId());
        MIntegralSDKFactory.getMIntegralSDK().preload(preloadMap);
    }

    private void tryToOpenWall(Context context) throws Exception {
        try {
            // Properties are fetched fresh for each open. When a color was set, it is written to
            // both the title background key and the tab background key.
            Map<String, Object> properties = MtgWallHandler.getWallProperties(mobvistaAdParams.getAdUnitId());
            if (color != -1) {
                properties.put("wall_title_background_color", color);
                properties.put("wall_tab_background_id", color);
            }
            new MtgWallHandler(properties, context).startWall();
        } catch (Exception e) {
            // The exception is logged and then rethrown so that showAd can report the failure.
            AdClientLog.e("AdClientSDK", "", e);
            throw e;
        }
    }

    private void startTimer() {
        // Each call schedules one run of the poll one second later, and the runnable reschedules
        // itself while loading is incomplete.
        mHandler.postDelayed(runnable, 1000);
    }

    private void resetTimer() {
        mHandler.removeCallbacks(runnable);
    }

    // Polls the SDK load status once a second, giving up after five tries.
    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            try {
                // time is incremented before the checks, so runs 1 to 5 reschedule if loading is
                // not complete. On run 6, time is 6, which is greater than 5, so onFailedAd fires
                // about six seconds after start. Completion is checked first, so a load that
                // finishes on run 6 still counts as loaded.
                time++;
                if (MIntegralSDKFactory.getMIntegralSDK().getStatus() == MIntegralSDK.PLUGIN_LOAD_STATUS.COMPLETED) {
                    resetTimer();
                    listener.onAdLoaded();
                } else if (time > 5) {
                    resetTimer();
                    listener.onFailedAd();
                } else {
                    startTimer();
                }
            } catch (Exception e) {
                // An exception from the status query stops polling and is reported the same way as
                // a timeout.
                resetTimer();
                listener.onFailedAd();
            }
        }
    };
}
