/*
 * Creates a MyTarget banner for a numeric slot, copies the owner view's targeting into the view's
 * custom parameters, and adds it to the bottom of the owner view at the ad type's pixel size. The
 * listener is attached and the ad is loaded only after the view is in the owner's hierarchy. The
 * returned wrapper forwards resume, pause and destroy to the view around the base wrapper's own
 * handling.
 */
package com.nordenor.android.sdk.networks.adapters.banner.wrapper;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;

import com.nordenor.android.sdk.listeners.MyTargetAdListener;
import com.nordenor.android.sdk.networks.adapters.targeting.MyTargetParamsHelper;
import com.nordenor.android.sdk.type.AdType;
import com.nordenor.android.sdk.view.AbstractAdClientView;
import com.nordenor.android.sdk.view.AdViewWrapper;
import com.my.target.ads.MyTargetView;

public class MyTargetBannerFactory {

    public static AdViewWrapper getWrapper(
            Context context,
            final AbstractAdClientView ownerView,
            AdType adType,
            int slotId) throws Exception {
        final MyTargetView myTargetView = new MyTargetView(context);
        myTargetView.init(slotId, false);

        // Targeting has to be copied into the view's custom params before load for it to be part
        // of the request.
        MyTargetParamsHelper.setUpCustomParams(context, myTargetView.getCustomParams(), ownerView.getParamParser().getTargetingParams());
        ownerView.setVisibility(View.VISIBLE);
        // The pixel size is the dp size times density, truncated: 300x250 at density 3.0 gives
        // 900x750.
        float density = context.getResources().getDisplayMetrics().density;
        final RelativeLayout.LayoutParams blp = new RelativeLayout.LayoutParams(
                (int) (adType.getWidth() * density),
                (int) (adType.getHeight() * density));
        // The rule only takes effect when ownerView lays out its children as a RelativeLayout.
        blp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        myTargetView.setLayoutParams(blp);
        ownerView.addView(myTargetView);
        myTargetView.setListener(new MyTargetAdListener(ownerView));
        myTargetView.load();

        return new AdViewWrapper(myTargetView) {
            @Override
            public void resume() {
                // The base resume runs before the view resumes, and pause uses the opposite order,
                // so the two unwind symmetrically.
                super.resume();
                if (myTargetView != null) {
                    myTargetView.resume();
                }
            }

            @Override
            public void pause() {
                if (myTargetView != null) {
                    myTargetView.pause();
                }
                super.pause();
            }

            @Override
            public void destroy() {
                if (myTargetView != null) {
                    myTargetView.destroy();
                }
                super.destroy();
            }
        };
    }

}
