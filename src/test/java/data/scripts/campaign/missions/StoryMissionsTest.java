/*
 * Drives the mod's hub story missions through their stages in a generated sector. Setup runs
 * new-game generation, then adds a Hybrasil system with the eochu_bres station and the four
 * important people the missions mark. A stage changes when a sector memory flag is set for one
 * advance call; the tests then read the mission's texts, the memory markers on entities and
 * people, and the values put into interaction data. PSM_M4 goes through the same helper as PSM_M3
 * because it runs the same stages.
 */
package data.scripts.campaign.missions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.fs.starfarer.api.Global;
import com.fs.starfarer.api.campaign.CampaignFleetAPI;
import com.fs.starfarer.api.campaign.SectorAPI;
import com.fs.starfarer.api.campaign.SectorEntityToken;
import com.fs.starfarer.api.campaign.StarSystemAPI;
import com.fs.starfarer.api.characters.PersonAPI;
import com.fs.starfarer.api.impl.campaign.missions.hub.HubMissionWithBarEvent;
import com.fs.starfarer.api.impl.campaign.missions.hub.HubMissionWithBarEvent.FleetQuality;
import com.fs.starfarer.api.impl.campaign.missions.hub.HubMissionWithBarEvent.FleetSize;
import com.fs.starfarer.api.ui.TooltipMakerAPI;

import data.scripts.PSMModPlugin;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.lwjgl.util.vector.Vector2f;

public class StoryMissionsTest {

    private SectorAPI sector;
    private StarSystemAPI prasritia, hybrasil;

    @Before
    public void generatedSectorWithTheHostsContent() {
        sector = new SectorAPI();
        Global.setSector(sector);
        new PSMModPlugin().onNewGame();
        prasritia = sector.getStarSystem("Prasritia");
        // Hybrasil and its station exist before any mission is created; clearing them later makes
        // mission1 refuse.
        hybrasil = sector.createStarSystem("Hybrasil");
        hybrasil.location.set(-6000, 0);
        hybrasil.addCustomEntity("eochu_bres", "Eochu Bres", "station", "tritachyon");
        for (String id : new String[] {"PSM_Resistance1", "PSM_Resistance", "PSM_Leader", "PSM_Cilicia"}) {
            sector.importantPeople.put(id, new PersonAPI());
        }
        // The player fleet starts at 4000, 0; tests later add it to a system to switch the
        // next-step text.
        sector.playerFleet.location.set(4000, 0);
    }

    /**
     * The flag is cleared right after one advance, so it cannot move the mission on again in a
     * later stage.
     */
    private void flag(HubMissionWithBarEvent mission, String flag) {
        sector.memory.set(flag, true);
        mission.advance(0.1f);
        sector.memory.unset(flag);
    }

    /**
     * Description lines for the current stage followed by the next-step line; once a mission ends
     * both are empty.
     */
    private static List<String> texts(HubMissionWithBarEvent mission) {
        TooltipMakerAPI info = new TooltipMakerAPI();
        mission.addDescriptionForNonEndStage(info, 400, 400);
        mission.addNextStepText(info, null, 0);
        return info.lines;
    }

    /**
     * Markers are boolean memory keys on the entity or person; a missing key reads as false.
     */
    private static boolean marked(SectorEntityToken entity, String flag) {
        return entity.memory.getBoolean(flag);
    }

    private boolean marked(String person, String flag) {
        return sector.importantPeople.get(person).memory.getBoolean(flag);
    }

