// Stand-in for the Pubnative SDK: reads a native ad's texts and urls (built from its placement) and tracks its view.
package net.pubnative.sdk.core.adapter.request;

import android.view.ViewGroup;

import net.pubnative.sdk.core.request.PNAdModel;

public class PubnativeHelper {

    private PNAdModel adModel;

    public void setAdModel(PNAdModel adModel) {
        this.adModel = adModel;
    }

    public PNAdModel getAdModel() {
        return adModel;
    }

    public String getTitle() {
        return "Title " + adModel.getPlacement();
    }

    public String getDescription() {
        return "Description " + adModel.getPlacement();
    }

    /**
     * Fixed here, like the star rating below; the Pubnative SDK reads both from the ad's data.
     */
    public String getCallToAction() {
        return "Install";
    }

    public float getStarRating() {
        return 4.5f;
    }

    public String getIconUrl() {
        return url("icon.png");
    }

    public String getBannerUrl() {
        return url("banner.png");
    }

    public String getContentInfoImageUrl() {
        return url("content-info.png");
    }

    public String getContentInfoClickUrl() {
        return url("content-info");
    }

    public void startTracking(ViewGroup view) {
        adModel.startTracking(view);
    }

    public void stopTracking() {
        if (adModel != null) {
            adModel.stopTracking();
        }
    }

    private String url(String name) {
        return "https://ads.pubnative.test/" + adModel.getPlacement() + "/" + name;
    }
}
