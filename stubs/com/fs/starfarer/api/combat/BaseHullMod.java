// Stand-in for the host game's API, written from the mod's calls.
package com.fs.starfarer.api.combat;

import com.fs.starfarer.api.ui.TooltipMakerAPI;

/**
 * The host applies a hull mod as a ship is built and calls it for its tooltip.
 */
public class BaseHullMod {

    public void applyEffectsBeforeShipCreation(ShipAPI.HullSize hullSize, MutableShipStatsAPI stats, String id) {
    }

    public String getDescriptionParam(int index, ShipAPI.HullSize hullSize) {
        return null;
    }

    public boolean shouldAddDescriptionToTooltip(ShipAPI.HullSize hullSize, ShipAPI ship, boolean isForModSpec) {
        return true;
    }

    public void addPostDescriptionSection(TooltipMakerAPI tooltip, ShipAPI.HullSize hullSize, ShipAPI ship,
            float width, boolean isForModSpec) {
    }
}
