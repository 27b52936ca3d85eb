/*
 * Hull mod that lengthens fighter refit time by a fixed percentage and reports that same
 * percentage as its tooltip parameter.
 */
package data.scripts.hullmods;

import com.fs.starfarer.api.combat.BaseHullMod;
import com.fs.starfarer.api.combat.MutableShipStatsAPI;
import com.fs.starfarer.api.combat.ShipAPI;
import com.fs.starfarer.api.combat.ShipAPI.HullSize;

public class PSM_AdditionalConvertedHangar extends BaseHullMod {
    /**
     * Applied through modifyPercent, so with 50 the fighter refit time mult gains +50%.
     */
    public static float REFIT_TIME_PERCENT = 50f;

    @Override
    public void applyEffectsBeforeShipCreation(HullSize hullSize, MutableShipStatsAPI stats, String id) {
        stats.getFighterRefitTimeMult().modifyPercent(id, REFIT_TIME_PERCENT);
    }

    public String getDescriptionParam(int index, HullSize hullSize, ShipAPI ship) {
        float effect = 1f;
        // With effect fixed at 1, index 0 shows REFIT_TIME_PERCENT rounded, so 50 gives "50%";
        // every other index returns null.
        if (index == 0) return "" + Math.round(REFIT_TIME_PERCENT * effect) + "%";
        return null;
    }
}
