/*
 * Shows Chartboost interstitials at the "Main Menu" location when game scene or interstitial
 * events arrive, but only after a one-minute cooldown has run out. video() starts the SDK,
 * registers the two event listeners and, one second later, starts a countdown that writes the
 * remaining milliseconds into a shared static field. showVideo() reads that field: at zero it
 * shows the ad, resets the field to the full cooldown and restarts the countdown; otherwise it
 * asks Chartboost to cache an ad. All timing state is static, so every instance shares it.
 */
package com.example.user.storage;

import android.app.Activity;
import android.os.CountDownTimer;
import android.os.Handler;
import android.util.Log;

import com.chartboost.sdk.Chartboost;
import com.ssd.events.Event;
import com.ssd.events.InterstitialAppListener;
import com.ssd.events.InterstitialListener;
import com.ssd.events.UnityAppListener;

import java.util.Random;

public class charbSDKVideo extends Thread {

    private static final String TAG = "VideoAdActivity";
    private static final String APP_ID = "YOUR_CHARTBOOST_APP_ID"; // ID приложения в
    // Chartboost для
    // видеорекламы
    private static final String APP_SIGNATURE = "YOUR_CHARTBOOST_APP_SIGNATURE";   //Подпись для
    // видеорекламы

    private static Activity sActivityMain;

    // Не показываем интерстишиал первую минуту игры
    private final static int INTERSTITIAL_COOLDOWN = 1000 * 60;

    /**
     * Remaining cooldown in milliseconds; 0 or less means an interstitial may show. Volatile so
     * that a read on another thread sees the latest tick's write.
     */
    private static volatile long sInterstitialCanShowTimerMillisUntilFinished = INTERSTITIAL_COOLDOWN;
    private static CountDownTimer sInterstitialCanShowTimer;
    private static CountDownTimer sInterstitialEventShowTimer;

    /**
     * Number of ticks since the countdown last started; startInterstitialCanShowTimer resets it to
     * 0.
     */
    private static double time = 0;



    /**
     * Created without a Looper argument, so it posts to the looper of the thread that constructs
     * this object, and construction fails on a thread with no looper.
     */
    Handler handler = new Handler();

    @Override
    public void run() {
        super.run();

        }



    public void video(Activity activity) {
        // Stored in a static field, so a later call to video() replaces the activity that every
        // instance uses.
        sActivityMain = activity;
        Chartboost.startWithAppId(sActivityMain, APP_ID, APP_SIGNATURE);
        Chartboost.onCreate(sActivityMain);

        Event.setUnityAppListener(new UnityAppListener() {
            @Override
            public void onNewScene() {
                Log.d(TAG, "new scene");
                showVideo();
            }

            @Override
            public void onPauseScene() {
                Log.d(TAG, "pause scene");
                showVideo();
            }

            @Override
            public void onResumeScene() {
                Log.d(TAG, "resume scene");
            }

            @Override
            public void onApplicationInactive() {
                showVideo();
                Log.d(TAG, "application inactive");
            }
        });

        Event.setInterstitialAppListener(new InterstitialAppListener() {
            @Override
            public void setInterstitialBlockTime(int seconds) {
            }

            @Override
            public boolean isInterstitialLoaded() {
                Log.d(TAG, "isInterstitialLoaded");
                return Chartboost.hasInterstitial("Main Menu");
            }

            @Override
            public void showInterstitial() {
                Log.d(TAG, "showInterstitial");
                showVideo();
            }

            @Override
            public void showInterstitialOnExit() {
                Log.d(TAG, "showInterstitialOnExit");
            }

            @Override
            public void showMandatoryInterstitial() {
                Log.d(TAG, "showMandatoryInterstitial");
                showVideo();
            }

            @Override
            public void setInterstitialListener(InterstitialListener interstitialListener) {
            }
        });
        //Заупскаем таймер
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                Log.d(TAG, "thread = " + Thread.currentThread().getName());
                // Passes the current remaining value rather than the full cooldown, so the
                // countdown starts from wherever the field stands, which is 60000 at process
                // start.
                startInterstitialCanShowTimer(sInterstitialCanShowTimerMillisUntilFinished);
            }
        }, 1000);
    }

    private void showVideo() {

        Log.d(TAG, "sInterstitialCanShowTimerMillisUntilFinished = " + sInterstitialCanShowTimerMillisUntilFinished);
        // For example, with 45000 ms left the ad is only cached; once the countdown's onFinish has
        // set 0, the next call shows it.
        if (sInterstitialCanShowTimerMillisUntilFinished <= 0) {
            Log.d(TAG, "show");
            Chartboost.showInterstitial("Main Menu");
            // The cooldown is re-armed before the delayed restart, so calls that arrive during the
            // one-second gap also see 60000 and only cache.
            sInterstitialCanShowTimerMillisUntilFinished = INTERSTITIAL_COOLDOWN;
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    Log.d(TAG, "thread = " + Thread.currentThread().getName());
                    startInterstitialCanShowTimer(sInterstitialCanShowTimerMillisUntilFinished);
                }
            }, 1000);

        } else {
            Log.d(TAG, "ups");
            Chartboost.cacheInterstitial("Main Menu");
        }
    }

    private void startInterstitialCanShowTimer(long delayInMilliseconds) {
        Log.d(TAG, "start timer | delay = " + delayInMilliseconds);
        time = 0;

                // No countdown starts when the remaining time is already 0 or less, so showing
                // stays allowed.
                if (sInterstitialCanShowTimerMillisUntilFinished > 0) {
                    // Any running countdown is cancelled first, so only one timer writes the
                    // shared field.
                    stopInterstitialCanShowTimer();
                    sInterstitialCanShowTimer = new CountDownTimer(delayInMilliseconds, 1000) {
                        @Override
                        public void onTick(long millisUntilFinished) {
                            time += 1;
                            // Ticks come about every 1000 ms, so the field falls in roughly
                            // one-second steps, such as 60000, then 59000.
                            sInterstitialCanShowTimerMillisUntilFinished = millisUntilFinished;
                            Log.d(TAG, "sek = " + sInterstitialCanShowTimerMillisUntilFinished);
                        }

                        @Override
                        public void onFinish() {
                            Log.d(TAG, "InterstitialCanShow");
                            sInterstitialCanShowTimerMillisUntilFinished = 0;
                            sInterstitialCanShowTimer = null;
                            eventShowInterstitialTimer();
                        }

                    }.start();
                }

    }

    private void stopInterstitialCanShowTimer() {
        Log.d(TAG, "stop timer");
        if (sInterstitialCanShowTimer != null) {
            sInterstitialCanShowTimer.cancel();
        }
    }

    private void eventShowInterstitialTimer() {
        Log.d(TAG, "event timer \n " + "sInterstitialCanShowTimerMillisUntilFinished = " + sInterstitialCanShowTimerMillisUntilFinished);
        final int max = 100;
        // Random whole-second delay from 0 to 99 s; for example, nextInt(100) returning 37 gives
        // 37000 ms. The tick interval equals the delay, so the timer only logs.
        long delayMillis = (new Random().nextInt(max) * 1000);

        // Replaces any earlier event timer.
        if (sInterstitialEventShowTimer != null) {
            sInterstitialEventShowTimer.cancel();
        }
        sInterstitialEventShowTimer = new CountDownTimer(delayMillis, delayMillis) {
            @Override
            public void onTick(long millisUntilFinished) {
                Log.d(TAG, "sek = " + sInterstitialCanShowTimerMillisUntilFinished);
            }

            @Override
            public void onFinish() {
                Log.d(TAG, "timer finish, i can show video");
            }
        }.start();
    }
}