    @Test
    public void mission1GoesToTheCorporationThenThePiratesThenHome() {
        PSM_mission1 mission = new PSM_mission1();
        // Acceptance needs the mission's entities and a free $PSM_MissionRef.
        assertTrue(mission.createAndAccept(null, false));
        assertEquals(PSM_mission1.Stage.PSM_PSMtoTri, mission.getCurrentStage());
        // The system name sits between two text pieces; the next step reads "Travel to the
        // Hybrasil system" until the player is inside it.
        assertEquals(Arrays.asList(PSM_mission1.txt("PSM_MissionTri1") + "Hybrasil system"
                + PSM_mission1.txt("PSM_MissionTri2"), "Travel to the Hybrasil system"), texts(mission));
        assertTrue(marked(sector.getEntityById("eochu_bres"), "$PSM_mission_Tri"));
        assertTrue(marked("PSM_Resistance1", "$PSM_mission_Tri"));
        hybrasil.addEntity(sector.playerFleet);
        assertEquals(PSM_mission1.txt("PSM_MissionTri3"), texts(mission).get(1));

        // A flag for a later stage is ignored: the mission moves only on its current stage's flag.
        flag(mission, "$PSM_StoryPirfinished");
        assertEquals(PSM_mission1.Stage.PSM_PSMtoTri, mission.getCurrentStage());
        flag(mission, "$PSM_StoryTrifinished");
        assertEquals(PSM_mission1.Stage.PSM_TritoPir, mission.getCurrentStage());
        assertEquals(PSM_mission1.txt("PSM_MissionPir1") + "Prasritia system" + PSM_mission1.txt("PSM_MissionPir2"),
                texts(mission).get(0));
        assertTrue(marked(sector.getEntityById("Wass"), "$PSM_mission_Pir"));
        // Leaving a stage removes that stage's marker from its entity.
        assertFalse(marked(sector.getEntityById("eochu_bres"), "$PSM_mission_Tri"));
        prasritia.addEntity(sector.playerFleet);
        assertEquals(PSM_mission1.txt("PSM_MissionPir3"), texts(mission).get(1));
        // Names for dialogue go into interaction data; the star name is the bare system name,
        // while the system name keeps the " system" suffix.
        assertEquals("Hybrasil", mission.interactionData.get("$$PSM_mission_Tri_starName"));
        assertEquals("Prasritia system", mission.interactionData.get("$$PSM_mission_Pir_systemName"));

        flag(mission, "$PSM_StoryPirfinished");
        assertEquals(PSM_mission1.Stage.PSM_PirtoPSM, mission.getCurrentStage());
        assertEquals(PSM_mission1.txt("PSM_MissionPSM5"), texts(mission).get(1));
        // With the player now inside Prasritia, the Tri distance entry is expected to read 3.
        assertEquals(3f, (Float) mission.interactionData.get("$$PSM_mission_Tri_dist"), 0.001f);
        assertTrue(marked(sector.getEntityById("Prasrity"), "$PSM_mission_PSM"));

        // The reward flag completes and ends the mission, leaving no text.
        flag(mission, "$PSM_StoryReward");
        assertEquals(PSM_mission1.Stage.COMPLETED, mission.getCurrentStage());
        assertTrue(mission.ended);
        assertEquals(Collections.emptyList(), texts(mission));
    }

    /**
     * The no-pay branch skips the pirates and sends the player straight back to Prasrity.
     */
    @Test
    public void mission1WithoutPayGoesHomeFromTheCorporation() {
        PSM_mission1 mission = new PSM_mission1();
        mission.createAndAccept(null, false);
        flag(mission, "$PSM_StoryTriNoPayFinished");
        assertEquals(PSM_mission1.Stage.PSM_TritoPSM, mission.getCurrentStage());
        assertEquals(Arrays.asList(PSM_mission1.txt("PSM_MissionPSM3") + "Prasritia system"
                + PSM_mission1.txt("PSM_MissionPSM4"), "Travel to the Prasritia system"), texts(mission));
        assertTrue(marked(sector.getEntityById("Prasrity"), "$PSM_mission_PSM"));
    }

