// Stand-in for the game's analytics bridge, which the game (Unity) supplies: keeps the listeners
// added and hands them back, so that the host can fire the game's events.
package com.ssd.analytics;

import java.util.ArrayList;
import java.util.List;

public class EventGenerator {
    private static final List<EventsListener> analyticsListeners = new ArrayList<>();

    public static void addAnalyticsListener(EventsListener listener) {
        analyticsListeners.add(listener);
    }

    public static List<EventsListener> getAnalyticsListeners() {
        return analyticsListeners;
    }
}
