// Stand-in for the Flurry SDK: the session the app starts with its API key, and the targeting handed to it.
package com.flurry.android;

import android.content.Context;

public final class FlurryAgent {

    public static final byte FEMALE = 0;
    public static final byte MALE = 1;

    private static volatile String apiKey;
    private static volatile boolean sessionActive;

    /** Remembers the API key and starts a session with it. */
    public static void init(Context context, String apiKey) {
        FlurryAgent.apiKey = apiKey;
        onStartSession(context);
    }

    /** Starts a session, when the SDK was given an API key. */
    public static void onStartSession(Context context) {
        sessionActive = apiKey != null && !apiKey.isEmpty();
    }

    public static void onEndSession(Context context) {
        sessionActive = false;
    }

    public static boolean isSessionActive() {
        return sessionActive;
    }

    /**
     * Age, gender and location are dropped here; the SDK records them for its reporting.
     */
    public static void setAge(int age) {
    }

    public static void setGender(byte gender) {
    }

    public static void setLocation(float latitude, float longitude) {
    }
}
