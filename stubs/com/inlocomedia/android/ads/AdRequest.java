// Stand-in for the InLoco SDK: an ad request for an ad unit, with its targeting
package com.inlocomedia.android.ads;

import android.location.Location;

import java.util.List;

public class AdRequest {

    private String adUnitId;
    private Location location;
    private List<String> keywords;

    public String getAdUnitId() {
        return adUnitId;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public Location getLocation() {
        return location;
    }

    public void setLocation(Location location) {
        this.location = location;
    }

    public List<String> getKeywords() {
        return keywords;
    }

    public void setKeywords(List<String> keywords) {
        this.keywords = keywords;
    }
}
