/*
 * Runs a story mission in the Prasritia system that centres on the Wass entity. create registers a
 * global reference, fails if Wass is missing and sets the start and success stages. Memory flags
 * move the mission from Openning to Engaging, Meeting and Success. Entering Engaging runs a stored
 * trigger that spawns a large hostile fleet patrolling near Wass. The two fields filled in create
 * feed dialogue variables, with distance measured to Wass. They also feed the stage text that the
 * description and next-step methods build from the "Missions" string category.
 */
package data.scripts.campaign.missions;

import com.fs.starfarer.api.Global;
import com.fs.starfarer.api.campaign.SectorEntityToken;
import com.fs.starfarer.api.campaign.StarSystemAPI;
import com.fs.starfarer.api.campaign.econ.MarketAPI;
import com.fs.starfarer.api.impl.campaign.missions.hub.HubMissionWithBarEvent;
import com.fs.starfarer.api.ui.TooltipMakerAPI;

import java.awt.Color;

public class PSM_M3 extends HubMissionWithBarEvent {

    protected StarSystemAPI Prasritia;
    protected SectorEntityToken Wass;

    public enum Stage {
        PSM_M3_Openning,
        PSM_M3_Engaging,
        PSM_M3_Meeting,
        PSM_M3_Success
    }

    @Override
    protected boolean create(MarketAPI createdAt, boolean barEvent) {
        if (!setGlobalReference("$PSM_M3_Ref")) { // sets up the reference
            return false;
        }

        Prasritia = Global.getSector().getStarSystem("Prasritia");//System the mission takes place in.
        Wass = Global.getSector().getEntityById("Wass");//Entity of Wass
        // Wass is needed for the distance and as the fleet's anchor, so creation is stopped
        // without it.
        if(Wass == null)return false;

        setStoryMission();

        setStartingStage(Stage.PSM_M3_Openning);
        addSuccessStages(Stage.PSM_M3_Success);
        addNoPenaltyFailureStages();

        //Important people for each stage.
        makeImportant(getImportantPerson("PSM_Cilicia"), "$PSM_M3_Openning", Stage.PSM_M3_Openning);
        // The same contact carries the opening, meeting and success stages; Engaging has no person
        // because the spawned fleet is marked important for that stage instead.
        makeImportant(getImportantPerson("PSM_Cilicia"), "$PSM_M3_Meeting", Stage.PSM_M3_Meeting);
        makeImportant(getImportantPerson("PSM_Cilicia"), "$PSM_M3_Success", Stage.PSM_M3_Success);

        // Openning needs no flag as the starting stage; each later stage becomes current once its
        // global flag is set.
        this.setStageOnGlobalFlag(Stage.PSM_M3_Engaging, "$PSM_M3_EngagingFlag");
        this.setStageOnGlobalFlag(Stage.PSM_M3_Meeting, "$PSM_M3_MeetingFlag");
        this.setStageOnGlobalFlag(Stage.PSM_M3_Success, "$PSM_M3_SuccessFlag");

        //Spawns the hostile patrol around Wass once the engaging stage begins.
        beginStageTrigger(Stage.PSM_M3_Engaging);
        // The calls up to endTrigger are recorded, not run now, and are carried out in this order
        // when Engaging becomes current. This one creates a large, very high quality "tritachyon"
        // fleet of type "taskForce" tied to Wass.
        triggerCreateFleet(FleetSize.LARGE, FleetQuality.VERY_HIGH,"tritachyon", "taskForce", Wass);
        // Sets the doctrine weights to 0 warships, 0 carriers and 10 phase, so the fleet is built
        // toward phase ships, and the next call leaves out support ships.
        triggerSetFleetDoctrineComp(0, 0, 10);
        triggerSetFleetCompositionNoSupportShips();
        triggerMakeFleetIgnoreOtherFleets();
        // The spawn point is picked within 800 units of the planet of Wass's market, so Wass must
        // have a market with a planet entity when the trigger runs.
        triggerPickLocationAroundEntity(Wass.getMarket().getPlanetEntity(), 800);
        triggerSetFleetMissionRef("$PSM_M3FleetRef");
        // null means no extra flag; the fleet is only highlighted during Engaging.
        triggerFleetMakeImportant(null, Stage.PSM_M3_Engaging);
        // Defeating the fleet fires the named trigger, after which the fleet leaves and the fight
        // has no reputation impact.
        triggerFleetAddDefeatTrigger("$PSM_M3FleetDefeated");
        triggerMakeFleetGoAwayAfterDefeat();
        triggerMakeNoRepImpact();
        triggerSetPatrol();
        triggerOrderFleetPatrol(Wass);
        // The spawn comes last so the fleet exists only after all settings above have been
        // applied.
        triggerSpawnFleetAtPickedLocation("$PSM_M3FleetFlag", null);
        endTrigger();

        return true;
    }

