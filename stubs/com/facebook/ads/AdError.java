// Stand-in for the Facebook SDK: why a load failed.
package com.facebook.ads;

public class AdError {

    static final AdError NO_PLACEMENT = new AdError("No placement id");

    private final String errorMessage;

    public AdError(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public String getErrorMessage() {
        return errorMessage;
    }
}
