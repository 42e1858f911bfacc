// Stand-in for the Flurry SDK: what an ad error happened in.
package com.flurry.android.ads;

public enum FlurryAdErrorType {
    FETCH,
    RENDER
}
