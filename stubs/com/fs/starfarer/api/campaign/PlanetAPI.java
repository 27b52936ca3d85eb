// Stand-in for the host game's API, written from the mod's calls.
package com.fs.starfarer.api.campaign;

import com.fs.starfarer.api.campaign.econ.MarketAPI;

/**
 * A planet or star; every planet has a market whose planet entity is the planet.
 */
public class PlanetAPI extends SectorEntityToken {

    public final float radius;
    public final PlanetSpecAPI spec = new PlanetSpecAPI();
    public PlanetSpecAPI appliedSpec;

    public PlanetAPI(String id, String name, String type, float radius) {
        super(id, name, type);
        this.radius = radius;
        market = new MarketAPI(this);
    }

    public PlanetSpecAPI getSpec() {
        return spec;
    }

    public void applySpecChanges() {
        appliedSpec = spec.copy();
    }
}
