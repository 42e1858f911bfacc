/*
 * Drives AdClientNativeAd with a minimal adapter whose load either throws or adds title and
 * description text and reports success. The first load checks that a throw reaches the client
 * listener as a failure carrying the exception message. The second load checks that rendering
 * fills only the text views bound in the binder and leaves an unbound view untouched. The main
 * looper is idled after each load, so posted callbacks run before the assertions.
 */
package com.nordenor.android.sdk.nativeads;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nordenor.android.sdk.nativeads.AdClientNativeAdBinder.ViewType;
import com.nordenor.android.sdk.nativeads.asset.AssetType;
import com.nordenor.android.sdk.type.AdNetwork;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AdClientNativeAdTest {

    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    private final AdClientNativeAd nativeAd = new AdClientNativeAd(activity);
    private final List<String> events = new ArrayList<>();

    /**
     * An inner class, so it can reach the test's activity and native ad. Every method other than
     * load does nothing or returns a fixed value, because only loading and rendering are checked.
     */
    private class TestAdapter extends AbstractNativeAdAdapter {
        private final boolean fail;

        TestAdapter(boolean fail) {
            super(AdNetwork.START_APP, activity, nativeAd);
            this.fail = fail;
        }

        protected void load() throws Exception {
            if (fail) {
                throw new Exception("no fill");
            }
            addTextAsset(AssetType.TITLE_TEXT, "Title");
            addTextAsset(AssetType.DESCRIPTION_TEXT, "Description");
            // Reporting through the adapter's listener is what becomes the received event checked
            // later.
            abstractNativeAdListener.onNativeAdLoaded(getNativeAd(), true);
        }

        protected boolean loadInUiThread() { return true; }
        protected void renderView(@NonNull View view) { }
        protected void registerView(@NonNull View view) { }
        protected void unregisterViews() { }
        protected void pause() { }
        protected void resume() { }
        public void destroy() { }
        protected boolean isHasOwnMediaViewLogic() { return false; }
        public boolean waitForShowedMinimalTimeFromSupportNetwork() { return false; }
    }

    @Test
    public void aThrowInLoadFailsTheAdAndUnboundViewsAreSkipped() {
        nativeAd.setClientNativeAdListener(new ClientNativeAdListener() {
            public void onReceivedAd(AdClientNativeAd ad) { events.add("received"); }
            public void onFailedToReceiveAd(AdClientNativeAd ad, String message) { events.add("failed: " + message); }
            public void onClickedAd(AdClientNativeAd ad) { events.add("clicked"); }
            public void onShowAd(AdClientNativeAd ad) { events.add("impression"); }
        });
        nativeAd.load(new TestAdapter(true));
        // Runs the callbacks posted to the main looper, so the failure event has been delivered
        // before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("failed: no fill", events.get(0));

        LinearLayout layout = new LinearLayout(activity);
        TextView title = new TextView(activity);
        TextView description = new TextView(activity);
        // Ids are needed because the binder maps view types to view ids.
        title.setId(View.generateViewId());
        description.setId(View.generateViewId());
        layout.addView(title);
        layout.addView(description);
        // Only the title is bound, so the description text view should stay empty even though the
        // ad has a description asset.
        nativeAd.setRenderer(new AdClientNativeAdRenderer(new AdClientNativeAdBinder(layout).bind(ViewType.TITLE_TEXT_VIEW, title.getId())));
        nativeAd.load(new TestAdapter(false));
        shadowOf(Looper.getMainLooper()).idle();
        nativeAd.renderView(layout);

        assertEquals("received", events.get(1));
        assertEquals("Title", title.getText().toString());
        assertEquals("", description.getText().toString());
    }
}
