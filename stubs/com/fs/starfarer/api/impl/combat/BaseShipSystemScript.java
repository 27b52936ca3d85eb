// Stand-in for the host game's API, written from the mod's calls.
package com.fs.starfarer.api.impl.combat;

import com.fs.starfarer.api.combat.MutableShipStatsAPI;
import com.fs.starfarer.api.combat.ShipAPI;
import com.fs.starfarer.api.combat.ShipSystemAPI;

/**
 * A ship system script: the host calls apply each frame with the ship's stats, the system's
 * state and its effect level, and unapply once it ends.
 */
public abstract class BaseShipSystemScript {

    public enum State {
        ACTIVE,
        /**
         * The game's State also has IDLE, IN and COOLDOWN.
         */
        OUT
    }

    public static class StatusData {
        public final String text;
        public final boolean isPenalty;

        public StatusData(String text, boolean isPenalty) {
            this.text = text;
            this.isPenalty = isPenalty;
        }
    }

    public abstract void apply(MutableShipStatsAPI stats, String id, State state, float effectLevel);

    public void unapply(MutableShipStatsAPI stats, String id) {
    }

    public StatusData getStatusData(int index, State state, float effectLevel) {
        return null;
    }

    public boolean isUsable(ShipSystemAPI system, ShipAPI ship) {
        return true;
    }
}
