// Stand-in for the game's event bridge, which the game (Unity) supplies: the game's own ad listener.
package com.ssd.events;

public interface InterstitialListener {
}