    @Test
    public void missionsAreRefusedWithoutTheirEntitiesOrWhileTheirReferenceIsHeld() {
        assertTrue(new PSM_mission1().createAndAccept(null, false));
        // The first mission still holds the reference, so a second copy is refused.
        assertFalse(new PSM_mission1().createAndAccept(null, false));
        sector.memory.unset("$PSM_MissionRef");
        // With the key freed, a missing Prasrity, Wass or Hybrasil content still makes the
        // dependent missions refuse.
        prasritia.entities.remove(sector.getEntityById("Prasrity"));
        assertFalse(new PSM_mission1().createAndAccept(null, false));
        sector.memory.unset("$PSM_MissionRef");
        assertFalse(new PSM_M2().createAndAccept(null, false));
        prasritia.entities.remove(sector.getEntityById("Wass"));
        assertFalse(new PSM_mission1().createAndAccept(null, false));
        assertFalse(new PSM_M3().createAndAccept(null, false));
        hybrasil.entities.clear();
        sector.memory.unset("$PSM_MissionRef");
        assertFalse(new PSM_mission1().createAndAccept(null, false));

        // Setup is rerun for a fresh sector: M2 and M3 can both be active, a second copy of either
        // is refused, and M4 is refused once M3 is accepted.
        generatedSectorWithTheHostsContent();
        assertTrue(new PSM_M2().createAndAccept(null, false));
        assertFalse(new PSM_M2().createAndAccept(null, false));
        assertTrue(new PSM_M3().createAndAccept(null, false));
        assertFalse(new PSM_M3().createAndAccept(null, false));
        assertFalse(new PSM_M4().createAndAccept(null, false));
    }

    @Test
    public void m2MovesOnItsFlagsMarkingEachStagesPerson() {
        PSM_M2 mission = new PSM_M2();
        assertTrue(mission.createAndAccept(null, false));
        assertTrue(mission.storyMission);
        assertEquals(PSM_M2.Stage.PSM_M2_Openning, mission.getCurrentStage());
        assertEquals(Arrays.asList(PSM_M2.txt("PSM_M2_Openning1") + "Prasritia system" + PSM_M2.txt("PSM_M2_Openning2"),
                "Travel to the Prasritia system"), texts(mission));
        assertTrue(marked("PSM_Resistance", "$PSM_M2_Openning"));
        // An advance without a flag keeps the stage but writes the pirate distance, 2 here, into
        // interaction data.
        mission.advance(0.1f);
        assertEquals(2f, (Float) mission.interactionData.get("$$PSM_mission_Pir_dist"), 0.001f);

        prasritia.addEntity(sector.playerFleet);
        flag(mission, "$PSM_M2_SearchingFlag");
        assertEquals(Arrays.asList(PSM_M2.txt("PSM_M2_Searching1") + "Prasritia system"
                + PSM_M2.txt("PSM_M2_Searching2"), PSM_M2.txt("PSM_M2_Searching3")), texts(mission));
        assertTrue(marked("PSM_Leader", "$PSM_M2_Searching"));
        // Each stage marks only its own person: the opening marker on PSM_Resistance goes when
        // searching starts, and a separate reporting marker is set later.
        assertFalse(marked("PSM_Resistance", "$PSM_M2_Openning"));

        flag(mission, "$PSM_M2_ReportingFlag");
        assertEquals(Arrays.asList(PSM_M2.txt("PSM_M2_Ending1") + "Prasritia system" + PSM_M2.txt("PSM_M2_Ending2"),
                PSM_M2.txt("PSM_M2_Ending3")), texts(mission));
        assertTrue(marked("PSM_Resistance", "$PSM_M2_Reporting"));
        assertFalse(marked("PSM_Leader", "$PSM_M2_Searching"));

        flag(mission, "$PSM_M2_SuccessFlag");
        assertTrue(mission.ended);
    }

