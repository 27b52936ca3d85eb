// Stand-in for the host game's API, written from the mod's calls.
package com.fs.starfarer.api.combat;

public class DamagingProjectileAPI extends CombatEntityAPI {

    public final String projectileSpecId;
    private final WeaponAPI weapon;
    private final ShipAPI source;

    public DamagingProjectileAPI(String projectileSpecId, WeaponAPI weapon, ShipAPI source) {
        this.projectileSpecId = projectileSpecId;
        this.weapon = weapon;
        this.source = source;
    }

    public WeaponAPI getWeapon() {
        return weapon;
    }

    public ShipAPI getSource() {
        return source;
    }

    public float getMoveSpeed() {
        return velocity.length();
    }
}
