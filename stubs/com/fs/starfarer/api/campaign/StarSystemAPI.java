// Stand-in for the host game's API, written from the mod's calls.
package com.fs.starfarer.api.campaign;

import com.fs.starfarer.api.Global;

import java.awt.Color;
import java.util.ArrayList;

import org.lwjgl.util.vector.Vector2f;

/**
 * Keeps each entity it is given with its arguments; the system sits at its location in
 * hyperspace.
 */
public class StarSystemAPI extends LocationAPI {

    public final String name;
    public final Vector2f location = new Vector2f();
    public String backgroundTextureFilename;
    public Color lightColor;

    public StarSystemAPI(String name) {
        this.name = name;
    }

    public String getNameWithNoType() {
        return name;
    }

    public String getNameWithLowercaseTypeShort() {
        return name + " system";
    }

    public Vector2f getLocation() {
        return location;
    }

    public void setBackgroundTextureFilename(String filename) {
        backgroundTextureFilename = filename;
    }

    public void setLightColor(Color color) {
        lightColor = color;
    }

    /**
     * Corona, solar wind, flare probability and CR loss are ignored here; the game uses them to
     * give the star its corona terrain.
     */
    public PlanetAPI initStar(String id, String type, float radius, float corona, float solarWind,
            float flareProbability, float crLossMult) {
        PlanetAPI star = new PlanetAPI(id, name, type, radius);
        addEntity(star);
        return star;
    }

    public PlanetAPI addPlanet(String id, SectorEntityToken focus, String name, String type,
            float angle, float radius, float orbitRadius, float orbitDays) {
        PlanetAPI planet = new PlanetAPI(id, name, type, radius);
        planet.setCircularOrbit(focus, angle, orbitRadius, orbitDays);
        addEntity(planet);
        return planet;
    }

    public SectorEntityToken addCustomEntity(String id, String name, String type, String factionId) {
        SectorEntityToken entity = new SectorEntityToken(id, name, type);
        entity.factionId = factionId;
        addEntity(entity);
        return entity;
    }

    /**
     * This stub makes one entity and ignores the count and width, while the game adds that many
     * asteroids and belt terrain.
     */
    public SectorEntityToken addAsteroidBelt(SectorEntityToken focus, int numAsteroids, float orbitRadius,
            float width, float minOrbitDays, float maxOrbitDays, String terrainId, String optionalName) {
        SectorEntityToken belt = addCustomEntity(null, optionalName, terrainId, null);
        belt.setCircularOrbit(focus, 0, orbitRadius, (minOrbitDays + maxOrbitDays) / 2f);
        return belt;
    }

    /**
     * The texture, band, color and widths are ignored here, so no ring is drawn as the game would.
     */
    public SectorEntityToken addRingBand(SectorEntityToken focus, String category, String key,
            float bandWidthInTexture, int bandIndex, Color color, float bandWidthInEngine,
            float middleRadius, float orbitDays, String terrainId, String optionalName) {
        SectorEntityToken band = addCustomEntity(null, optionalName, key, null);
        band.setCircularOrbit(focus, 0, middleRadius, orbitDays);
        return band;
    }

    /**
     * Adds a hyperspace jump point, at the system's location, for each jump point in the system
     * and, when asked, for each gas giant.
     */
    public void autogenerateHyperspaceJumpPoints(boolean gasGiants, boolean fringe) {
        for (SectorEntityToken entity : new ArrayList<>(entities)) {
            if (entity instanceof JumpPointAPI || gasGiants && entity.type.endsWith("giant")) {
                JumpPointAPI point = new JumpPointAPI(entity.id + "_hyperspace", name + ", " + entity.name);
                point.destination = entity;
                point.location.set(location);
                Global.getSector().getHyperspace().addEntity(point);
            }
        }
    }

    /**
     * The farthest orbit radius in the system.
     */
    public float getMaxRadiusInHyperspace() {
        float max = 0;
        for (SectorEntityToken entity : entities) {
            max = Math.max(max, entity.orbitRadius);
        }
        return max;
    }
}
