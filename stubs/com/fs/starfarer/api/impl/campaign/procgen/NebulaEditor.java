// Stand-in for the host game's API, written from the mod's calls.
package com.fs.starfarer.api.impl.campaign.procgen;

import com.fs.starfarer.api.impl.campaign.terrain.HyperspaceTerrainPlugin;

public class NebulaEditor {

    private final HyperspaceTerrainPlugin plugin;

    public NebulaEditor(HyperspaceTerrainPlugin plugin) {
        this.plugin = plugin;
    }

    public void clearArc(float x, float y, float innerRadius, float outerRadius, float startAngle, float endAngle) {
        clearArc(x, y, innerRadius, outerRadius, startAngle, endAngle, 1f);
    }

    public void clearArc(float x, float y, float innerRadius, float outerRadius, float startAngle, float endAngle,
            float amount) {
        // Only records the arc in the plugin's list, while the game's editor clears the nebula
        // tiles inside that arc.
        plugin.clearedArcs.add(new float[] {x, y, innerRadius, outerRadius, startAngle, endAngle, amount});
    }
}
