/*
 * Exercises the Facebook banner, interstitial and native adapters. The native tests rebuild the
 * shared layout with only the requested views bound and load an ad of a given native type. They
 * check that the rendered views are backed by Facebook's own icon, choices and media views, and
 * that a missing required view fails the load with a message naming it. They also check that an
 * unrecognised type string is handled as NATIVE_AD.
 */
package com.nordenor.android.sdk.networks.adapters;

import static com.nordenor.android.sdk.nativeads.AdClientNativeAdBinder.ViewType.*;
import static com.nordenor.android.sdk.nativeads.asset.AssetType.*;
import static com.nordenor.android.sdk.type.AdType.*;
import static org.junit.Assert.*;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.ads.*;
import com.nordenor.android.sdk.nativeads.*;
import com.nordenor.android.sdk.nativeads.AdClientNativeAdBinder.ViewType;
import com.nordenor.android.sdk.nativeads.view.*;
import com.nordenor.android.sdk.networks.adapters.banner.wrapper.FacebookBannerFactory;
import com.nordenor.android.sdk.networks.adapters.formats.FacebookNativeAdapter;
import com.nordenor.android.sdk.networks.adapters.formats.interstitial.FacebookInterstitial;
import com.nordenor.android.sdk.type.AdType;
import com.nordenor.android.sdk.view.AdWrapper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class FacebookTest extends NetworkTestBase {

    /**
     * Shared across a test's loads; load clears it before binding new views.
     */
    private final LinearLayout layout = new LinearLayout(activity);
    private AdClientNativeAd ad;

    @Test
    public void banner() {
        for (AdType type : List.of(BANNER_320X50, BANNER_300X250, BANNER_728X90)) {
            // Each of the three sizes is expected to report received; 468x60 is expected to give
            // no wrapper.
            FacebookBannerFactory.getWrapper(activity, adView(type), type, "p");
        }
        idle();
        assertEquals(List.of("received", "received", "received"), events);
        assertNull(FacebookBannerFactory.getWrapper(activity, adView(BANNER_468X60), BANNER_468X60, "p"));
    }

    @Test
    public void interstitial() throws Exception {
        AdWrapper wrapper = FacebookInterstitial.getWrapper(activity, adView(INTERSTITIAL), "p");
        idle();
        // Shown straight after idling, so the expected shown and closed come before the failed
        // from the empty placement.
        wrapper.showAd();
        FacebookInterstitial.getWrapper(activity, adView(INTERSTITIAL), "");
        idle();
        assertEquals(List.of("received", "shown", "closed", "failed"), events);
    }

    @Test
    public void nativeBothTypes() throws Exception {
        for (String type : List.of("NATIVE_AD", "BANNER_NATIVE_AD")) {
            load(type, TITLE_TEXT_VIEW, ICON_VIEW, PRIVACY_ICON_VIEW, MEDIA_VIEW);
            ad.renderView(layout);
            view(TITLE_TEXT_VIEW).performClick();
            assertEquals("Headline p Body p", ((TextView) view(TITLE_TEXT_VIEW)).getText() + " " + ad.getTextAsset(DESCRIPTION_TEXT));
            assertTrue(((AdClientIconView) view(ICON_VIEW)).getThirdPartyIconView() instanceof AdIconView);
            assertTrue(((AdClientIconView) view(PRIVACY_ICON_VIEW)).getThirdPartyIconView() instanceof AdChoicesView);
            // Only NATIVE_AD is expected to back the media view with Facebook's MediaView;
            // BANNER_NATIVE_AD is not.
            assertEquals(type.equals("NATIVE_AD"), ((AdClientMediaView) view(MEDIA_VIEW)).getThirdPartyMediaView() instanceof MediaView);
        }
        assertEquals(List.of("received", "clicked", "received", "clicked"), events);
    }

    @Test
    public void nativeMissingViewFailsAndUnknownTypeIsNativeAd() throws Exception {
        // The expected failures name the first missing view: the privacy icon for NATIVE_AD, the
        // icon for the banner type, then the media for VIDEO, which is treated as NATIVE_AD.
        load("NATIVE_AD", MEDIA_VIEW);
        load("BANNER_NATIVE_AD", PRIVACY_ICON_VIEW);
        load("VIDEO", PRIVACY_ICON_VIEW);
        String[] missing = {"PRIVACY_ICON_VIEW", "ICON_VIEW", "MEDIA_VIEW"};
        for (int i = 0; i < 3; i++) {
            assertTrue(events.get(i).startsWith("failed: [Facebook] No " + missing[i] + " view"));
        }
    }

    private void load(String type, ViewType... types) throws Exception {
        layout.removeAllViews();
        AdClientNativeAdBinder binder = new AdClientNativeAdBinder(layout);
        for (ViewType t : types) {
            // Title gets a TextView, media an AdClientMediaView, and every other type an
            // AdClientIconView; each is added to the layout and bound by its id.
            binder.bind(t, add(layout, t == TITLE_TEXT_VIEW ? new TextView(activity)
                    : t == MEDIA_VIEW ? new AdClientMediaView(activity) : new AdClientIconView(activity)).getId());
        }
        ad = nativeAd();
        ad.setRenderer(new AdClientNativeAdRenderer(binder));
        // The last argument is the native type string the adapter is expected to parse.
        ad.load(new FacebookNativeAdapter(activity, ad, "p", type));
        idle();
    }

    private View view(ViewType type) {
        // Looks the view up through the renderer's binder mapping instead of holding references to
        // the views.
        return ad.getRenderer().getViewByType(layout, type);
    }
}
