// Stand-in for the host game's API, written from the mod's calls.
package com.fs.starfarer.api;

/**
 * The host creates the mod plugin that mod_info.json names and calls it as a game starts.
 */
public class BaseModPlugin {

    public void onNewGame() {
    }
}