    /**
     * Shared check for PSM_M3 and PSM_M4; the stage enum is passed in so stages compare against
     * that class's own constants, index 0 at the start and index 2 after meeting.
     */
    private CampaignFleetAPI runsLikeM3(HubMissionWithBarEvent mission, Class<? extends Enum<?>> stages) {
        assertTrue(mission.createAndAccept(null, false));
        assertSame(stages.getEnumConstants()[0], mission.getCurrentStage());
        assertEquals(Arrays.asList(PSM_M3.txt("PSM_M3_Openning1") + "Prasritia system" + PSM_M3.txt("PSM_M3_Openning2"),
                "Travel to the Prasritia system"), texts(mission));
        assertTrue(marked("PSM_Cilicia", "$PSM_M3_Openning"));
        // No fleet exists before the engaging flag; the task force is spawned on that stage.
        assertTrue(prasritia.entities.stream().noneMatch(e -> e instanceof CampaignFleetAPI));

        flag(mission, "$PSM_M3_EngagingFlag");
        assertEquals(PSM_M3.txt("PSM_M3_Engaging1") + "Prasritia system" + PSM_M3.txt("PSM_M3_Engaging2"),
                texts(mission).get(0));
        // reduce throws on a null result when two or more fleets exist, and get throws when there
        // is none, so exactly one fleet must have spawned.
        CampaignFleetAPI fleet = (CampaignFleetAPI) prasritia.entities.stream()
                .filter(e -> e instanceof CampaignFleetAPI).reduce((a, b) -> null).get();
        SectorEntityToken wass = sector.getEntityById("Wass");
        assertEquals("tritachyon", fleet.factionId);
        assertEquals("taskForce", fleet.name);
        assertSame(FleetSize.LARGE, fleet.size);
        assertSame(FleetQuality.VERY_HIGH, fleet.quality);
        // Doctrine composition 0, 0, 10 puts all weight on the third slot.
        assertEquals(Arrays.asList(0, 0, 10), Arrays.asList(fleet.doctrineComp[0], fleet.doctrineComp[1],
                fleet.doctrineComp[2]));
        assertSame(wass, fleet.patrolTarget);
        // The fleet starts within 800 units of Wass, the target it patrols.
        assertTrue(Vector2f.sub(fleet.getLocation(), wass.getLocation(), null).length() <= 800);
        // The fleet's memory points back to the mission and its defeat raises
        // $PSM_M3FleetDefeated.
        assertSame(mission, fleet.memory.get("$PSM_M3FleetRef"));
        assertTrue(fleet.memory.getBoolean("$PSM_M3FleetFlag"));
        assertTrue(fleet.memory.getBoolean(HubMissionWithBarEvent.IMPORTANT_FLAG));
        assertEquals("$PSM_M3FleetDefeated", fleet.defeatTrigger);

        flag(mission, "$PSM_M3_MeetingFlag");
        assertSame(stages.getEnumConstants()[2], mission.getCurrentStage());
        assertEquals(PSM_M3.txt("PSM_M3_Meeting1") + "Prasritia system" + PSM_M3.txt("PSM_M3_Meeting2"),
                texts(mission).get(0));
        // Meeting clears the important flag from the fleet, which is still in the system.
        assertFalse(fleet.memory.getBoolean(HubMissionWithBarEvent.IMPORTANT_FLAG));
        flag(mission, "$PSM_M3_SuccessFlag");
        assertTrue(mission.ended);
        return fleet;
    }

    @Test
    public void m3SpawnsAPhaseTaskForcePatrollingWass() {
        CampaignFleetAPI fleet = runsLikeM3(new PSM_M3(), PSM_M3.Stage.class);
        // Flags are compared in insertion order, so this order must be kept.
        assertEquals(Arrays.asList("noSupportShips", "ignoreOtherFleets", "goAwayAfterDefeat", "noRepImpact",
                "patrol"), Arrays.asList(fleet.flags.toArray()));
    }

    @Test
    public void m4RunsTheSameFlowWithATraderFleet() {
        CampaignFleetAPI fleet = runsLikeM3(new PSM_M4(), PSM_M4.Stage.class);
        // M4's fleet must carry the trader flag.
        assertTrue(fleet.flags.contains("trader"));
    }
}
