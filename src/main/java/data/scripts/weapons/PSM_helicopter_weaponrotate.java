/*
 * Spins the weapon continuously: every 0.04 seconds its facing advances 14.4 degrees, which is 360
 * degrees per second, or one full turn each second.
 */
package data.scripts.weapons;

import com.fs.starfarer.api.combat.CombatEngineAPI;
import com.fs.starfarer.api.combat.EveryFrameWeaponEffectPlugin;
import com.fs.starfarer.api.combat.WeaponAPI;
import com.fs.starfarer.util.IntervalTracker;

public class PSM_helicopter_weaponrotate implements EveryFrameWeaponEffectPlugin {

	IntervalTracker tracker = new IntervalTracker(0.04f, 0.04f);

	@Override
	public void advance(float amount, CombatEngineAPI engine, WeaponAPI weapon) {

		tracker.advance(amount);
		if (tracker.intervalElapsed()) {
			weapon.setFacing(weapon.getCurrAngle()+14.4f);  // spin the weapon by a fixed step each interval
		}
	}
}
