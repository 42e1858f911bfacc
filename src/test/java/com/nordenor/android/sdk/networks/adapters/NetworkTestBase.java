package com.nordenor.android.sdk.networks.adapters;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.nordenor.android.sdk.nativeads.AdClientNativeAd;
import com.nordenor.android.sdk.nativeads.ClientNativeAdListener;
import com.nordenor.android.sdk.type.AdType;
import com.nordenor.android.sdk.view.AbstractAdClientView;
import com.nordenor.android.sdk.view.AdClientView;
import com.nordenor.android.sdk.view.ClientAdListener;

import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.List;

/**
 * What the network tests share: an activity, ad views and native ads whose listeners record what the app hears.
 */
public abstract class NetworkTestBase {

    /**
     * Each test instance gets its own activity, driven through setup() to the resumed state.
     */
    protected final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    /**
     * Every listener appends to this one list, so tests compare the full order of what the app
     * heard.
     */
    protected final List<String> events = new ArrayList<>();

    protected AdClientView adView(AdType type) {
        AdClientView view = new AdClientView(activity, type);
        view.setClientAdListener(new ClientAdListener() {
            public void onReceivedAd(AbstractAdClientView v) { events.add("received"); }
            public void onFailedToReceiveAd(AbstractAdClientView v) { events.add("failed"); }
            public void onShowAd(AbstractAdClientView v) { events.add("shown"); }
            public void onClickedAd(AbstractAdClientView v) { events.add("clicked"); }
            public void onClosedAd(AbstractAdClientView v) { events.add("closed"); }
            public void onRewarded(AbstractAdClientView v) { events.add("rewarded"); }
        });
        return view;
    }

    protected AdClientNativeAd nativeAd() {
        AdClientNativeAd nativeAd = new AdClientNativeAd(activity);
        nativeAd.setClientNativeAdListener(new ClientNativeAdListener() {
            public void onReceivedAd(AdClientNativeAd ad) { events.add("received"); }
            // Native failures carry their message, so they never equal the plain "failed" of ad
            // views.
            public void onFailedToReceiveAd(AdClientNativeAd ad, String message) { events.add("failed: " + message); }
            public void onClickedAd(AdClientNativeAd ad) { events.add("clicked"); }
            // A native onShowAd is recorded as "impression".
            public void onShowAd(AdClientNativeAd ad) { events.add("impression"); }
        });
        return nativeAd;
    }

    /** Runs what is posted to the main thread. */
    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Waits for the first event of a load that runs on a background thread. */
    protected void awaitEvent() throws InterruptedException {
        // Gives up after 500 rounds of 10 ms, about five seconds. It returns as soon as any event
        // is present, so events must be empty beforehand to wait for a new one.
        for (int i = 0; i < 500 && events.isEmpty(); i++) {
            Thread.sleep(10);
            // Each round idles, so results posted back to the main looper are delivered.
            idle();
        }
    }

    /** Adds a view with a new id to a layout of the app's. */
    protected static <T extends View> T add(ViewGroup layout, T view) {
        // A fresh id lets the binder find this view inside the layout.
        view.setId(View.generateViewId());
        layout.addView(view);
        return view;
    }
}
