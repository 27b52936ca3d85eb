// Stand-in for the host game's API, written from the mod's calls.
package com.fs.starfarer.api.impl.campaign.procgen;

import com.fs.starfarer.api.campaign.SectorEntityToken;
import com.fs.starfarer.api.campaign.StarSystemAPI;

import org.lazywizard.lazylib.MathUtils;

public class StarSystemGenerator {

    /** The spacing between the orbits of the bodies added. */
    public static final float ORBIT_SPACING = 600f;

    /**
     * Adds between min and max random barren bodies, from startingRadius out, named after the
     * system and numbered from nameOffset.
     */
    public static void addOrbitingEntities(StarSystemAPI system, SectorEntityToken parentStar, StarAge age,
            int min, int max, float startingRadius, int nameOffset, boolean withSpecialNames,
            boolean habitable) {
        // Adds only barren planets, ignoring age, unlike the game's generator.
        int count = Math.round(MathUtils.getRandomNumberInRange(min, max));
        for (int i = 0; i < count; i++) {
            float radius = startingRadius + i * ORBIT_SPACING;
            String name = system.name + " " + (nameOffset + i);
            system.addPlanet(name.toLowerCase().replace(' ', '_'), parentStar, name, "barren",
                    MathUtils.getRandomNumberInRange(0, 360), 100, radius, radius / 20f);
        }
    }
}
