// Stand-in for the host game's API, written from the mod's calls.
package com.fs.starfarer.api.mission;

import com.fs.starfarer.api.fleet.FleetGoal;
import com.fs.starfarer.api.fleet.FleetMemberAPI;
import com.fs.starfarer.api.fleet.FleetMemberType;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

/**
 * Keeps the battle that a mission definition sets up: both fleets, the texts and the map.
 */
public class MissionDefinitionAPI {

    public static class MissionFleet {
        public String prefix, tagline;
        public FleetGoal goal;
        public boolean aiControlled;
        public final List<FleetMemberAPI> members = new ArrayList<>();
    }

    public final Map<FleetSide, MissionFleet> fleets = new EnumMap<>(FleetSide.class);
    public final List<String> briefingItems = new ArrayList<>();
    public final List<String> objects = new ArrayList<>();
    public float minX, maxX, minY, maxY;

    public void initFleet(FleetSide side, String shipNamePrefix, FleetGoal goal, boolean useDefaultAI) {
        MissionFleet fleet = new MissionFleet();
        fleet.prefix = shipNamePrefix;
        fleet.goal = goal;
        fleet.aiControlled = useDefaultAI;
        fleets.put(side, fleet);
    }

    public void setFleetTagline(FleetSide side, String tagline) {
        fleets.get(side).tagline = tagline;
    }

    public void addBriefingItem(String item) {
        briefingItems.add(item);
    }

    public FleetMemberAPI addToFleet(FleetSide side, String variantId, FleetMemberType type, String shipName,
            boolean isFlagship) {
        FleetMemberAPI member = new FleetMemberAPI(type, variantId);
        member.shipName = shipName;
        member.flagship = isFlagship;
        fleets.get(side).members.add(member);
        return member;
    }

    public void initMap(float minX, float maxX, float minY, float maxY) {
        this.minX = minX;
        this.maxX = maxX;
        this.minY = minY;
        this.maxY = maxY;
    }

    public void addAsteroidField(float x, float y, float angle, float width, float minSpeed, float maxSpeed,
            int quantity) {
        // Only records a line of text, while the game places an asteroid field on the battle map.
        objects.add("asteroid field at " + x + ", " + y + ", angle " + angle + ", width " + width + ", speed "
                + minSpeed + " to " + maxSpeed + ", " + quantity + " asteroids");
    }

    public void addPlanet(float x, float y, float radius, String type, float corona, boolean isStar) {
        // Only records a line of text here too, while the game adds the planet or star to the
        // battle map.
        objects.add((isStar ? "star " : "planet ") + type + " at " + x + ", " + y + ", radius " + radius
                + ", corona " + corona);
    }
}
