// Stand-in for the host game's API, written from the mod's calls.
package com.fs.starfarer.api.combat;

import org.lwjgl.util.vector.Vector2f;

public class BeamAPI {

    public final DamageAPI damage = new DamageAPI();
    public final Vector2f from = new Vector2f(), to = new Vector2f();
    public ShipAPI source;
    public WeaponAPI weapon;
    public CombatEntityAPI damageTarget;
    public float brightness, width;

    public DamageAPI getDamage() {
        return damage;
    }

    public Vector2f getFrom() {
        return from;
    }

    public Vector2f getTo() {
        return to;
    }

    public ShipAPI getSource() {
        return source;
    }

    public WeaponAPI getWeapon() {
        return weapon;
    }

    public CombatEntityAPI getDamageTarget() {
        return damageTarget;
    }

    public float getBrightness() {
        return brightness;
    }

    public float getWidth() {
        return width;
    }
}
