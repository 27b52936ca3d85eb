/*
 * Spawns a single damaging explosion at the beam's origin the first time the beam has width.
 */
package data.scripts.weapons;

import com.fs.starfarer.api.combat.BeamAPI;
import com.fs.starfarer.api.combat.BeamEffectPlugin;
import com.fs.starfarer.api.combat.CollisionClass;
import com.fs.starfarer.api.combat.CombatEngineAPI;
import com.fs.starfarer.api.loading.DamagingExplosionSpec;

import java.awt.Color;

public class PSM_nukeEffect implements BeamEffectPlugin {
	/**
	 * Cleared on the first frame with nonzero width, so each beam instance checks its source ship
	 * at most once.
	 */
	private boolean pending = true;

	public void advance(float amount, CombatEngineAPI engine, BeamAPI beam) {
		if (beam.getWidth() > 0 && pending) {
			pending = false;

			// the explosion is spawned only once per source ship
			if (beam.getSource().getCustomData().get("key1") == null){
				// The marker is never cleared here, so further beams from the same ship skip the
				// explosion.
				beam.getSource().setCustomData("key1","PSM_nuke1");
				engine.spawnDamagingExplosion(new DamagingExplosionSpec(0.1f, 200f, 50f, 0f, 0f, CollisionClass.PROJECTILE_NO_FF, CollisionClass.PROJECTILE_NO_FF, 1f, 1f, 0.1f, 150, new Color(255,255,255,255), new Color(255,150,0,200)), beam.getSource(), beam.getFrom());
			}
		}
	}
}
