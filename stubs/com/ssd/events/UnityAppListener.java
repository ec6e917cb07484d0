// Stand-in for the game's event bridge, which the game (Unity) supplies: the scene events it fires.
package com.ssd.events;

public interface UnityAppListener {
    void onNewScene();

    void onPauseScene();

    void onResumeScene();

    void onApplicationInactive();
}
