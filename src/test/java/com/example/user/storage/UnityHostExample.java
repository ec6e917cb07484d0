/*
 * Sends analytics to Flurry and video to Chartboost, then fires the game's events by hand and
 * prints the log instead of asserting. The same scene change runs once before and once after 62
 * seconds of simulated time, so the output shows both cases.
 */
package com.example.user.storage;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.ssd.analytics.EventGenerator;
import com.ssd.analytics.EventsListener;
import com.ssd.events.Event;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/**
 * Plays Unity's part, the host that loads the plugin: it creates an Activity, calls the plugin's
 * setters and fires the game's events through the bridge, printing the log. Run it with
 * mvn -B -q test -Dtest=UnityHostExample.
 */
@RunWith(RobolectricTestRunner.class)
public class UnityHostExample {
    @Test
    public void playUnitysPart() {
        // Makes ShadowLog echo each log line to standard output as it is written; otherwise the
        // lines are only kept in memory.
        ShadowLog.stream = System.out;
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        SdkController controller = new SdkController();
        controller.setAnalytics(new String[] {"flurry"}, activity);
        controller.setVideo(new String[] {"charbSDK"}, activity);

        // Index 0 is the listener added above only when no earlier test in the same run added one;
        // AnalyticsTest takes the last entry for that reason.
        EventsListener analytics = EventGenerator.getAnalyticsListeners().get(0);
        analytics.onGenerateStartSceneEvent(1, "menu");
        analytics.onGenerateStartLevelEvent("forest", "intro");
        analytics.onGenerateLootAppendEvent("coin", 10);
        analytics.onGenerateCustomEvent("{\"custom_event_name\":\"boss\",\"hp\":\"40\"}");

        Event.getUnityAppListener().onNewScene();
        System.out.println("ad ready: " + Event.getInterstitialAppListener().isInterstitialLoaded());
        // Moves Robolectric's main looper clock on 62 seconds, running every task that becomes
        // due, without real waiting; VideoTest uses the same span to get past the start delay and
        // cooldown.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(62));
        Event.getUnityAppListener().onNewScene();
    }
}
