/*
 * The ad networks the SDK can serve ads through, one constant for each network.
 */
package com.nordenor.android.sdk.type;

public enum AdNetwork {
    AD_MOB,
    APPLOVIN,
    FACEBOOK,
    FLURRY,
    IN_LOCO_MEDIA,
    MY_TARGET,
    PUBNATIVE_SDK,
    START_APP,
    INMOBI,
    MOPUB,
    SMAATO,
    TAPPX,
    YANDEX,
    AD_COLONY,
    APPNEXT,
    PRESAGE,
    TAPJOY,
    UNITY_ADS,
    VUNGLE,
    MINTEGRAL
}