    @Override
    protected void updateInteractionDataImpl() {
        // Nothing is exported before a stage exists; distance here is measured to Wass rather than
        // the system.
        if (getCurrentStage() == null)return;

        //The Star.
        set("$$PSM_mission_Pir_starName", this.Prasritia.getNameWithNoType());//Suffix of it.
        set("$$PSM_mission_Pir_systemName", this.Prasritia.getNameWithLowercaseTypeShort());//Whole name.
        set("$$PSM_mission_Pir_dist", getDistanceLY(this.Wass));//Distance.
    }

    public static String txt(String id) {
        return Global.getSettings().getString("Missions", id);
    }

    @Override
    public void addDescriptionForNonEndStage(TooltipMakerAPI info, float width, float height) {
        float opad = 10f;

        // Same layout as the next-step text: the system name sits between two strings for each
        // stage, and Success writes nothing.
        if (currentStage == Stage.PSM_M3_Openning) {
            info.addPara(txt("PSM_M3_Openning1") + this.Prasritia.getNameWithLowercaseTypeShort() + txt("PSM_M3_Openning2"), opad);
        }
        else if(currentStage == Stage.PSM_M3_Engaging){
            info.addPara(txt("PSM_M3_Engaging1") + this.Prasritia.getNameWithLowercaseTypeShort() + txt("PSM_M3_Engaging2"), opad);
        }
        else if(currentStage == Stage.PSM_M3_Meeting){
            info.addPara(txt("PSM_M3_Meeting1") + this.Prasritia.getNameWithLowercaseTypeShort() +txt("PSM_M3_Meeting2") , opad);
        }
    }

    /**
     * Returns true for the three active stages and false otherwise. Inside Prasritia it shows a
     * stage hint; outside it points the player to the system.
     */
    public boolean addNextStepText(TooltipMakerAPI info, Color tc, float pad) {
        if (currentStage == Stage.PSM_M3_Openning) {
            if (this.Prasritia.isCurrentLocation()) {
                info.addPara(txt("PSM_M3_Openning3"), tc, pad);
            } else {
                info.addPara(getGoToSystemTextShort(this.Prasritia), tc, pad);
            }
            return true;
        }else if(currentStage == Stage.PSM_M3_Engaging){
            if (this.Prasritia.isCurrentLocation()) {
                info.addPara(txt("PSM_M3_Engaging3"), tc, pad);
            } else {
                info.addPara(getGoToSystemTextShort(this.Prasritia), tc, pad);
            }
            return true;
        }
        else if(currentStage == Stage.PSM_M3_Meeting){
            if (this.Prasritia.isCurrentLocation()) {
                info.addPara(txt("PSM_M3_Meeting3"), tc, pad);
            } else {
                info.addPara(getGoToSystemTextShort(this.Prasritia), tc, pad);
            }
            return true;
        }


        return false;
    }

    @Override
    public String getBaseName() {
        // Mission title from the "Missions" string category.
        return txt("PSM_M3_Name");
    }
}
