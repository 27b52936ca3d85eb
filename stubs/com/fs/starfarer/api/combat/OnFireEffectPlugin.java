// Stand-in for the host game's API, written from the mod's calls.
package com.fs.starfarer.api.combat;

public interface OnFireEffectPlugin {

    void onFire(DamagingProjectileAPI projectile, WeaponAPI weapon, CombatEngineAPI engine);
}
