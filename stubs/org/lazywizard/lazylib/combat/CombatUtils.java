// Replacement for the utility library, written from the mod's calls.
package org.lazywizard.lazylib.combat;

import com.fs.starfarer.api.combat.CombatEntityAPI;

import org.lwjgl.util.vector.Vector2f;

public class CombatUtils {

    /**
     * Changes the entity's velocity along the direction by the force divided by its mass.
     */
    public static void applyForce(CombatEntityAPI entity, Vector2f direction, float force) {
        float length = direction.length();
        if (length == 0 || entity.getMass() <= 0) return;
        float change = force / entity.getMass() / length;
        Vector2f velocity = entity.getVelocity();
        velocity.set(velocity.x + direction.x * change, velocity.y + direction.y * change);
    }
}
