// Stand-in for the host game's API, written from the mod's calls.
package com.fs.starfarer.api.impl.campaign;

import com.fs.starfarer.api.combat.ShipVariantAPI;

public class DModManager {

    public static int getNumDMods(ShipVariantAPI variant) {
        int count = 0;
        // The game counts hull mods tagged as d-mods; this stub checks dMods.
        for (String id : variant.getHullMods()) {
            if (variant.dMods.contains(id)) count++;
        }
        return count;
    }
}
