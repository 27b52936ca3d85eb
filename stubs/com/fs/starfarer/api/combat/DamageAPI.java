// Stand-in for the host game's API, written from the mod's calls.
package com.fs.starfarer.api.combat;

public class DamageAPI {

    public float dpsDuration;

    public float getDpsDuration() {
        return dpsDuration;
    }
}
