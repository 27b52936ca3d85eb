/*
 * Runs the simulator mission's definition against a MissionDefinitionAPI whose fields record what
 * was added, then checks the result. It expects an attacking player fleet with exactly one
 * flagship, thirty AI-controlled enemy ships of one variant, taglines and a briefing taken from
 * the mission's text lookup, the map bounds and two map objects.
 */
package data.missions.PSMtest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.fs.starfarer.api.fleet.FleetGoal;
import com.fs.starfarer.api.fleet.FleetMemberAPI;
import com.fs.starfarer.api.mission.FleetSide;
import com.fs.starfarer.api.mission.MissionDefinitionAPI;

import java.util.Arrays;
import java.util.stream.Collectors;

import org.junit.Test;

public class MissionDefinitionTest {

    @Test
    public void simulatorMissionSetsUpBothFleetsTheTextsAndTheMap() {
        MissionDefinitionAPI api = new MissionDefinitionAPI();
        new MissionDefinition().defineMission(api);

        MissionDefinitionAPI.MissionFleet player = api.fleets.get(FleetSide.PLAYER);
        assertEquals("MSS", player.prefix);
        assertEquals(FleetGoal.ATTACK, player.goal);
        assertFalse(player.aiControlled);
        // Twenty-seven player ships, and filtering on the flagship flag must give exactly one
        // variant, so a second flagship would fail the list comparison.
        assertEquals(27, player.members.size());
        assertEquals(Arrays.asList("PSM_Prasrity_balanced"), player.members.stream().filter(m -> m.flagship)
                .map(m -> m.variantId).collect(Collectors.toList()));
        assertEquals(MissionDefinition.txt("PSMtest1"), player.tagline);

        MissionDefinitionAPI.MissionFleet enemy = api.fleets.get(FleetSide.ENEMY);
        assertEquals("ISS", enemy.prefix);
        assertEquals(FleetGoal.ATTACK, enemy.goal);
        assertTrue(enemy.aiControlled);
        assertEquals(30, enemy.members.size());
        for (FleetMemberAPI m : enemy.members) assertEquals("buffalo2_FS", m.variantId);
        assertEquals(MissionDefinition.txt("PSMtest2"), enemy.tagline);

        assertEquals(Arrays.asList(MissionDefinition.txt("PSMtest3")), api.briefingItems);
        // The bounds form a square 12000 units across, centred on the origin where the star is
        // placed.
        assertEquals(-6000, api.minX, 0f);
        assertEquals(6000, api.maxX, 0f);
        assertEquals(-6000, api.minY, 0f);
        assertEquals(6000, api.maxY, 0f);
        // Objects are compared as recorded text in call order, so the asteroid field must be added
        // before the star.
        assertEquals(Arrays.asList(
                "asteroid field at -6000.0, 0.0, angle 0.0, width 8000.0, speed 20.0 to 70.0, 100 asteroids",
                "star star_white at 0.0, 0.0, radius 50.0, corona 250.0"), api.objects);
    }
}
