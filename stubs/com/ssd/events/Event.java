// Stand-in for the game's event bridge, which the game (Unity) supplies: keeps the last listener
// set of each kind and hands it back, so that the host can fire the game's events.
package com.ssd.events;

public class Event {
    private static UnityAppListener unityAppListener;
    private static InterstitialAppListener interstitialAppListener;

    public static void setUnityAppListener(UnityAppListener listener) {
        unityAppListener = listener;
    }

    public static UnityAppListener getUnityAppListener() {
        return unityAppListener;
    }

    public static void setInterstitialAppListener(InterstitialAppListener listener) {
        interstitialAppListener = listener;
    }

    public static InterstitialAppListener getInterstitialAppListener() {
        return interstitialAppListener;
    }
}
