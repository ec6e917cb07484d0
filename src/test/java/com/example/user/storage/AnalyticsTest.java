/*
 * Robolectric tests check that SdkController, given only "flurry" for analytics, adds an
 * EventsListener to EventGenerator that turns the game's events into FlurryAgent calls. The tests
 * read those calls back from the stub's log under the "FlurryAgent" tag. Each test builds a fresh
 * Activity and clears ShadowLog first. EventGenerator's list is static and may still hold
 * listeners from earlier tests, so checks go by the newest listener or by a change in count, never
 * by absolute positions.
 */
package com.example.user.storage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.app.Activity;

import com.ssd.analytics.EventGenerator;
import com.ssd.analytics.EventsListener;
import com.ssd.events.Event;
import com.ssd.events.InterstitialAppListener;
import com.ssd.events.UnityAppListener;

import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class AnalyticsTest {
    private Activity activity;

    @Before
    public void createActivity() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Clearing here keeps whatever the Activity's setup logged out of the assertions, above
        // all the last test, which expects the whole log to be empty.
        ShadowLog.clear();
    }

    /** Starts the analytics job and hands back the listener it added, the newest one. */
    private EventsListener startFlurry() {
        new SdkController().setAnalytics(new String[] {"flurry"}, activity);
        List<EventsListener> listeners = EventGenerator.getAnalyticsListeners();
        // The controller appends, so the last entry is the one this call added, whatever earlier
        // tests left in the list.
        return listeners.get(listeners.size() - 1);
    }

    private static List<String> flurryLog() {
        // takeLogs clears the log for every tag, so each call returns only what was logged since
        // the previous call.
        return VideoTest.takeLogs("FlurryAgent");
    }

    @Test
    public void forwardsGameEventsUnderDottedNames() {
        EventsListener listener = startFlurry();
        listener.onGenerateStartLevelEvent("forest", "intro");
        listener.onGenerateStartSceneEvent(2, "menu");
        listener.onGenerateLootConsumeEvent("gem", "shop", 3);
        listener.onGenerateInAppPurchaseRestoredEvent(true);
        // The init line comes from setAnalytics, before any event. Scene events put the name
        // before the id, so (2, "menu") becomes "scene_start.menu.2". Loot consume puts the count
        // before the state id, so ("gem", "shop", 3) becomes "loot_consume.gem.3.shop".
        assertEquals(List.of("init YOUR_FLURRY_API_KEY", "level_start.forest.intro", "scene_start.menu.2",
                "loot_consume.gem.3.shop", "inapp_purchase_restored.true"), flurryLog());
    }

    @Test
    public void customEventsTakeTheirNameAndFieldsFromJson() {
        EventsListener listener = startFlurry();
        // Drops the init line, so only the custom events are compared.
        flurryLog();
        listener.onGenerateCustomEvent("{\"custom_event_name\":\"boss\",\"hp\":\"40\"}");
        listener.onGenerateCustomEvent("{\"hp\":\"40\"}");
        listener.onGenerateCustomEvent("not json");
        listener.onGenerateCustomEvent(Map.of("coins", "7"));
        // custom_event_name becomes the event name and leaves the fields. Without it, or with text
        // that is not JSON, the name is "custom", and bad JSON gives no fields. A Map goes through
        // as the fields unchanged.
        assertEquals(List.of("boss {hp=40}", "custom {hp=40}", "custom {}", "custom {coins=7}"), flurryLog());
    }

    @Test
    public void ignoredCallsRegisterAndLogNothing() {
        // The count and the two listeners are taken before the calls, since all three live in
        // static state.
        int analyticsListeners = EventGenerator.getAnalyticsListeners().size();
        UnityAppListener scenes = Event.getUnityAppListener();
        InterstitialAppListener ads = Event.getInterstitialAppListener();
        SdkController controller = new SdkController();
        controller.setBanner(new String[] {"charbSDK"}, activity);
        controller.setInterstitial(new String[] {"flurry"}, activity);
        controller.setAnalytics(new String[] {"charbSDK"}, activity);
        controller.setVideo(new String[] {"flurry"}, activity);
        // A list with two names is ignored as a whole, even though its first name would be handled
        // alone.
        controller.setAnalytics(new String[] {"flurry", "charbSDK"}, activity);
        controller.setVideo(new String[] {"charbSDK", "flurry"}, activity);

        assertEquals(analyticsListeners, EventGenerator.getAnalyticsListeners().size());
        assertSame(scenes, Event.getUnityAppListener());
        assertSame(ads, Event.getInterstitialAppListener());
        // Nothing may be logged under any tag, not only Flurry's or Chartboost's.
        assertEquals(List.of(), ShadowLog.getLogs());
    }
}
