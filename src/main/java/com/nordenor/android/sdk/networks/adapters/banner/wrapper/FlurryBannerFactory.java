/*
 * Places a Flurry banner inside a frame layout that the caller supplies and that is sized to the
 * owner view's ad type. Each call creates its own factory instance, which holds the banner and
 * listener so that the returned wrapper's destroy can release them. The banner is fetched only
 * when a Flurry session is already active, and the shared AdapterState.sessionStarted flag is then
 * set. Otherwise the listener reports a failure at once and the empty layout is still wrapped and
 * returned. Resume starts a session again once that flag is set, and destroy ends any active
 * session.
 */
package com.nordenor.android.sdk.networks.adapters.banner.wrapper;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.nordenor.android.sdk.listeners.FlurryAdListener;
import com.nordenor.android.sdk.networks.adapters.AdapterState;
import com.nordenor.android.sdk.view.AbstractAdClientView;
import com.nordenor.android.sdk.view.AdViewWrapper;
import com.flurry.android.FlurryAgent;
import com.flurry.android.ads.FlurryAdBanner;

public class FlurryBannerFactory {

    /**
     * Per-call state reached by the anonymous wrapper through the final factory reference, so
     * destroy can release the banner this call created.
     */
    private FlurryAdBanner banner = null;
    private FlurryAdListener listener = null;

    public static AdViewWrapper getWrapper(
            final Context context,
            final AbstractAdClientView ownerView,
            FrameLayout frameLayout, final String adSpace) throws Exception {
        // Layout params are set before loadBanner adds the frame to the owner view, so it is
        // attached at the ad type's pixel size.
        frameLayout.setLayoutParams(new ViewGroup.LayoutParams(ownerView.getAdType().getPxWidth(ownerView), ownerView.getAdType().getPxHeight(ownerView)));
        final FlurryBannerFactory factory = new FlurryBannerFactory();
        factory.listener = new FlurryAdListener(ownerView);

        if (FlurryAgent.isSessionActive()) {
            factory.loadBanner(context, ownerView, frameLayout, adSpace);
            // compareAndSet changes the shared flag only on the first successful load; nothing in
            // this file sets it back to false.
            AdapterState.sessionStarted.compareAndSet(false, true);
        } else {
            if (factory.listener != null) {
                // With no active session nothing is fetched, so the failure is reported to the
                // owner right away.
                factory.listener.onFailedToReceiveAd(ownerView, "Error displaying banner ad");
            }
        }
        return new AdViewWrapper(frameLayout) {
            @Override
            public void resume() {
                // A session is restarted on resume only after a banner has been loaded while a
                // session was active.
                if (AdapterState.sessionStarted.get()) {
                    FlurryAgent.onStartSession(context);
                }
            }

            @Override
            public void destroy() {
                // The banner reference is cleared after destroy so a second destroy call skips it.
                if (factory.banner != null) {
                    factory.banner.destroy();
                    factory.banner = null;
                }
                factory.listener = null;

                // Checking first means a session is ended only if one is still open.
                if (FlurryAgent.isSessionActive()) {
                    FlurryAgent.onEndSession(context);
                }
            }
        };
    }

    /**
     * Attaches the frame to the owner view and makes the owner visible before the banner is
     * created against that frame. Any exception thrown along the way is passed to the listener as
     * a load failure instead of reaching getWrapper.
     */
    public void loadBanner(Context context, AbstractAdClientView ownerView, FrameLayout frameLayout, String adSpace) {
        try {
            com.nordenor.android.sdk.util.LayoutUtils.applyLayout(frameLayout);
            ownerView.addView(frameLayout);
            ownerView.setVisibility(View.VISIBLE);

            banner = new FlurryAdBanner(context, frameLayout, adSpace);
            banner.setListener(listener);
            banner.fetchAd();
        } catch (Exception ex) {
            if (listener != null) {
                listener.onFailed(ex.getMessage());
            }
        }
    }
}
