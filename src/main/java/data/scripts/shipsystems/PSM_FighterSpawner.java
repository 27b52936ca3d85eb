/*
 * Lets a ship turn its targeted wreck into fighter wings. While the system applies, a targeted
 * hulk whose hull needs crew is dragged toward the ship until it is within 300 units. Once it is
 * close, the wreck is stopped, wings are spawned for the ship's original side, and a damaging
 * explosion with zero-alpha colours is set off at its position. The ship's custom data, keyed by
 * the wreck's fleet member id, records which wrecks have already spawned wings.
 */
package data.scripts.shipsystems;

import com.fs.starfarer.api.Global;
import com.fs.starfarer.api.combat.CollisionClass;
import com.fs.starfarer.api.combat.CombatEngineAPI;
import com.fs.starfarer.api.combat.MutableShipStatsAPI;
import com.fs.starfarer.api.combat.ShipAPI;
import com.fs.starfarer.api.impl.combat.BaseShipSystemScript;
import com.fs.starfarer.api.loading.DamagingExplosionSpec;

import java.awt.Color;

import org.lazywizard.lazylib.combat.CombatUtils;
import org.lwjgl.util.vector.Vector2f;

public class PSM_FighterSpawner extends BaseShipSystemScript {

    public void apply(MutableShipStatsAPI stats, String id, State state, float effectLevel) {
        CombatEngineAPI engine = Global.getCombatEngine();
        ShipAPI PSM_target = null;
        if (!(stats.getEntity() instanceof ShipAPI)) {
            return;
        }
        ShipAPI ship = (ShipAPI) stats.getEntity();
        // Only wrecks of crewed hulls qualify. A null target, a live ship or a hull with zero
        // minimum crew makes this call do nothing.
        if (ship.getShipTarget() != null && ship.getShipTarget().isHulk() && ship.getShipTarget().getHullSpec().getMinCrew() > 0) {
            PSM_target = ship.getShipTarget();
            // Straight-line distance between the two centres. The pull vector below points from
            // the wreck to the ship.
            final float PSM_distance1 = (float) Math.sqrt(((ship.getLocation().getX() - PSM_target.getLocation().getX()) * (ship.getLocation().getX() - PSM_target.getLocation().getX()))
                    + ((ship.getLocation().getY() - PSM_target.getLocation().getY()) * (ship.getLocation().getY() - PSM_target.getLocation().getY())));
            if (PSM_distance1 > (300)) {
                // pull the wreck towards the ship
                CombatUtils.applyForce(PSM_target, new Vector2f(ship.getLocation().getX() - PSM_target.getLocation().getX(),
                        ship.getLocation().getY() - PSM_target.getLocation().getY()), 50f);
            } else {
                // spawn wings only once per wreck
                if (!ship.getCustomData().containsKey(PSM_target.getFleetMemberId())) {
                    ship.setCustomData(PSM_target.getFleetMemberId(), "PSM_spawned");
                    // Spawns one wing per started 100 of mass, each with a random facing. Mass 250
                    // runs the loop with 0, 1 and 2 for three wings, mass 200 gives two, and mass
                    // 0 gives none.
                    for (float PSM_wing = 0f; PSM_wing < (PSM_target.getMass() / 100f); PSM_wing += 1) {
                        engine.getFleetManager(ship.getOriginalOwner()).spawnShipOrWing("PSM_P_corefighter_wing", PSM_target.getLocation(), (float) Math.random() * 360f);
                    }
                }
                // Holding the wreck still and spawning the explosion happen on every call while it
                // is in range, not only on the call that spawns wings.
                PSM_target.getVelocity().set(0, 0);
                engine.spawnDamagingExplosion(new DamagingExplosionSpec(0.1f, 1, 1, 2000, 2000, CollisionClass.PROJECTILE_NO_FF, CollisionClass.PROJECTILE_NO_FF, 1, 1, 0.1f, 15, new Color(255, 255, 255, 0), new Color(255, 150, 0, 0)), ship, PSM_target.getLocation());
            }
        }
    }
}
