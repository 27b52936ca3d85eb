// Stand-in for the host game's API, written from the mod's calls.
package com.fs.starfarer.api.combat;

public class WeaponAPI {

    public final WeaponSpecAPI spec;
    public final WeaponSlotAPI slot;
    public final AnimationAPI animation = new AnimationAPI();
    public ShipAPI ship;
    public float currAngle, projectileSpeed;

    public WeaponAPI(String weaponId, String slotId) {
        spec = new WeaponSpecAPI(weaponId);
        slot = new WeaponSlotAPI(slotId);
    }

    public WeaponSpecAPI getSpec() {
        return spec;
    }

    public WeaponSlotAPI getSlot() {
        return slot;
    }

    public AnimationAPI getAnimation() {
        return animation;
    }

    public ShipAPI getShip() {
        return ship;
    }

    public float getCurrAngle() {
        return currAngle;
    }

    /**
     * Only stores the angle; setFacing does nothing else here.
     */
    public void setFacing(float facing) {
        currAngle = facing;
    }

    /**
     * This is a plain field that stays 0 until set, while the game reports the weapon's actual
     * projectile speed.
     */
    public float getProjectileSpeed() {
        return projectileSpeed;
    }
}
