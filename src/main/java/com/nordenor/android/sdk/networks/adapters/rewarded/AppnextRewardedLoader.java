/*
 * Sets up an Appnext rewarded video for the placement. It applies categories built from the view's
 * parsed parameters, attaches one listener to every callback and starts loading. The returned
 * wrapper shows the video once it is loaded, reports a failure otherwise, and destroys the video
 * on destroy.
 */
package com.nordenor.android.sdk.networks.adapters.rewarded;

import android.content.Context;

import com.nordenor.android.sdk.listeners.AppnextRewardListener;
import com.nordenor.android.sdk.networks.adapters.targeting.AppnextCategoriesFactory;
import com.nordenor.android.sdk.view.AbstractAdClientView;
import com.nordenor.android.sdk.view.RewardedAdWrapper;
import com.appnext.ads.fullscreen.RewardedVideo;

public class AppnextRewardedLoader {
    public static RewardedAdWrapper getWrapper(final Context context, final AbstractAdClientView adClientView, String placementId) throws Exception {
        final AppnextRewardListener listener = new AppnextRewardListener(adClientView);
        final RewardedVideo rewardedVideo = new RewardedVideo(context, placementId);
        // Categories come from the ad view's parameter parser and are set before loadAd, so the
        // request is made with them.
        rewardedVideo.setCategories(AppnextCategoriesFactory.getCategories(adClientView.getParamParser().getParams()));
        // One listener receives load, error, click, open, close and video-end callbacks. All six
        // setters run before loadAd, so no early event is missed.
        rewardedVideo.setOnAdLoadedCallback(listener);
        rewardedVideo.setOnAdErrorCallback(listener);
        rewardedVideo.setOnAdClickedCallback(listener);
        rewardedVideo.setOnAdOpenedCallback(listener);
        rewardedVideo.setOnAdClosedCallback(listener);
        rewardedVideo.setOnVideoEndedCallback(listener);
        rewardedVideo.loadAd();
        return new RewardedAdWrapper(listener) {

            @Override
            public void showAd() {
                if (rewardedVideo != null && rewardedVideo.isAdLoaded()) {
                    rewardedVideo.showAd();
                } else {
                    listener.onFailedToReceiveAd(adClientView, "Error displaying rewarded ad");
                }
            }

            @Override
            public void destroy() {
                // No null check is needed here, because rewardedVideo is final and assigned from a
                // constructor.
                rewardedVideo.destroy();
            }
        };
    }
}
