// Stand-in for Chartboost's SDK, which Maven Central does not serve; the ad service is not rebuilt.
// It keeps the locations that have a cached ad and logs each call under the tag "Chartboost".
package com.chartboost.sdk;

import android.app.Activity;
import android.util.Log;

import java.util.HashSet;
import java.util.Set;

public class Chartboost {
    private static final String TAG = "Chartboost";
    private static final Set<String> cachedLocations = new HashSet<>();

    /**
     * Chartboost's SDK uses the activity and signature to start its session; this stub ignores
     * both and only logs the id.
     */
    public static void startWithAppId(Activity activity, String appId, String appSignature) {
        Log.d(TAG, "startWithAppId " + appId);
    }

    public static void onCreate(Activity activity) {
        Log.d(TAG, "onCreate");
    }

    public static boolean hasInterstitial(String location) {
        boolean cached = cachedLocations.contains(location);
        Log.d(TAG, "hasInterstitial " + location + " " + cached);
        return cached;
    }

    public static void cacheInterstitial(String location) {
        cachedLocations.add(location);
        Log.d(TAG, "cacheInterstitial " + location);
    }

    /** Shows the ad cached at the location and uses it up; without one nothing is shown. */
    public static void showInterstitial(String location) {
        if (cachedLocations.remove(location)) {
            Log.d(TAG, "showInterstitial " + location);
        } else {
            Log.d(TAG, "showInterstitial " + location + " no ad cached");
        }
    }
}
