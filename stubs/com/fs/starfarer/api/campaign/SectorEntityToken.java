// Stand-in for the host game's API, written from the mod's calls.
package com.fs.starfarer.api.campaign;

import com.fs.starfarer.api.campaign.econ.MarketAPI;
import com.fs.starfarer.api.campaign.rules.MemoryAPI;

import org.lazywizard.lazylib.VectorUtils;
import org.lwjgl.util.vector.Vector2f;

/**
 * An entity of a location; one with an orbit focus stands on its circular orbit.
 */
public class SectorEntityToken {

    public final String id;
    public final String name;
    public final String type;
    public String factionId;
    public SectorEntityToken orbitFocus;
    public float orbitAngle, orbitRadius, orbitDays;
    public boolean pointingDown;
    public final Vector2f location = new Vector2f();
    public LocationAPI containingLocation;
    public MarketAPI market;
    public String customDescriptionId;
    public final MemoryAPI memory = new MemoryAPI();

    public SectorEntityToken(String id, String name, String type) {
        this.id = id;
        this.name = name;
        this.type = type;
    }

    public void setCircularOrbit(SectorEntityToken focus, float angle, float orbitRadius, float orbitDays) {
        orbitFocus = focus;
        orbitAngle = angle;
        this.orbitRadius = orbitRadius;
        this.orbitDays = orbitDays;
    }

    public void setCircularOrbitPointingDown(SectorEntityToken focus, float angle, float orbitRadius,
            float orbitDays) {
        setCircularOrbit(focus, angle, orbitRadius, orbitDays);
        pointingDown = true;
    }

    /**
     * Orbits never move here: the angle stays as it was set, while in the game an entity circles
     * its focus once every orbitDays days.
     */
    public Vector2f getLocation() {
        if (orbitFocus != null) {
            Vector2f.add(orbitFocus.getLocation(), VectorUtils.rotate(new Vector2f(orbitRadius, 0), orbitAngle),
                    location);
        }
        return location;
    }

    public MarketAPI getMarket() {
        return market;
    }

    public void setCustomDescriptionId(String id) {
        customDescriptionId = id;
    }
}
