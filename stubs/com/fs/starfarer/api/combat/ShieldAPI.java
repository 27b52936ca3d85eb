// Stand-in for the host game's API, written from the mod's calls.
package com.fs.starfarer.api.combat;

import com.fs.starfarer.api.util.Misc;

import org.lwjgl.util.vector.Vector2f;

/**
 * A shield facing the way its entity faces, covering the arc around that facing.
 */
public class ShieldAPI {

    private final CombatEntityAPI entity;
    public float arc;

    public ShieldAPI(CombatEntityAPI entity, float arc) {
        this.entity = entity;
        this.arc = arc;
    }

    public boolean isWithinArc(Vector2f point) {
        Vector2f to = Vector2f.sub(point, entity.getLocation(), null);
        // Uses the entity's facing, while a shield in the game keeps its own facing, which may
        // differ from the ship's.
        float diff = Math.abs(Misc.getAngleInDegrees(to) - entity.getFacing()) % 360f;
        return Math.min(diff, 360f - diff) <= arc / 2f;
    }
}
