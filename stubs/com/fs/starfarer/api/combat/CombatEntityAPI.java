// Stand-in for the host game's API, written from the mod's calls.
package com.fs.starfarer.api.combat;

import java.util.HashMap;
import java.util.Map;

import org.lwjgl.util.vector.Vector2f;

/**
 * Location, velocity, facing and angular velocity are live values: a returned Vector2f is the
 * entity's own.
 */
public class CombatEntityAPI {

    public final Vector2f location = new Vector2f();
    public final Vector2f velocity = new Vector2f();
    public float facing, angularVelocity, mass;
    public ShieldAPI shield;
    public final Map<String, Object> customData = new HashMap<>();

    public Vector2f getLocation() {
        return location;
    }

    public Vector2f getVelocity() {
        return velocity;
    }

    public float getFacing() {
        return facing;
    }

    public float getAngularVelocity() {
        return angularVelocity;
    }

    public void setAngularVelocity(float angularVelocity) {
        this.angularVelocity = angularVelocity;
    }

    public float getMass() {
        return mass;
    }

    public ShieldAPI getShield() {
        return shield;
    }

    public Map<String, Object> getCustomData() {
        return customData;
    }

    public void setCustomData(String key, Object data) {
        customData.put(key, data);
    }
}
