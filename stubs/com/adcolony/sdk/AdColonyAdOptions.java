// Stand-in for the AdColony SDK: options of a request, carrying the user's metadata
package com.adcolony.sdk;

public class AdColonyAdOptions {

    AdColonyUserMetadata userMetadata;

    public void setUserMetadata(AdColonyUserMetadata userMetadata) {
        this.userMetadata = userMetadata;
    }
}
