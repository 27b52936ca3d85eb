// Stand-in for the host game's API, written from the mod's calls.
package com.fs.starfarer.api.combat;

public class ShipEngineControllerAPI {

    public boolean flamedOut, flamingOut;

    public boolean isFlamedOut() {
        return flamedOut;
    }

    public boolean isFlamingOut() {
        return flamingOut;
    }
}
