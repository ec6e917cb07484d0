/*
 * Tests for the ad job that SdkController starts when "charbSDK" is given for video. The setup
 * saves the scene and interstitial listeners that the job leaves in Event, then moves the looper
 * clock past the job's waiting time. The tests fire those listeners and read the Chartboost stub's
 * log to see whether each event led to a show or a cache. The stub keeps its cached locations in a
 * static set, so what it holds can carry from one test into the next. takeLogs is shared with
 * AnalyticsTest.
 */
package com.example.user.storage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.ssd.events.Event;
import com.ssd.events.InterstitialAppListener;
import com.ssd.events.UnityAppListener;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class VideoTest {
    private UnityAppListener scenes;
    private InterstitialAppListener ads;

    /** Starts the video job and runs past the start delay and the cooldown, whatever was left. */
    @Before
    public void startVideoAndRunPastCooldown() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        new SdkController().setVideo(new String[] {"charbSDK"}, activity);
        scenes = Event.getUnityAppListener();
        ads = Event.getInterstitialAppListener();
        // A paused main looper runs delayed tasks only when its clock is moved, so without this
        // the first scene change would fall inside the start delay.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(62));
    }

    /** The messages logged under the tag since the last call; the log is cleared for the next. */
    static List<String> takeLogs(String tag) {
        List<String> messages = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            messages.add(item.msg);
        }
        // This clears every tag, not just the one read, so logs under other tags are lost too.
        ShadowLog.clear();
        return messages;
    }

    private static List<String> chartboostCalls() {
        return takeLogs("Chartboost");
    }

    @Test
    public void showsAfterCooldownThenCachesDuringTheNextOne() {
        // setVideo logs startWithAppId before any other Chartboost call.
        assertEquals("startWithAppId YOUR_CHARTBOOST_APP_ID", chartboostCalls().get(0));
        scenes.onNewScene();
        // startsWith lets this pass whether the stub had an ad cached or logged " no ad cached".
        assertTrue(chartboostCalls().get(0).startsWith("showInterstitial Main Menu"));
        // Right after a show the job reports no ad loaded.
        assertFalse(ads.isInterstitialLoaded());

        // This scene change falls inside the cooldown that the show started, so the job caches an
        // ad instead of showing, and then reports it loaded.
        scenes.onNewScene();
        assertTrue(ads.isInterstitialLoaded());
        assertTrue(chartboostCalls().contains("cacheInterstitial Main Menu"));
    }

    @Test
    public void adEventsShowOrCacheAndOthersOnlyLog() {
        scenes.onNewScene();
        // Drops the log of the first scene change's show.
        chartboostCalls();
        scenes.onPauseScene();
        scenes.onApplicationInactive();
        ads.showInterstitial();
        ads.showMandatoryInterstitial();
        // Each of the four calls comes within the cooldown of the show above and leads to exactly
        // one cache at Main Menu, so 4.
        assertEquals(4, chartboostCalls().stream().filter("cacheInterstitial Main Menu"::equals).count());

        scenes.onResumeScene();
        ads.showInterstitialOnExit();
        // Resume and the exit call must make no Chartboost call at all; logs under other tags are
        // not checked.
        assertEquals(List.of(), chartboostCalls());
    }
}
