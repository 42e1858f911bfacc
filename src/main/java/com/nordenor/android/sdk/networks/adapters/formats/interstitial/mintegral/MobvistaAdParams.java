/*
 * Holds the three values the Mintegral factories in this package use, none of which change after
 * construction. These are the ad unit id passed to each handler, plus the application id and API
 * key used to fetch the SDK configuration map.
 */
package com.nordenor.android.sdk.networks.adapters.formats.interstitial.mintegral;

public class MobvistaAdParams {
    private String adUnitId;
    private String applicationId;
    private String apiKey;

    public MobvistaAdParams(String adUnitId, String applicationId, String apiKey) {
        this.adUnitId = adUnitId;
        this.applicationId = applicationId;
        this.apiKey = apiKey;
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public String getApplicationId() {
        return applicationId;
    }

    public String getApiKey() {
        return apiKey;
    }
}
