// Stand-in for the game's analytics bridge, which the game (Unity) supplies: the events it fires.
package com.ssd.analytics;

import java.util.Map;

public interface EventsListener {
    void onGenerateLogEvent(String eventName);

    void onGenerateLogEvent(String eventName, Map<String, String> parameters);

    void onGenerateLogTimedEvent(String eventName);

    void onGenerateLogTimedEvent(String eventName, Map<String, String> parameters);

    void onGenerateEndTimedEvent(String eventName);

    void onGenerateAppInfoEvent(String infoVersionName);

    void onGenerateAppInstallEvent();

    void onGenerateAppStartEvent(String someInfo);

    void onGenerateGeoInfoEvent(String someInfo);

    void onGenerateDeviceInfoEvent(String infoVersionCode);

    void onGenerateStartSceneEvent(int sceneId, String sceneName);

    void onGenerateButtonClickEvent(String buttonId);

    void onGenerateStartLevelEvent(String levelName, String stateNameId);

    void onGenerateWinLevelEvent(String levelName, String stateNameId);

    void onGenerateInAppShopButtonClickEvent();

    void onGenerateInAppItemButtonClickEvent(String purchaseId, String currency);

    void onGenerateInAppPurchaseCompletedEvent(String purchaseId);

    void onGenerateInAppPurchaseFailedEvent(String purchaseId);

    void onGenerateInAppPurchaseCanceledEvent(String purchaseId);

    void onGenerateInAppPurchaseRefundedEvent(String purchaseId);

    void onGenerateInAppPurchaseRestoredEvent(boolean success);

    void onGenerateGameOverEvent(String rating);

    void onGenerateLootAppendEvent(String lootName, int lootCount);

    void onGenerateLootConsumeEvent(String lootName, String stateIdName, int lootCount);

    void onGenerateLevelLoseEvent(String lvlName, String lvlParam);

    void onGenerateCustomEvent(String eventJson);

    void onGenerateCustomEvent(Map<String, String> parameters);
}
