// Stand-in for the Vungle SDK: the listener of load and play events
package com.vungle.publisher;

public interface VungleAdEventListener {
    void onAdAvailabilityUpdate(String placementReferenceId, boolean isAdAvailable);

    void onAdStart(String placementReferenceId);

    void onAdEnd(String placementReferenceId, boolean wasSuccessfulView, boolean wasCallToActionClicked);

    void onUnableToPlayAd(String placementReferenceId, String reason);
}
