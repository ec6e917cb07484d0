// Stand-in for Flurry's analytics SDK: the served versions lack init(Context, String) and Flurry's
// server can't be had. It keeps the key and logs each event under the tag "FlurryAgent".
package com.flurry.android;

import android.content.Context;
import android.util.Log;

import java.util.Map;

public class FlurryAgent {
    private static final String TAG = "FlurryAgent";
    private static String apiKey;

    /**
     * Flurry's SDK starts its session here; this stub only keeps the key and logs it.
     */
    public static void init(Context context, String key) {
        apiKey = key;
        Log.d(TAG, "init " + apiKey);
    }

    public static void logEvent(String eventName) {
        Log.d(TAG, eventName);
    }

    public static void logEvent(String eventName, Map<String, String> parameters) {
        Log.d(TAG, eventName + " " + parameters);
    }
}
