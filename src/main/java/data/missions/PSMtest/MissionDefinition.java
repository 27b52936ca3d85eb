/*
 * Sets up a standalone combat mission. The game calls defineMission once to build the mission. It
 * creates both fleets and gives each a tagline, and all text comes from the "MissionDefinition"
 * string category. The player side gets a fixed roster of ship variants and the enemy side gets
 * thirty copies of one variant. Then it builds a square map with an asteroid field and a central
 * star. The local test flag is false as written, so the roster is added and the map stays 12000 by
 * 12000.
 */
package data.missions.PSMtest;

import com.fs.starfarer.api.Global;
import com.fs.starfarer.api.fleet.FleetGoal;
import com.fs.starfarer.api.fleet.FleetMemberType;
import com.fs.starfarer.api.mission.FleetSide;
import com.fs.starfarer.api.mission.MissionDefinitionAPI;
import com.fs.starfarer.api.mission.MissionDefinitionPlugin;

public class MissionDefinition implements MissionDefinitionPlugin {

	/**
	 * Looks up a localized string by id in the "MissionDefinition" category of the settings'
	 * string tables; every tagline and briefing line below goes through it.
	 */
	public static String txt(String id) {
		return Global.getSettings().getString("MissionDefinition", id);
	}

	@Override
	public void defineMission(MissionDefinitionAPI api) {
		// Set up the fleets
		api.initFleet(FleetSide.PLAYER, "MSS", FleetGoal.ATTACK, false);
		// "MSS" and "ISS" are the ship-name prefixes for each side; the last flag is true only for
		// the enemy, which hands that side to the default AI.
		api.initFleet(FleetSide.ENEMY, "ISS", FleetGoal.ATTACK, true);

		// Set a blurb for each fleet
		api.setFleetTagline(FleetSide.PLAYER, txt("PSMtest1"));
		api.setFleetTagline(FleetSide.ENEMY, txt("PSMtest2"));

		// These show up as items in the bulleted list under 
		// "Tactical Objectives" on the mission detail screen
		api.addBriefingItem(txt("PSMtest3"));

		// Set up the player's fleet
		boolean test = false;
		// test is a local constant set to false, so this block always runs; with test set to true,
		// both fleets would stay empty and only the larger map below would apply.
		if (!test) {
			api.addToFleet(FleetSide.PLAYER, "PSM_chucker_standard", FleetMemberType.SHIP, "", false);
			api.addToFleet(FleetSide.PLAYER, "PSM_Combine_standard", FleetMemberType.SHIP, "", false);
			api.addToFleet(FleetSide.PLAYER, "PSM_half_nebula_standard", FleetMemberType.SHIP, "", false);
			api.addToFleet(FleetSide.PLAYER, "PSM_Dismantler_support", FleetMemberType.SHIP, "", false);
			api.addToFleet(FleetSide.PLAYER, "PSM_Harvester_standard", FleetMemberType.SHIP, "", false);
			api.addToFleet(FleetSide.PLAYER, "PSM_hermes_mk2_standard", FleetMemberType.SHIP, "", false);
			api.addToFleet(FleetSide.PLAYER, "PSM_Lobstia_standard", FleetMemberType.SHIP, "", false);
			api.addToFleet(FleetSide.PLAYER, "PSM_Lybia_tessellata_Balanced", FleetMemberType.SHIP, "", false);
			api.addToFleet(FleetSide.PLAYER, "PSM_Prospector_new_standard", FleetMemberType.SHIP, "", false);
			api.addToFleet(FleetSide.PLAYER, "PSM_scavenger_standard", FleetMemberType.SHIP, "", false);
			api.addToFleet(FleetSide.PLAYER, "PSM_Tarsus_Cilician_support", FleetMemberType.SHIP, "", false);
			api.addToFleet(FleetSide.PLAYER, "PSM_Titaniumalloy_Coffin_standard", FleetMemberType.SHIP, "", false);
			api.addToFleet(FleetSide.PLAYER, "PSM_venture_mk2_support", FleetMemberType.SHIP, "", false);
			api.addToFleet(FleetSide.PLAYER, "PSM_Wedge_standard", FleetMemberType.SHIP, "", false);
			api.addToFleet(FleetSide.PLAYER, "PSM_exiles_support", FleetMemberType.SHIP, "", false);
			api.addToFleet(FleetSide.PLAYER, "PSM_ahuacatl_attack", FleetMemberType.SHIP, "", false);
			// This is the only entry whose last argument is true, which makes this variant the
			// player's flagship.
			api.addToFleet(FleetSide.PLAYER, "PSM_Prasrity_balanced", FleetMemberType.SHIP, "", true);
			api.addToFleet(FleetSide.PLAYER, "PSM_Stitches_balanced", FleetMemberType.SHIP, "", false);
			api.addToFleet(FleetSide.PLAYER, "PSM_station_base_variant", FleetMemberType.SHIP, "", false);
			api.addToFleet(FleetSide.PLAYER, "PSM_shielder_elite", FleetMemberType.SHIP, "", false);
			api.addToFleet(FleetSide.PLAYER, "PSM_rammer_balanced", FleetMemberType.SHIP, "", false);
			api.addToFleet(FleetSide.PLAYER, "PSM_Hydraulic_balanced", FleetMemberType.SHIP, "", false);
			api.addToFleet(FleetSide.PLAYER, "PSM_colossus4_standard", FleetMemberType.SHIP, "", false);
			api.addToFleet(FleetSide.PLAYER, "PSM_furnace_main_standard", FleetMemberType.SHIP, "", false);
			api.addToFleet(FleetSide.PLAYER, "PSM_Zwihander_standard", FleetMemberType.SHIP, "", false);
			api.addToFleet(FleetSide.PLAYER, "PSM_minesweeper_balanced", FleetMemberType.SHIP, "", false);
			api.addToFleet(FleetSide.PLAYER, "PSM_gremlin2_balanced", FleetMemberType.SHIP, "", false);

			// Thirty identical enemy entries of one variant; the enemy count is simply the number
			// of repeated calls, so change it by adding or removing lines.
			api.addToFleet(FleetSide.ENEMY, "buffalo2_FS", FleetMemberType.SHIP, "", false);
			api.addToFleet(FleetSide.ENEMY, "buffalo2_FS", FleetMemberType.SHIP, "", false);
			api.addToFleet(FleetSide.ENEMY, "buffalo2_FS", FleetMemberType.SHIP, "", false);
			api.addToFleet(FleetSide.ENEMY, "buffalo2_FS", FleetMemberType.SHIP, "", false);
			api.addToFleet(FleetSide.ENEMY, "buffalo2_FS", FleetMemberType.SHIP, "", false);
			api.addToFleet(FleetSide.ENEMY, "buffalo2_FS", FleetMemberType.SHIP, "", false);
			api.addToFleet(FleetSide.ENEMY, "buffalo2_FS", FleetMemberType.SHIP, "", false);
			api.addToFleet(FleetSide.ENEMY, "buffalo2_FS", FleetMemberType.SHIP, "", false);
			api.addToFleet(FleetSide.ENEMY, "buffalo2_FS", FleetMemberType.SHIP, "", false);
			api.addToFleet(FleetSide.ENEMY, "buffalo2_FS", FleetMemberType.SHIP, "", false);
			api.addToFleet(FleetSide.ENEMY, "buffalo2_FS", FleetMemberType.SHIP, "", false);
			api.addToFleet(FleetSide.ENEMY, "buffalo2_FS", FleetMemberType.SHIP, "", false);
			api.addToFleet(FleetSide.ENEMY, "buffalo2_FS", FleetMemberType.SHIP, "", false);
			api.addToFleet(FleetSide.ENEMY, "buffalo2_FS", FleetMemberType.SHIP, "", false);
			api.addToFleet(FleetSide.ENEMY, "buffalo2_FS", FleetMemberType.SHIP, "", false);
			api.addToFleet(FleetSide.ENEMY, "buffalo2_FS", FleetMemberType.SHIP, "", false);
			api.addToFleet(FleetSide.ENEMY, "buffalo2_FS", FleetMemberType.SHIP, "", false);
			api.addToFleet(FleetSide.ENEMY, "buffalo2_FS", FleetMemberType.SHIP, "", false);
			api.addToFleet(FleetSide.ENEMY, "buffalo2_FS", FleetMemberType.SHIP, "", false);
			api.addToFleet(FleetSide.ENEMY, "buffalo2_FS", FleetMemberType.SHIP, "", false);
			api.addToFleet(FleetSide.ENEMY, "buffalo2_FS", FleetMemberType.SHIP, "", false);
			api.addToFleet(FleetSide.ENEMY, "buffalo2_FS", FleetMemberType.SHIP, "", false);
			api.addToFleet(FleetSide.ENEMY, "buffalo2_FS", FleetMemberType.SHIP, "", false);
			api.addToFleet(FleetSide.ENEMY, "buffalo2_FS", FleetMemberType.SHIP, "", false);
			api.addToFleet(FleetSide.ENEMY, "buffalo2_FS", FleetMemberType.SHIP, "", false);
			api.addToFleet(FleetSide.ENEMY, "buffalo2_FS", FleetMemberType.SHIP, "", false);
			api.addToFleet(FleetSide.ENEMY, "buffalo2_FS", FleetMemberType.SHIP, "", false);
			api.addToFleet(FleetSide.ENEMY, "buffalo2_FS", FleetMemberType.SHIP, "", false);
			api.addToFleet(FleetSide.ENEMY, "buffalo2_FS", FleetMemberType.SHIP, "", false);
			api.addToFleet(FleetSide.ENEMY, "buffalo2_FS", FleetMemberType.SHIP, "", false);
		}
		// Set up the map.
		float width = 12000f;
		float height = 12000f;
		// With test set to true, the map grows to 16000 wide and 20000 high.
		if (test) {
			width += 4000f;
			height += 8000f;
		}
		// The bounds are minX, maxX, minY, maxY centred on the origin; for example, with 12000 the
		// map spans -6000 to 6000 on both axes.
		api.initMap(-width / 2f, width / 2f, -height / 2f, height / 2f);

		float minX = -width / 2;
		// minY + height / 2 is 0, so the asteroid field below starts at the left edge (x = -6000)
		// at mid-height, at angle 0 and 8000 wide, with speeds from 20 to 70 and 100 asteroids.
		float minY = -height / 2;

		// An asteroid field
		api.addAsteroidField(minX, minY + height / 2, 0, 8000f,
				20f, 70f, 100);

		// Places a white star of radius 50 at the map centre, where the asteroid band also passes.
		api.addPlanet(0, 0, 50f, "star_white", 250f, true);
	}
}
