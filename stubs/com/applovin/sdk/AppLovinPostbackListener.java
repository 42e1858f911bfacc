// Stand-in for the AppLovin SDK: hears how a post-back went.
package com.applovin.sdk;

public interface AppLovinPostbackListener {

    void onPostbackSuccess(String url);

    void onPostbackFailure(String url, int errorCode);
}
