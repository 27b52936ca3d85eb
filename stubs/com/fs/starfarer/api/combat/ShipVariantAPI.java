// Stand-in for the host game's API, written from the mod's calls.
package com.fs.starfarer.api.combat;

import java.util.Collection;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * The variant's hull mods, and which hull mod ids are d-mods.
 */
public class ShipVariantAPI {

    public final Set<String> hullMods = new LinkedHashSet<>();
    public final Set<String> dMods = new HashSet<>();

    public Collection<String> getHullMods() {
        return hullMods;
    }

    public void addMod(String id) {
        hullMods.add(id);
    }

    public void removeMod(String id) {
        hullMods.remove(id);
    }
}
