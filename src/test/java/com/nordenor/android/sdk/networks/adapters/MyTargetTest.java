/*
 * Robolectric tests for the myTarget banner, interstitial, rewarded and native adapters. Loads are
 * identified by numeric slot ids, and slot 0 is the case that must fail. The native adapter loads
 * on a background thread, so that test waits with awaitEvent instead of a single idle.
 */
package com.nordenor.android.sdk.networks.adapters;

import static org.junit.Assert.*;

import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.my.target.ads.MyTargetView;
import com.nordenor.android.sdk.nativeads.*;
import com.nordenor.android.sdk.nativeads.AdClientNativeAdBinder.ViewType;
import com.nordenor.android.sdk.nativeads.asset.AssetType;
import com.nordenor.android.sdk.networks.adapters.banner.wrapper.MyTargetBannerFactory;
import com.nordenor.android.sdk.networks.adapters.formats.MyTargetNativeAdapter;
import com.nordenor.android.sdk.networks.adapters.formats.interstitial.MyTargetInterstitial;
import com.nordenor.android.sdk.networks.adapters.rewarded.MyTargetRewardedLoader;
import com.nordenor.android.sdk.type.*;
import com.nordenor.android.sdk.view.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class MyTargetTest extends NetworkTestBase {

    @Test
    public void banner() throws Exception {
        TargetingParams t = new TargetingParams();
        t.setAge(30);
        t.setGender(Gender.FEMALE);
        t.setLanguage("ru");
        AdClientView view = adView(AdType.BANNER_320X50);
        view.setParams(Map.of(ParamsType.TARGETING_PARAMS, t));
        // Slot 5. The view is the SDK's own MyTargetView, so its custom params can be read back
        // directly.
        MyTargetView mt = (MyTargetView) MyTargetBannerFactory.getWrapper(activity, view, AdType.BANNER_320X50, 5).getView();
        idle();
        assertSame(view, mt.getParent());
        assertEquals(RelativeLayout.TRUE, ((RelativeLayout.LayoutParams) mt.getLayoutParams()).getRule(RelativeLayout.ALIGN_PARENT_BOTTOM));
        // The targeting reaches the SDK as string entries, with FEMALE sent as "2".
        assertEquals(Map.of("age", "30", "gender", "2", "lang", "ru"), mt.getCustomParams().getData());
        assertEquals(Arrays.asList("received"), events);
    }

    @Test
    public void interstitialAndRewarded() throws Exception {
        AdWrapper i = MyTargetInterstitial.getWrapper(activity, adView(AdType.INTERSTITIAL), 1);
        AdWrapper r = MyTargetRewardedLoader.getWrapper(activity, adView(AdType.REWARDED), 2);
        // Loads start for slot 1, slot 2 and then slot 0, and all settle in one idle. That fixes
        // the order received, received, failed.
        MyTargetInterstitial.getWrapper(activity, adView(AdType.INTERSTITIAL), 0);
        idle();
        i.showAd();
        idle();
        r.showAd();
        idle();
        assertEquals(Arrays.asList("received", "received", "failed", "shown", "closed", "shown", "rewarded", "closed"), events);
    }

    @Test
    public void natives() throws Exception {
        LinearLayout l = new LinearLayout(activity);
        TextView title = add(l, new TextView(activity));
        TextView sub = add(l, new TextView(activity));
        AdClientNativeAd ad = nativeAd();
        ad.setRenderer(new AdClientNativeAdRenderer(new AdClientNativeAdBinder(l)
                .bind(ViewType.TITLE_TEXT_VIEW, title.getId()).bind(ViewType.SUBTITLE_TEXT_VIEW, sub.getId())));
        ad.load(new MyTargetNativeAdapter(activity, ad, 7));
        awaitEvent();
        assertEquals("4.0", ad.getTextAsset(AssetType.RATING));
        ad.renderView(l);
        // Rendering twice must still produce only one impression event.
        ad.renderView(l);
        idle();
        title.performClick();
        // For slot 7 the title goes to the title view and the category goes to the bound subtitle
        // view.
        assertEquals("Title 7", title.getText().toString());
        assertEquals("Category 7", sub.getText().toString());
        assertEquals(Arrays.asList("received", "impression", "clicked"), events);

        (ad = nativeAd()).load(new MyTargetNativeAdapter(activity, ad, 8));
        // awaitEvent stops once the list is non-empty, so clearing here makes it wait for this
        // ad's event instead of returning on the earlier ones.
        events.clear();
        awaitEvent();
        assertEquals("site8.example", ad.getTextAsset(AssetType.SUBTITLE_TEXT));
    }
}
