/*
 * Runs a story mission that claims the global reference $PSM_M3_Ref, ties itself to the Wass
 * entity and the Prasritia star system, and moves through four stages as outside code sets global
 * flags. create sets up the stages, marks one contact for three of them, and queues a trigger that
 * spawns a large fleet near Wass once PSM_M4_Engaging begins. The other overrides read the current
 * stage and these two locations to fill dialogue variables, intel text, the next-step hint and the
 * title, all through txt.
 */
package data.scripts.campaign.missions;

import com.fs.starfarer.api.Global;
import com.fs.starfarer.api.campaign.SectorEntityToken;
import com.fs.starfarer.api.campaign.StarSystemAPI;
import com.fs.starfarer.api.campaign.econ.MarketAPI;
import com.fs.starfarer.api.impl.campaign.missions.hub.HubMissionWithBarEvent;
import com.fs.starfarer.api.ui.TooltipMakerAPI;

import java.awt.Color;

public class PSM_M4 extends HubMissionWithBarEvent {

    protected StarSystemAPI Prasritia;
    protected SectorEntityToken Wass;

    public static enum Stage {
        PSM_M4_Openning,
        PSM_M4_Engaging,
        PSM_M4_Meeting,
        PSM_M4_Success,
    }

    @Override
    protected boolean create(MarketAPI createdAt, boolean barEvent) {

      // If the reference cannot be set, create returns false and no mission is made.
      if (!setGlobalReference("$PSM_M3_Ref")) {
          return false;
      }

        Prasritia = Global.getSector().getStarSystem("Prasritia");
      	Wass = Global.getSector().getEntityById("Wass");
      	// Wass anchors the fleet spawn and the distance variable, so creation stops when it is
      	// absent.
      	if (Wass == null) return false;

        setStoryMission();

        setStartingStage(Stage.PSM_M4_Openning);
        addSuccessStages(Stage.PSM_M4_Success);
        // Called with no stages, so PSM_M4_Success is the only ending registered.
        addNoPenaltyFailureStages();

    	makeImportant(getImportantPerson("PSM_Cilicia"), "$PSM_M3_Openning", Stage.PSM_M4_Openning);
    	makeImportant(getImportantPerson("PSM_Cilicia"), "$PSM_M3_Meeting", Stage.PSM_M4_Meeting);
    	makeImportant(getImportantPerson("PSM_Cilicia"), "$PSM_M3_Success", Stage.PSM_M4_Success);

    	// Stages are not chained: each one is entered whenever its flag is set, so the order
    	// Engaging, Meeting, Success comes only from the order in which outside code sets the
    	// flags.
    	setStageOnGlobalFlag(Stage.PSM_M4_Engaging, "$PSM_M3_EngagingFlag");
      setStageOnGlobalFlag(Stage.PSM_M4_Meeting, "$PSM_M3_MeetingFlag");
    	setStageOnGlobalFlag(Stage.PSM_M4_Success, "$PSM_M3_SuccessFlag");

    	// Runs once on entering PSM_M4_Engaging: a large, very-high-quality fleet with composition
    	// weights 0, 0 and 10 and no support ships appears 800 units from Wass's market planet and
    	// patrols Wass. It sets $PSM_M3FleetDefeated when beaten and then leaves, with no
    	// reputation effect.
    	beginStageTrigger(Stage.PSM_M4_Engaging);
        triggerCreateFleet(FleetSize.LARGE, FleetQuality.VERY_HIGH, "tritachyon","taskForce", Wass);
        triggerSetFleetDoctrineComp(0, 0, 10);
        triggerSetFleetCompositionNoSupportShips();
        triggerMakeFleetIgnoreOtherFleets();
        triggerPickLocationAroundEntity(Wass.getMarket().getPlanetEntity(), 800f);
        triggerSetFleetMissionRef("$PSM_M3FleetRef");
    	  triggerFleetMakeImportant(null, Stage.PSM_M4_Engaging);
        triggerFleetAddDefeatTrigger("$PSM_M3FleetDefeated");
        triggerMakeFleetGoAwayAfterDefeat();
        triggerMakeNoRepImpact();
        triggerSetPatrol();
        triggerSetTraderFleet();
        triggerOrderFleetPatrol(Wass);
      	triggerSpawnFleetAtPickedLocation("$PSM_M3FleetFlag", null);
        endTrigger();

        return true;
    }

    @Override
    protected void updateInteractionDataImpl() {
        // Dialogue gets Prasritia's two name forms and the light-year distance to Wass only once a
        // stage exists.
        if (getCurrentStage() == null) return;
        set("$$PSM_mission_Pir_starName", Prasritia.getNameWithNoType());
        set("$$PSM_mission_Pir_systemName", Prasritia.getNameWithLowercaseTypeShort());
        set("$$PSM_mission_Pir_dist", getDistanceLY(Wass));
    }

    public static String txt(String id) {
        return Global.getSettings().getString("Missions", id);
    }

    // description shown while on the mission
    @Override
    public void addDescriptionForNonEndStage(TooltipMakerAPI info, float width, float height) {
        float opad = 10f;

        // Each stage wraps Prasritia's short name in its own text pair; PSM_M4_Success adds
        // nothing.
        if (currentStage == Stage.PSM_M4_Openning) {
          info.addPara(txt("PSM_M3_Openning1")+ Prasritia.getNameWithLowercaseTypeShort() + txt("PSM_M3_Openning2"), opad);
        }
        else if (currentStage == Stage.PSM_M4_Engaging) {
          info.addPara(txt("PSM_M3_Engaging1")+ Prasritia.getNameWithLowercaseTypeShort() + txt("PSM_M3_Engaging2"), opad);
        }
        else if (currentStage == Stage.PSM_M4_Meeting) {
        info.addPara(txt("PSM_M3_Meeting1")+ Prasritia.getNameWithLowercaseTypeShort() + txt("PSM_M3_Meeting2"), opad);
        }
    }

    // sets the text for the next step
    @Override
    public boolean addNextStepText(TooltipMakerAPI info, Color tc, float pad) {
        // Inside Prasritia the stage's own hint is shown, elsewhere the go-to-system line; true
        // means a line was added, and false is returned only for PSM_M4_Success or no stage.
        if (currentStage == Stage.PSM_M4_Openning) {
          if (Prasritia.isCurrentLocation()) {

            info.addPara(txt("PSM_M3_Openning3"), tc, pad);
          } else {
              info.addPara(getGoToSystemTextShort(Prasritia), tc, pad);
          }
          return true;
        }
        else if (currentStage == Stage.PSM_M4_Engaging) {
          if (Prasritia.isCurrentLocation()) {
              info.addPara(txt("PSM_M3_Engaging3"), tc, pad);
          } else {
              info.addPara(getGoToSystemTextShort(Prasritia), tc, pad);
          }
          return true;
      }
        else if (currentStage == Stage.PSM_M4_Meeting) {
          if (Prasritia.isCurrentLocation()) {

            info.addPara(txt("PSM_M3_Meeting3"), tc, pad);
          } else {
              info.addPara(getGoToSystemTextShort(Prasritia), tc, pad);
          }
          return true;
      }
        return false;
    }

    //this determines the name on the top of the mission in the non-current intel
    @Override
    public String getBaseName() {
        return txt("PSM_M4_Name");
    }
}
