// Stand-in for the Tapjoy SDK: hears that a placement's video played to its end
package com.tapjoy;

public interface TJPlacementVideoListener {

    void onVideoComplete(TJPlacement placement);
}
