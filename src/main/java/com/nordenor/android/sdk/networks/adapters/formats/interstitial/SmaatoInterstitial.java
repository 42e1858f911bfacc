/*
 * Groups two Smaato formats, interstitial and video, as constants of SmaatoAdType, each
 * implementing the abstract start method. Both constants set the publisher and ad space ids and
 * apply custom targeting from the client view's parameters and its last known location. Each
 * registers a listener, starts an asynchronous load and returns a wrapper. The wrapper's showAd
 * shows the ad, and its destroy releases it before the base cleanup. Callers choose the format by
 * picking a constant and calling start on it.
 */
package com.nordenor.android.sdk.networks.adapters.formats.interstitial;

import android.content.Context;
import android.location.Location;

import com.nordenor.android.sdk.listeners.SmaatoInterstitialListener;
import com.nordenor.android.sdk.listeners.SmaatoVideoListener;
import com.nordenor.android.sdk.networks.adapters.targeting.SmaatoParams;
import com.nordenor.android.sdk.view.AbstractAdClientView;
import com.nordenor.android.sdk.view.AdWrapper;
import com.smaato.soma.interstitial.Interstitial;
import com.smaato.soma.video.Video;

/**
 * Wrapper for Smaato interstitial and video formats
 *
 */
public class SmaatoInterstitial {
    /**
     * Each constant carries its own setup, so adding a format means adding a constant with its own
     * start implementation.
     */
    public enum SmaatoAdType {
        INTERSTITIAL {
            @Override
            public AdWrapper start(
                    final Context context,
                    final AbstractAdClientView adClientView,
                    int pubId,
                    int adspaceId
            ) throws Exception {
                final Interstitial interstitial = new Interstitial(context);
                final SmaatoInterstitialListener listener = new SmaatoInterstitialListener(adClientView);
                // In the interstitial variant the listener is registered before the settings and
                // the load, so load callbacks reach the client view.
                interstitial.setInterstitialAdListener(listener);

                interstitial.getAdSettings().setPublisherId(pubId);
                interstitial.getAdSettings().setAdspaceId(adspaceId);

                // Location stays null when the client view has no location watcher, and
                // SmaatoParams receives that null as it is.
                Location location = null;
                if (adClientView.getLocationWatcher() != null) {
                    location = adClientView.getLocationWatcher().getLocation();
                }
                SmaatoParams.setUpCustomParams(
                        context,
                        interstitial.getUserSettings(),
                        adClientView.getParamParser().getTargetingParams(),
                        location
                );

                // Starts the load asynchronously, so the wrapper is returned before any ad is
                // available.
                interstitial.asyncLoadNewBanner();

                return new AdWrapper(interstitial) {
                    @Override
                    public void showAd() {
                        if (interstitial != null) {
                            interstitial.show();
                        } else {
                            listener.onFailedToReceiveAd(adClientView, "Error displaying interstitial ad");
                        }
                    }

                    @Override
                    public void destroy() {
                        // The interstitial is destroyed first, then the base wrapper cleanup runs.
                        if (interstitial != null) {
                            interstitial.destroy();
                        }
                        super.destroy();
                    }
                };
            }
        },

        VIDEO {
            @Override
            public AdWrapper start(
                    final Context context,
                    final AbstractAdClientView adClientView,
                    int pubId,
                    int adspaceId
            ) throws Exception {
                final Video video = new Video(context);
                video.getAdSettings().setPublisherId(pubId);
                video.getAdSettings().setAdspaceId(adspaceId);

                // The same location lookup as the interstitial: null when there is no location
                // watcher.
                Location location = null;
                if (adClientView.getLocationWatcher() != null) {
                    location = adClientView.getLocationWatcher().getLocation();
                }
                SmaatoParams.setUpCustomParams(
                        context,
                        video.getUserSettings(),
                        adClientView.getParamParser().getTargetingParams(),
                        location
                );
                // The video variant registers its VAST listener after targeting is applied but
                // still before the load starts.
                final SmaatoVideoListener vastAdListener = new SmaatoVideoListener(adClientView);
                video.setVastAdListener(vastAdListener);

                // Passes 3 as the skip interval before loading, so it applies to this video.
                video.setVideoSkipInterval(3);
                video.asyncLoadNewBanner();

                return new AdWrapper(video) {
                    @Override
                    public void showAd() {
                        if (video != null) {
                            video.show();
                        } else {
                            vastAdListener.onFailedToReceiveAd(adClientView, "Error displaying video ad");
                        }
                    }

                    @Override
                    public void destroy() {
                        // The video is destroyed before super.destroy(), in the same order as the
                        // interstitial variant.
                        if (video != null) {
                            video.destroy();
                        }
                        super.destroy();
                    }
                };
            }
        };

        /**
         * Implemented by each constant. It is declared to throw, so setup errors propagate to the
         * code that picked the format.
         */
        public abstract AdWrapper start(Context context, AbstractAdClientView adClientView, int pubId, int adspaceId) throws Exception;
    }
}
