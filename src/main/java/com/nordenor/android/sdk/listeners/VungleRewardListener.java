/*
 * Maps Vungle's ad events for one client view. Availability becomes received or failed, start
 * becomes shown, and the end of an ad can report a click, then a reward, then the close, in that
 * order.
 */
package com.nordenor.android.sdk.listeners;

import com.nordenor.android.sdk.type.AdNetwork;
import com.nordenor.android.sdk.type.AdType;
import com.nordenor.android.sdk.view.AbstractAdClientView;
import com.nordenor.android.sdk.view.FallbackAdListener;
import com.vungle.publisher.VungleAdEventListener;

/**
 * Turns the Vungle ad events into the view's events; a successful view rewards a rewarded view.
 */
public class VungleRewardListener extends FallbackAdListener implements VungleAdEventListener {
    private final AbstractAdClientView view;

    public VungleRewardListener(AbstractAdClientView view) {
        super(AdNetwork.VUNGLE);
        this.view = view;
    }

    /**
     * Public helper that forwards to onFailedToReceiveAd; its view parameter shadows the field,
     * and each call in this class passes the field.
     */
    public void onFailed(AbstractAdClientView view, String message) {
        onFailedToReceiveAd(view, message);
    }

    @Override
    public void onAdAvailabilityUpdate(String placementReferenceId, boolean isAdAvailable) {
        if (isAdAvailable) {
            onReceivedAd(view);
        } else {
            // No ad being available is reported as a failure that names the placement reference.
            onFailed(view, "No ad available for " + placementReferenceId);
        }
    }

    @Override
    public void onAdStart(String placementReferenceId) {
        onShowAd(view);
    }

    @Override
    public void onAdEnd(String placementReferenceId, boolean wasSuccessfulView, boolean wasCallToActionClicked) {
        // The click and the reward are reported before onClosedAd. A successful view of a
        // non-REWARDED view earns nothing, and an unsuccessful view still closes the ad.
        if (wasCallToActionClicked) {
            onClickedAd(view);
        }
        if (wasSuccessfulView && view.getAdType() == AdType.REWARDED) {
            onRewarded(view);
        }
        onClosedAd(view);
    }

    @Override
    public void onUnableToPlayAd(String placementReferenceId, String reason) {
        onFailed(view, reason);
    }
}
