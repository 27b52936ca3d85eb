// Stand-in for the host game's API, written from the mod's calls.
package com.fs.starfarer.api.campaign;

import com.fs.starfarer.api.impl.campaign.terrain.HyperspaceTerrainPlugin;

public class CampaignTerrainAPI extends SectorEntityToken {

    private final HyperspaceTerrainPlugin plugin;

    public CampaignTerrainAPI(HyperspaceTerrainPlugin plugin) {
        super("hyperspace_terrain", "Hyperspace", "terrain");
        this.plugin = plugin;
    }

    public HyperspaceTerrainPlugin getPlugin() {
        return plugin;
    }
}
