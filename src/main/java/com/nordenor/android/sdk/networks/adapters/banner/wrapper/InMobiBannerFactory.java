/*
 * Creates an InMobi banner for a numeric placement id, adds it to the bottom of the owner view at
 * the ad type's pixel size, and starts one load with auto refresh turned off. When a display
 * manager name is given, it and the SDK version are passed as extras. The context must be an
 * Activity. The returned wrapper forwards pause and resume, and it pauses the banner before
 * destroying it.
 */
package com.nordenor.android.sdk.networks.adapters.banner.wrapper;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;

import com.nordenor.android.sdk.listeners.InMobiAdListener;
import com.nordenor.android.sdk.view.AbstractAdClientView;
import com.nordenor.android.sdk.view.AdViewWrapper;
import com.inmobi.ads.InMobiBanner;
import com.inmobi.sdk.InMobiSdk;

import java.util.HashMap;

public class InMobiBannerFactory {

    public static AdViewWrapper getWrapper(Context context, AbstractAdClientView ownerView,
                                           long placementId,
                                           String displayManager) throws Exception {
        // The constructor needs an Activity, so any other Context fails here with
        // ClassCastException.
        final InMobiBanner inMobiBanner = new InMobiBanner((Activity) context, placementId);
        inMobiBanner.setAnimationType(InMobiBanner.AnimationType.ANIMATION_OFF);
        final InMobiAdListener listener = new InMobiAdListener(ownerView);
        ownerView.setVisibility(View.VISIBLE);
        inMobiBanner.setEnableAutoRefresh(false);
        inMobiBanner.setListener(listener);
        // The pixel size is the dp size times density, truncated: 320x50 at density 2.0 gives
        // 640x100, and 50 at density 1.33 gives 66.5, which is cut to 66.
        float density = context.getResources().getDisplayMetrics().density;
        final RelativeLayout.LayoutParams blp = new RelativeLayout.LayoutParams(
                (int) (ownerView.getAdType().getWidth() * density),
                (int) (ownerView.getAdType().getHeight() * density));
        // This rule only takes effect when ownerView lays out its children as a RelativeLayout.
        blp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        inMobiBanner.setLayoutParams(blp);
        ownerView.addView(inMobiBanner);

        // Extras are set only when a display manager name is supplied; with null, none are sent.
        if(displayManager != null){
            HashMap<String, String> extras = new HashMap<String, String>();
            extras.put("displaymanager", displayManager);
            extras.put("displaymanagerver", InMobiSdk.getVersion());
            inMobiBanner.setExtras(extras);
        }

        // The listener's timer is started just before load so that it covers the load request
        // itself.
        listener.startTimer();
        inMobiBanner.load();

        return new AdViewWrapper(inMobiBanner) {

            @Override
            public void pause() {
                if (inMobiBanner != null) {
                    inMobiBanner.pause();
                }
            }

            @Override
            public void resume() {
                if (inMobiBanner != null) {
                    inMobiBanner.resume();
                }
            }

            @Override
            public void destroy() {
                if (inMobiBanner != null) {
                    // The banner is paused before it is destroyed.
                    inMobiBanner.pause();
                    inMobiBanner.destroy();
                }
            }
        };
    }

}
