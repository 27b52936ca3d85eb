// Stand-in for the host game's API, written from the mod's calls.
package com.fs.starfarer.api.campaign;

public class JumpPointAPI extends SectorEntityToken {

    public PlanetAPI relatedPlanet;
    public SectorEntityToken destination;

    public JumpPointAPI(String id, String name) {
        super(id, name, "jump_point");
    }

    public void setRelatedPlanet(PlanetAPI planet) {
        relatedPlanet = planet;
    }
}
