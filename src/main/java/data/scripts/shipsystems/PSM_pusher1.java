/*
 * Gives the ship a speed and acceleration boost while the system is active. The boost is tied to
 * weapons tagged pusherplate, whose animations play during the boost and pause as it winds down.
 * isUsable blocks the system while the engines are flamed out or flaming out.
 */
package data.scripts.shipsystems;

import com.fs.starfarer.api.combat.MutableShipStatsAPI;
import com.fs.starfarer.api.combat.ShipAPI;
import com.fs.starfarer.api.combat.ShipSystemAPI;
import com.fs.starfarer.api.combat.WeaponAPI;
import com.fs.starfarer.api.impl.combat.BaseShipSystemScript;

public class PSM_pusher1 extends BaseShipSystemScript {
    @Override
    public void apply(MutableShipStatsAPI stats, String id, State state, float effectLevel) {
        ShipAPI ship;
        if (stats.getEntity() instanceof ShipAPI) {
            ship = (ShipAPI) stats.getEntity();
        } else {
            return;
        }
        // The bonus is set inside the loop, so a ship with no tagged weapon gets none. With
        // several tagged weapons, each pass reuses the same id, so the values replace each other
        // rather than stack. Nothing changes during State.IN.
        if (state == State.ACTIVE) {
            for (WeaponAPI w : ship.getAllWeapons()) {
                if (w.getSpec().hasTag("pusherplate")) {
                    w.getAnimation().play();
                    // At full effect this adds 100 to max speed and 1000 to acceleration; at 0.5
                    // it adds half of each.
                    stats.getMaxSpeed().modifyFlat(id, 100f * effectLevel); //+100 speed
                    stats.getAcceleration().modifyFlat(id, 1000f * effectLevel);	//+1000 acceleration
                }
            }
        }
        if (state == State.OUT) {
            for (WeaponAPI w : ship.getAllWeapons()) {
                if (w.getSpec().hasTag("pusherplate")) {
                    w.getAnimation().pause();
                    stats.getMaxSpeed().unmodify(id);
                    stats.getAcceleration().unmodify(id);
                }
            }
        }
    }

    @Override
    public void unapply(MutableShipStatsAPI stats, String id) {
        // Clears the bonus even if the OUT branch never ran, for example on a ship without tagged
        // weapons.
        stats.getMaxSpeed().unmodify(id);
        stats.getAcceleration().unmodify(id);
    }

    @Override
    public boolean isUsable(ShipSystemAPI system, ShipAPI ship) {
        if (!ship.getEngineController().isFlamedOut() && !ship.getEngineController().isFlamingOut()) {
            return super.isUsable(system, ship);
        } else {
            return false;
        }
    }


}
