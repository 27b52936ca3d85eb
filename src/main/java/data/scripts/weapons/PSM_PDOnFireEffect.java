package data.scripts.weapons;

import com.fs.starfarer.api.combat.CombatEngineAPI;
import com.fs.starfarer.api.combat.DamagingProjectileAPI;
import com.fs.starfarer.api.combat.EveryFrameWeaponEffectPlugin;
import com.fs.starfarer.api.combat.OnFireEffectPlugin;
import com.fs.starfarer.api.combat.WeaponAPI;
import com.fs.starfarer.util.IntervalTracker;

import org.lazywizard.lazylib.VectorUtils;

/**
 * Records how far the weapon turned over each 0.1 second interval and bends each fired
 * projectile's velocity by a share of that turn rate.
 */
public class PSM_PDOnFireEffect implements OnFireEffectPlugin, EveryFrameWeaponEffectPlugin{

    static final String KEY = "PSM_PDOnFireEffect_diff";

    IntervalTracker tracker = new IntervalTracker(0.1f, 0.1f);
    float last_angle = -999f;

    @Override
    public void advance(float amount, CombatEngineAPI engine, WeaponAPI weapon) {

        tracker.advance(amount);
        if (tracker.intervalElapsed()) {

            // The -999 sentinel is below any real angle, so the first interval seeds last_angle
            // and stores a diff of 0.
            if (last_angle < -360) last_angle = weapon.getCurrAngle();

            // The shorter way round, so a turn from 359 to 2 degrees is +3 and not -357.
            float diff = (weapon.getCurrAngle() - last_angle + 540f) % 360f - 180f;
            // Stored on the ship under the slot id, so each slot keeps its own value.
            weapon.getShip().setCustomData(weapon.getSlot().getId(), diff);

            last_angle = weapon.getCurrAngle();
        }

    }

    @Override
    public void onFire(DamagingProjectileAPI projectile, WeaponAPI weapon, CombatEngineAPI engine) {

        // Reads the value written by advance; before the first interval has elapsed nothing is
        // stored under this key, which counts as no turn, so the shot is not bent.
        float rotateSpeed = (Float) weapon.getShip().getCustomData().getOrDefault(weapon.getSlot().getId(), 0f);
        // Degrees per interval become degrees per second, e.g. a 3 degree turn over 0.1 s gives
        // 30.
        rotateSpeed /= tracker.getIntervalDuration();

        // One sixth of the turn rate is used as the rotation in degrees, so 30 deg/s bends the
        // shot by 5 degrees.
        VectorUtils.rotate(projectile.getVelocity(), rotateSpeed / 6f);

    }

}
