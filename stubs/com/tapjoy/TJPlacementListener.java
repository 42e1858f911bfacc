// Stand-in for the Tapjoy SDK: callbacks of a placement
package com.tapjoy;

public interface TJPlacementListener {

    void onRequestFailure(TJPlacement placement, String error);

    void onContentReady(TJPlacement placement);

    void onContentShow(TJPlacement placement);

    void onContentDismiss(TJPlacement placement);
}
