// Stand-in for the host game's API, written from the mod's calls.
package com.fs.starfarer.api.combat;

import java.util.HashMap;
import java.util.Map;

/**
 * Stats by id, from a base of 1, and bonuses by id, from a base of 0.
 */
public class DynamicStatsAPI {

    public final Map<String, MutableStat> stats = new HashMap<>();
    public final Map<String, MutableStat> mods = new HashMap<>();

    public MutableStat getStat(String id) {
        return stats.computeIfAbsent(id, k -> new MutableStat(1));
    }

    public MutableStat getMod(String id) {
        return mods.computeIfAbsent(id, k -> new MutableStat(0));
    }
}
