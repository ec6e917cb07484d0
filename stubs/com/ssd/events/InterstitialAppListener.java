// Stand-in for the game's event bridge, which the game (Unity) supplies: the game's interstitial calls.
package com.ssd.events;

public interface InterstitialAppListener {
    void setInterstitialBlockTime(int seconds);

    boolean isInterstitialLoaded();

    void showInterstitial();

    void showInterstitialOnExit();

    void showMandatoryInterstitial();

    void setInterstitialListener(InterstitialListener interstitialListener);
}
