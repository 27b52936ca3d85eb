// Stand-in for the host game's API, written from the mod's calls.
package com.fs.starfarer.api.combat;

public interface EveryFrameWeaponEffectPlugin {

    void advance(float amount, CombatEngineAPI engine, WeaponAPI weapon);
}
