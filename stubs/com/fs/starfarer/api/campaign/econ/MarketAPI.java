// Stand-in for the host game's API, written from the mod's calls.
package com.fs.starfarer.api.campaign.econ;

import com.fs.starfarer.api.campaign.PlanetAPI;

public class MarketAPI {

    private final PlanetAPI planetEntity;

    public MarketAPI(PlanetAPI planetEntity) {
        this.planetEntity = planetEntity;
    }

    public PlanetAPI getPlanetEntity() {
        return planetEntity;
    }
}
