/*
 * Hull mod that edits its own variant's hull mod list whenever stats are built, acting as a toggle
 * keyed on which companion mods are already present.
 */
package data.scripts.hullmods;

import com.fs.starfarer.api.combat.BaseHullMod;
import com.fs.starfarer.api.combat.MutableShipStatsAPI;
import com.fs.starfarer.api.combat.ShipAPI.HullSize;
import com.fs.starfarer.api.combat.ShipVariantAPI;

import java.util.Collection;

public class PSM_multifunctionalgunfuelSwitch extends BaseHullMod {

    @Override
    public void applyEffectsBeforeShipCreation(HullSize hullSize, MutableShipStatsAPI stats, String id) {
        ShipVariantAPI variant = stats.getVariant();
        Collection<String> hullmods = variant.getHullMods();
        // Trace: on the first build with none of the three mods, gunStuff and fuelMark are added.
        // Every later build then finds gunStuff and does nothing. The Mark branch runs only if
        // fuelMark is present with neither Stuff mod, and it swaps fuelMark for fuelStuff.
        if (hullmods.contains("PSM_multifunctionalgunfuelStuff") || hullmods.contains("PSM_multifunctionalgunStuff")) {
            // already switched, nothing to do
        } else if (hullmods.contains("PSM_multifunctionalgunfuelMark")) {
            variant.addMod("PSM_multifunctionalgunfuelStuff");
            variant.removeMod("PSM_multifunctionalgunfuelMark");
        } else {
            variant.addMod("PSM_multifunctionalgunStuff");
            variant.addMod("PSM_multifunctionalgunfuelMark");
        }
    }
}
