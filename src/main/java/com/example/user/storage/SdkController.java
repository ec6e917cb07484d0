/*
 * Routes a request to an SDK integration by its first argument and passes the host activity along:
 * "charbSDK" in setVideo starts the Chartboost video setup, and "flurry" in setAnalytics starts
 * Flurry tracking. Each method acts only when args holds fewer than two elements.
 */
package com.example.user.storage;

import android.app.Activity;

public class SdkController {
    public void setBanner(String[] args, Activity sActivityMain) {
        if (args.length < 2) {
            switch (args[0]) {
            }
        }
    }

    public void setInterstitial(String[] args, Activity sActivityMain) {
        if (args.length < 2) {
            switch (args[0]) {
            }
        }
    }

    public void setVideo(String[] args, Activity sActivityMain) {
        if (args.length < 2) {
            switch (args[0]) {
                case "charbSDK":
                    new charbSDKVideo().video(sActivityMain);
                    break;
            }
        }
    }

    public void setAnalytics(String[] args, Activity sActivityMain) {
        if (args.length < 2) {
            switch (args[0]) {
                case "flurry":
                    new flurry(sActivityMain);
                    break;
            }
        }
    }
}
