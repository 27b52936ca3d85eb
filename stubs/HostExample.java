// Stand-in for the host game: the example that does the host's part to start the mod, and no more.
import com.fs.starfarer.api.BaseModPlugin;
import com.fs.starfarer.api.Global;
import com.fs.starfarer.api.SettingsAPI;
import com.fs.starfarer.api.campaign.FactionAPI;
import com.fs.starfarer.api.campaign.SectorAPI;
import com.fs.starfarer.api.campaign.SectorEntityToken;
import com.fs.starfarer.api.campaign.StarSystemAPI;
import com.fs.starfarer.api.fleet.FleetMemberAPI;
import com.fs.starfarer.api.mission.FleetSide;
import com.fs.starfarer.api.mission.MissionDefinitionAPI;

import java.util.Arrays;

import data.missions.PSMtest.MissionDefinition;

/**
 * Starts the mod as the host would: reads mod_info.json, creates its mod plugin, starts a new game
 * on a fresh sector, then runs the simulator mission, printing what each made.
 */
public class HostExample {

    public static void main(String[] args) throws Exception {
        String pluginClass = SettingsAPI.readJson("mod_info.json").getString("modPlugin");
        BaseModPlugin plugin = (BaseModPlugin) Class.forName(pluginClass).getDeclaredConstructor().newInstance();
        SectorAPI sector = new SectorAPI();
        Global.setSector(sector);
        // Only onNewGame is called here, while the game also calls other plugin hooks, such as
        // onApplicationLoad, before a game starts.
        plugin.onNewGame();

        for (StarSystemAPI system : sector.getStarSystems()) {
            System.out.println("Star system " + system.name + " at " + system.location);
            for (SectorEntityToken e : system.entities) {
                System.out.printf("  %s \"%s\" %s, around %s at %.0f deg, radius %.0f, %.0f days, faction %s%n",
                        e.id, e.name, e.type, e.orbitFocus == null ? "-" : e.orbitFocus.name,
                        e.orbitAngle, e.orbitRadius, e.orbitDays, e.factionId);
            }
        }
        for (SectorEntityToken e : sector.hyperspace.entities) {
            System.out.println("Hyperspace: " + e.id + " \"" + e.name + "\" " + e.type);
        }
        for (float[] arc : sector.hyperspaceTerrain.getPlugin().clearedArcs) {
            System.out.println("Nebula cleared: " + Arrays.toString(arc));
        }
        for (FactionAPI faction : sector.factions.values()) {
            System.out.println("Faction " + faction.displayName + " relations " + faction.relations);
        }

        MissionDefinitionAPI api = new MissionDefinitionAPI();
        new MissionDefinition().defineMission(api);
        for (FleetSide side : api.fleets.keySet()) {
            MissionDefinitionAPI.MissionFleet fleet = api.fleets.get(side);
            System.out.println(side + " fleet " + fleet.prefix + ", " + fleet.goal + (fleet.aiControlled ? ", AI" : "")
                    + ": " + fleet.tagline + " (" + fleet.members.size() + " ships)");
            for (FleetMemberAPI member : fleet.members) {
                System.out.println("  " + member.variantId + (member.flagship ? " (flagship)" : ""));
            }
        }
        System.out.println("Briefing: " + api.briefingItems);
        System.out.println("Map: x " + api.minX + " to " + api.maxX + ", y " + api.minY + " to " + api.maxY);
        api.objects.forEach(System.out::println);
    }
}
