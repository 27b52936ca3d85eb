// Stand-in for the host game's API, written from the mod's calls.
package com.fs.starfarer.api.campaign;

import com.fs.starfarer.api.SettingsAPI;
import com.fs.starfarer.api.campaign.rules.MemoryAPI;
import com.fs.starfarer.api.characters.PersonAPI;
import com.fs.starfarer.api.impl.campaign.terrain.HyperspaceTerrainPlugin;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * A fresh sector: the mod's factions from data/world/factions/, an empty hyperspace with its
 * terrain, and the player fleet in hyperspace.
 */
public class SectorAPI {

    public final LocationAPI hyperspace = new LocationAPI();
    public final CampaignTerrainAPI hyperspaceTerrain = new CampaignTerrainAPI(new HyperspaceTerrainPlugin());
    public final Map<String, FactionAPI> factions = new LinkedHashMap<>();
    public final List<StarSystemAPI> starSystems = new ArrayList<>();
    public final CampaignFleetAPI playerFleet = new CampaignFleetAPI("player", "player");
    public final MemoryAPI memory = new MemoryAPI();
    public final IntelManagerAPI intelManager = new IntelManagerAPI();
    public final Map<String, PersonAPI> importantPeople = new HashMap<>();

    public SectorAPI() {
        try {
            // Only the mod's own factions get loaded here, whereas the game's sector also holds
            // its base factions and those of other mods.
            for (String line : Files.readAllLines(Paths.get("data/world/factions/factions.csv"))) {
                if (line.trim().isEmpty() || line.startsWith("faction")) continue;
                FactionAPI faction = new FactionAPI(SettingsAPI.readJson(line.split(",")[0].trim()));
                factions.put(faction.id, faction);
            }
        } catch (IOException e) {
            throw new RuntimeException("Cannot read the factions", e);
        }
        hyperspace.addEntity(hyperspaceTerrain);
        hyperspace.addEntity(playerFleet);
    }

    public StarSystemAPI createStarSystem(String name) {
        StarSystemAPI system = new StarSystemAPI(name);
        starSystems.add(system);
        return system;
    }

    public LocationAPI getHyperspace() {
        return hyperspace;
    }

    /**
     * Null for a faction that the mod's faction files do not hold.
     */
    public FactionAPI getFaction(String id) {
        return factions.get(id);
    }

    public List<StarSystemAPI> getStarSystems() {
        return starSystems;
    }

    public StarSystemAPI getStarSystem(String name) {
        for (StarSystemAPI system : starSystems) {
            if (system.name.equals(name)) return system;
        }
        return null;
    }

    public SectorEntityToken getEntityById(String id) {
        SectorEntityToken found = hyperspace.getEntityById(id);
        for (StarSystemAPI system : starSystems) {
            if (found == null) found = system.getEntityById(id);
        }
        return found;
    }

    public CampaignFleetAPI getPlayerFleet() {
        return playerFleet;
    }

    public MemoryAPI getMemoryWithoutUpdate() {
        return memory;
    }

    public IntelManagerAPI getIntelManager() {
        return intelManager;
    }
}
