/*
 * Forwards game analytics events from the EventGenerator to Flurry. The constructor initialises
 * FlurryAgent with the API key and then registers one listener. Most of its callbacks log a Flurry
 * event whose name joins a fixed prefix and the call's arguments with dots, such as
 * "level_win.<levelName>.<stateNameId>". The callbacks for plain and timed events and for app,
 * install, start, geo and device info do nothing. Custom events come either as JSON, which is
 * parsed into a name and string parameters, or as a ready parameter map sent under "custom".
 */
package com.example.user.storage;

import android.app.Activity;
import android.util.Log;

import com.flurry.android.FlurryAgent;
import com.ssd.analytics.EventGenerator;
import com.ssd.analytics.EventsListener;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class flurry {

    private static final String TAG = "flurry";
    private String mFlurryApiKey = "YOUR_FLURRY_API_KEY";
    private static final int FLURRY_API_KEY_LENGTH = 20;

    /**
     * Prefixes for the dotted event names built in the listener below; each prefix is also written
     * to the debug log when its event fires.
     */
    public static final String START_SCENE_EVENT_NAME = "scene_start";
    public static final String BUTTON_CLICK_EVENT_NAME = "button_click";

    //Старт и конец игры
    public static final String GAME_OVER_EVENT_NAME = "game_over";
    public static final String LEVEL_WIN_EVENT_NAME = "level_win";
    public static final String LEVEL_LOSE_EVENT_NAME = "level_lose";
    public static final String LEVEL_START_EVENT_NAME = "level_start";

    public static final String LOOT_APPEND_EVENT_NAME = "loot_append";
    public static final String LOOT_CONSUME_EVENT_NAME = "loot_consume";

    public static final String IN_APP_SHOP_BUTTON_CLICK_EVENT_NAME = "inapp_shop_button_click";
    public static final String IN_APP_ITEM_BUTTON_CLICK_EVENT_NAME = "inapp_item_button_click";
    public static final String IN_APP_PURCHASE_COMPLETED_EVENT_NAME = "inapp_purchase_completed";
    public static final String IN_APP_PURCHASE_FAILED_EVENT_NAME = "inapp_purchase_failed";
    public static final String IN_APP_PURCHASE_CANCELED_EVENT_NAME = "inapp_purchase_cancelled";
    public static final String IN_APP_PURCHASE_RESTORED_EVENT_NAME = "inapp_purchase_restored";
    public static final String IN_APP_PURCHASE_REFUNDED_EVENT_NAME = "inapp_purchase_refunded";

    public static final String CUSTOM_EVENT = "custom";

    //Наименование INNER ID
    public static final String FIELD_INNER_ID = "inner_id";


    /**
     * This one listener instance is handed to EventGenerator in the constructor. Arguments are
     * joined by string concatenation, so a null argument appears as the text "null" in the event
     * name.
     */
    private EventsListener eventsListener = new EventsListener() {

        @Override
        public void onGenerateLogEvent(String eventName) {

        }

        @Override
        public void onGenerateLogEvent(String eventName, Map<String, String> parameters) {

        }

        @Override
        public void onGenerateLogTimedEvent(String eventName) {

        }

        @Override
        public void onGenerateLogTimedEvent(String eventName, Map<String, String> parameters) {

        }

        @Override
        public void onGenerateEndTimedEvent(String eventName) {

        }

        @Override
        public void onGenerateAppInfoEvent(String infoVersionName) {

        }

        @Override
        public void onGenerateAppInstallEvent() {

        }

        @Override
        public void onGenerateAppStartEvent(String someInfo) {

        }

        @Override
        public void onGenerateGeoInfoEvent(String someInfo) {

        }

        @Override
        public void onGenerateDeviceInfoEvent(String infoVersionCode) {

        }

        @Override
        public void onGenerateStartSceneEvent(int sceneId, String sceneName) {
            Log.d(TAG, START_SCENE_EVENT_NAME);
            // For example, sceneName "Menu" with sceneId 3 gives "scene_start.Menu.3".
            String event = START_SCENE_EVENT_NAME + "." + sceneName + "." + sceneId;
            FlurryAgent.logEvent(event);
        }

        @Override
        public void onGenerateButtonClickEvent(String buttonId){
            Log.d(TAG, BUTTON_CLICK_EVENT_NAME);
            String event = BUTTON_CLICK_EVENT_NAME + "." + buttonId;
            FlurryAgent.logEvent(event);
        }

        @Override
        public void onGenerateStartLevelEvent(String levelName, String stateNameId) {
            Log.d(TAG, LEVEL_START_EVENT_NAME);
            String event = LEVEL_START_EVENT_NAME + "." + levelName + "." + stateNameId;
            FlurryAgent.logEvent(event);
        }

        @Override
        public void onGenerateWinLevelEvent(String levelName, String stateNameId) {
            Log.d(TAG, LEVEL_WIN_EVENT_NAME);
            String event = LEVEL_WIN_EVENT_NAME + "." + levelName + "." + stateNameId;
            FlurryAgent.logEvent(event);
        }

        @Override
        public void onGenerateInAppShopButtonClickEvent() {
            Log.d(TAG, IN_APP_SHOP_BUTTON_CLICK_EVENT_NAME);
            // Logged without arguments, under the bare prefix.
            FlurryAgent.logEvent(IN_APP_SHOP_BUTTON_CLICK_EVENT_NAME);
        }

        @Override
        public void onGenerateInAppItemButtonClickEvent(String purchaseId, String currency) {
            Log.d(TAG, IN_APP_ITEM_BUTTON_CLICK_EVENT_NAME);
            // The purchase id comes before the currency: ("gems_10", "USD") gives
            // "inapp_item_button_click.gems_10.USD".
            String event = IN_APP_ITEM_BUTTON_CLICK_EVENT_NAME + "." + purchaseId + "." + currency;
            FlurryAgent.logEvent(event);
        }

        @Override
        public void onGenerateInAppPurchaseCompletedEvent(String purchaseId) {
            Log.d(TAG, IN_APP_PURCHASE_COMPLETED_EVENT_NAME);
            String event = IN_APP_PURCHASE_COMPLETED_EVENT_NAME + "." + purchaseId;
            FlurryAgent.logEvent(event);
        }

        @Override
        public void onGenerateInAppPurchaseFailedEvent(String purchaseId) {
            Log.d(TAG, IN_APP_PURCHASE_FAILED_EVENT_NAME);
            String event = IN_APP_PURCHASE_FAILED_EVENT_NAME + "." + purchaseId;
            FlurryAgent.logEvent(event);
        }

        @Override
        public void onGenerateInAppPurchaseCanceledEvent(String purchaseId) {
            Log.d(TAG, IN_APP_PURCHASE_CANCELED_EVENT_NAME);
            String event = IN_APP_PURCHASE_CANCELED_EVENT_NAME + "." + purchaseId;
            FlurryAgent.logEvent(event);
        }

        @Override
        public void onGenerateInAppPurchaseRefundedEvent(String purchaseId) {
            Log.d(TAG, IN_APP_PURCHASE_REFUNDED_EVENT_NAME);
            String event = IN_APP_PURCHASE_REFUNDED_EVENT_NAME + "." + purchaseId ;
            FlurryAgent.logEvent(event);
        }

        @Override
        public void onGenerateInAppPurchaseRestoredEvent(boolean success) {
            Log.d(TAG, IN_APP_PURCHASE_RESTORED_EVENT_NAME);
            // Only the restore outcome is recorded, as "inapp_purchase_restored.true" or
            // "inapp_purchase_restored.false".
            String event = IN_APP_PURCHASE_RESTORED_EVENT_NAME + "." + Boolean.toString(success);
            FlurryAgent.logEvent(event);
        }

        @Override
        public void onGenerateGameOverEvent(String rating) {
            Log.d(TAG, GAME_OVER_EVENT_NAME);
            String event = GAME_OVER_EVENT_NAME + "." + rating;
            FlurryAgent.logEvent(event);
        }

        @Override
        public void onGenerateLootAppendEvent(String lootName, int lootCount) {
            Log.d(TAG, LOOT_APPEND_EVENT_NAME);
            String event = LOOT_APPEND_EVENT_NAME + "." + lootName + "." + lootCount;
            FlurryAgent.logEvent(event);
        }

        @Override
        public void onGenerateLootConsumeEvent(String lootName, String stateIdName, int lootCount) {
            Log.d(TAG, LOOT_CONSUME_EVENT_NAME);
            // The count is placed before the state, which differs from the parameter order:
            // ("coin", "shop", 5) gives "loot_consume.coin.5.shop".
            String event = LOOT_CONSUME_EVENT_NAME + "." + lootName + "." + lootCount + "." + stateIdName;
            FlurryAgent.logEvent(event);
        }

        @Override
        public void onGenerateLevelLoseEvent(String lvlName, String lvlParam) {
            Log.d(TAG, LEVEL_LOSE_EVENT_NAME);
            String event = LEVEL_LOSE_EVENT_NAME + "." + lvlName + "." + lvlParam;
            FlurryAgent.logEvent(event);
        }


        @Override
        public void onGenerateCustomEvent(final String eventJson) {
            Log.d(TAG, CUSTOM_EVENT);
            // Filled from the JSON below; if parsing fails partway, it keeps whatever entries were
            // added before the failure.
            Map<String, String> map = new HashMap<String,String>();
            // Default name, used when the JSON has no "custom_event_name" key or cannot be parsed.
            String event = CUSTOM_EVENT;
            try {
                JSONObject json = new JSONObject(eventJson);
                // The inner try lets a missing name key fall back to "custom" while the remaining
                // keys are still read.
                try {
                    event = json.getString("custom_event_name");
                    // Removed so the name is not also sent as a parameter.
                    json.remove("custom_event_name");
                } catch (Exception e) {
                    Log.d(TAG, String.valueOf(e));
                }
                // names() returns null when no keys remain, as with {"custom_event_name":"boss"};
                // the resulting exception is caught below, so "boss" is logged with an empty map.
                JSONArray jsonArray = json.names();
                for (int i = 0; i < jsonArray.length(); i++)
                    {
                        // getString coerces non-string values, so {"score":12} becomes the
                        // parameter score="12".
                        map.put(jsonArray.getString(i), json.getString(jsonArray.getString(i)));
                    }
            }catch (Exception e){
                Log.d(TAG, String.valueOf(e));
            }
            // Runs after both catches, so every call logs one Flurry event, even when the JSON is
            // invalid.
            FlurryAgent.logEvent(event, map);
        }

        @Override
        public void onGenerateCustomEvent (Map<String, String> parameters) {
            Log.d(TAG, CUSTOM_EVENT);
            // The caller's map is passed straight through under the fixed name "custom".
            FlurryAgent.logEvent(CUSTOM_EVENT, parameters);
        }
    };

    /**
     * Package-private, so only code in this package can create it. Each call initialises Flurry
     * and passes this instance's listener to addAnalyticsListener.
     */
    flurry(Activity mActivity){
        Log.d(TAG, "init");
        FlurryAgent.init(mActivity, mFlurryApiKey);
        // Registered only after init, so events delivered to this listener find Flurry already
        // initialised.
        EventGenerator.addAnalyticsListener(eventsListener);
    }
}
