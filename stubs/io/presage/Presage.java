// Stand-in for the Presage SDK: the start an app makes with its api key
package io.presage;

import android.content.Context;

public class Presage {

    private static String apiKey;

    public static void start(Context context, String key) {
        apiKey = key;
    }

    public static String getApiKey() {
        return apiKey;
    }
}
