/*
 * Slows and disarms ships struck by this beam. The beam plugin detects each new damage tick on an
 * unshielded hull hit and reports the firing weapon to a per-ship listener, attaching one if the
 * ship has none. The listener keeps each reporting weapon alive for one second. Every frame it
 * applies hull-size-scaled multipliers to speed, acceleration, deceleration, rate of fire and
 * fighter refit time under one shared modifier id. When no weapon remains, it strips every
 * multiplier and detaches itself, so a later hit starts a fresh listener.
 */
package data.scripts.weapons;

import com.fs.starfarer.api.combat.BeamAPI;
import com.fs.starfarer.api.combat.BeamEffectPlugin;
import com.fs.starfarer.api.combat.CombatEngineAPI;
import com.fs.starfarer.api.combat.CombatEntityAPI;
import com.fs.starfarer.api.combat.ShipAPI;
import com.fs.starfarer.api.combat.WeaponAPI;
import com.fs.starfarer.api.combat.listeners.AdvanceableListener;
import com.fs.starfarer.api.util.TimeoutTracker;

import java.util.List;

public class PSM_PhaseCannon implements BeamEffectPlugin {
    /**
     * Shared modifier source id. Applying under this one key each frame overwrites the previous
     * multiplier instead of stacking, and unmodify with it clears them all at once.
     */
    public static String PSM_PhaseCannonModID = "PSM_PhaseCannonModID";

    /**
     * True when the previously checked frame had no damage duration, so only the first frame of
     * each run of nonzero durations counts as a hit.
     */
    protected boolean wasZero = true;

    /**
     * called every frame this beam exists
     */
    public void advance(float amount, CombatEngineAPI engine, BeamAPI beam){
        CombatEntityAPI target = beam.getDamageTarget();
        if (target instanceof ShipAPI && beam.getBrightness() >= 1){
            if (beam.getWeapon() == null) return;
            float dur = beam.getDamage().getDpsDuration();
            // Edge detection: with durations 0, 0.1, 0.1, 0 over four frames, only the second
            // frame keeps dur above zero and reports a hit.
            if (!wasZero) dur = 0;
            wasZero = beam.getDamage().getDpsDuration() <= 0;

            if (dur > 0){
                // Hits landing inside the target's shield arc are ignored, so only hull hits apply
                // the slow.
                boolean hitShield = target.getShield() != null && target.getShield().isWithinArc(beam.getTo());
                if (!hitShield){
                    ShipAPI ship = (ShipAPI) target;
                    if (!ship.hasListenerOfClass(PSM_PhaseCannonEffect.class)) ship.addListener(new PSM_PhaseCannonEffect(ship));
                    // Reading the list after the add returns the single shared listener, whether
                    // it was just created or already present.
                    List<PSM_PhaseCannonEffect> listeners = ship.getListeners(PSM_PhaseCannonEffect.class);
                    if (listeners.isEmpty()) return;
                    PSM_PhaseCannonEffect listener = listeners.get(0);
                    listener.notifyHit(beam.getWeapon());
                }
            }
        }
    }

    public static class PSM_PhaseCannonEffect implements AdvanceableListener {

        protected ShipAPI ship;
        /**
         * Keyed by weapon, so several cannons hitting the same ship are separate entries but share
         * one effect.
         */
        protected TimeoutTracker<WeaponAPI> recentHits = new TimeoutTracker<WeaponAPI>();
        public PSM_PhaseCannonEffect(ShipAPI ship){
            this.ship = ship;
        }

        /**
         * Records a hit from the given weapon, lasting 1 second
         */
        public void notifyHit(WeaponAPI w){
            recentHits.add(w, 1f, 1f);
        }

        /**
         * called every frame while the listeners exist
         *
         * While any recent hit is active, the ship's speed, acceleration,
         * deceleration and rate of fire are reduced and fighter refit time
         * is increased by a hull size dependent amount. Once all hits have
         * timed out, the listener removes itself and the modifications.
         */
        public void advance(float amount) {
            recentHits.advance(amount);
            int beams = recentHits.getItems().size();
            float PSM_Phasebonus = 0;
            // Strength depends only on hull size, not on how many weapons are tracked. For
            // example, a frigate gets 0.25, so speed and fire rates drop to 75% and refit time
            // rises to 125%. A hull size not listed here leaves the value at 0 and takes the
            // removal branch.
            if (beams >= 1){
            if (this.ship.getHullSize() == ShipAPI.HullSize.CAPITAL_SHIP) {
                PSM_Phasebonus = 0.02F;
            }
            if (this.ship.getHullSize() == ShipAPI.HullSize.CRUISER) {
                PSM_Phasebonus = 0.05F;
            }
            if (this.ship.getHullSize() == ShipAPI.HullSize.DESTROYER) {
                PSM_Phasebonus = 0.1F;
            }
            if (this.ship.getHullSize() == ShipAPI.HullSize.FRIGATE) {
                PSM_Phasebonus = 0.25F;
            }
            if (this.ship.getHullSize() == ShipAPI.HullSize.FIGHTER) {
                PSM_Phasebonus = 0.5F;
            }
        }
            if (PSM_Phasebonus > 0) {
                ship.getMutableStats().getMaxSpeed().modifyMult(PSM_PhaseCannonModID, 1-PSM_Phasebonus);
                ship.getMutableStats().getAcceleration().modifyMult(PSM_PhaseCannonModID, 1-PSM_Phasebonus);
                ship.getMutableStats().getDeceleration().modifyMult(PSM_PhaseCannonModID, 1-PSM_Phasebonus);
                ship.getMutableStats().getBallisticRoFMult().modifyMult(PSM_PhaseCannonModID, 1-PSM_Phasebonus);
                ship.getMutableStats().getEnergyRoFMult().modifyMult(PSM_PhaseCannonModID, 1-PSM_Phasebonus);
                ship.getMutableStats().getMissileRoFMult().modifyMult(PSM_PhaseCannonModID, 1-PSM_Phasebonus);
                ship.getMutableStats().getFighterRefitTimeMult().modifyMult(PSM_PhaseCannonModID, 1+PSM_Phasebonus);

            } else {
                ship.removeListener(this);

                ship.getMutableStats().getMaxSpeed().unmodify(PSM_PhaseCannonModID);
                ship.getMutableStats().getAcceleration().unmodify(PSM_PhaseCannonModID);
                ship.getMutableStats().getDeceleration().unmodify(PSM_PhaseCannonModID);
                ship.getMutableStats().getBallisticRoFMult().unmodify(PSM_PhaseCannonModID);
                ship.getMutableStats().getEnergyRoFMult().unmodify(PSM_PhaseCannonModID);
                ship.getMutableStats().getMissileRoFMult().unmodify(PSM_PhaseCannonModID);
                ship.getMutableStats().getFighterRefitTimeMult().unmodify(PSM_PhaseCannonModID);

            }
        }
    }

}
