/*
 * Runs a mission that claims $PSM_MissionRef and routes the player between eochu_bres in Hybrasil,
 * Wass and Prasrity along two possible paths. From the starting stage one global flag leads to the
 * Wass stage and then on to Prasrity, while another skips Wass and goes straight to a Prasrity
 * stage; a further flag completes the mission. Dialogue variables, intel description and next-step
 * hints all switch on the current stage and pull text from the Missions string category.
 */
package data.scripts.campaign.missions;

import com.fs.starfarer.api.Global;
import com.fs.starfarer.api.campaign.SectorEntityToken;
import com.fs.starfarer.api.campaign.StarSystemAPI;
import com.fs.starfarer.api.campaign.econ.MarketAPI;
import com.fs.starfarer.api.impl.campaign.missions.hub.HubMissionWithBarEvent;
import com.fs.starfarer.api.ui.TooltipMakerAPI;

import java.awt.Color;

public class PSM_mission1 extends HubMissionWithBarEvent {

    protected StarSystemAPI Hybrasil;
    protected StarSystemAPI Prasritia;
    protected SectorEntityToken eochu_bres;
    protected SectorEntityToken Wass;
    protected SectorEntityToken Prasrity;

    public static enum Stage {
        PSM_PSMtoTri,
        PSM_TritoPir,
        PSM_PirtoPSM,
        PSM_TritoPSM,
        COMPLETED,
    }

    @Override
    protected boolean create(MarketAPI createdAt, boolean barEvent) {

      	if (!setGlobalReference("$PSM_MissionRef")) {
          return false;
      	}

        Hybrasil = Global.getSector().getStarSystem("Hybrasil");
        Prasritia = Global.getSector().getStarSystem("Prasritia");
      	eochu_bres = Global.getSector().getEntityById("eochu_bres");
      	// Each entity lookup stops creation on null, because each one is later marked important
      	// and measured for distance.
      	if (eochu_bres == null) return false;
      	Wass = Global.getSector().getEntityById("Wass");
      	if (Wass == null) return false;
      	Prasrity = Global.getSector().getEntityById("Prasrity");
      	if (Prasrity == null) return false;

        setStartingStage(Stage.PSM_PSMtoTri);
        addSuccessStages(Stage.COMPLETED);
        addNoPenaltyFailureStages();

    	// Markers follow the route: eochu_bres at the start, Wass while heading there, and
    	// Prasrity for either closing stage, under the same flag in both.
    	makeImportant(eochu_bres, "$PSM_mission_Tri", Stage.PSM_PSMtoTri);
    	makeImportant(Wass, "$PSM_mission_Pir", Stage.PSM_TritoPir);
      makeImportant(Prasrity, "$PSM_mission_PSM", Stage.PSM_PirtoPSM);
      makeImportant(Prasrity, "$PSM_mission_PSM", Stage.PSM_TritoPSM);

    	// The contact PSM_Resistance1 is highlighted only in the starting stage, alongside
    	// eochu_bres.
    	makeImportant(getImportantPerson("PSM_Resistance1"), "$PSM_mission_Tri", Stage.PSM_PSMtoTri);

        // Both $PSM_StoryTrifinished and $PSM_StoryTriNoPayFinished lead out of PSM_PSMtoTri, so
        // whichever is set first picks the branch. Example: start, Trifinished set, PSM_TritoPir,
        // then $PSM_StoryPirfinished set, PSM_PirtoPSM.
        connectWithGlobalFlag(Stage.PSM_PSMtoTri, Stage.PSM_TritoPir, "$PSM_StoryTrifinished");
    	  connectWithGlobalFlag(Stage.PSM_TritoPir, Stage.PSM_PirtoPSM, "$PSM_StoryPirfinished");
        connectWithGlobalFlag(Stage.PSM_PSMtoTri, Stage.PSM_TritoPSM, "$PSM_StoryTriNoPayFinished");
    	  // COMPLETED has no source stage; setting $PSM_StoryReward enters it from whichever stage
    	  // is current.
    	  setStageOnGlobalFlag(Stage.COMPLETED, "$PSM_StoryReward");

        return true;
    }

    @Override
    protected void updateInteractionDataImpl() {
        // Publishes both systems' names and light-year distances to all three entities once a
        // stage exists.
        if (getCurrentStage() == null) return;
        set("$$PSM_mission_Tri_starName", Hybrasil.getNameWithNoType());
        set("$$PSM_mission_Tri_systemName", Hybrasil.getNameWithLowercaseTypeShort());
        set("$$PSM_mission_Pir_starName", Prasritia.getNameWithNoType());
        set("$$PSM_mission_Pir_systemName", Prasritia.getNameWithLowercaseTypeShort());

        set("$$PSM_mission_Tri_dist", getDistanceLY(eochu_bres));
        set("$$PSM_mission_Pir_dist", getDistanceLY(Wass));
      	set("$$PSM_mission_PSM_dist", getDistanceLY(Prasrity));
    }

    public static String txt(String id) {
        return Global.getSettings().getString("Missions", id);
    }

    // description shown while on the mission
    @Override
    public void addDescriptionForNonEndStage(TooltipMakerAPI info, float width, float height) {
        float opad = 10f;

      // The two Prasrity stages both name Prasritia but use different text pairs, MissionPSM1/2
      // versus 3/4, so the description tells the branches apart; COMPLETED shows nothing.
      if (currentStage == Stage.PSM_PSMtoTri) {
        info.addPara(txt("PSM_MissionTri1") + Hybrasil.getNameWithLowercaseTypeShort() + txt("PSM_MissionTri2"), opad);
    	} else if (currentStage == Stage.PSM_TritoPir) {
    		info.addPara(txt("PSM_MissionPir1") + Prasritia.getNameWithLowercaseTypeShort() + txt("PSM_MissionPir2"), opad);
    	} else if (currentStage == Stage.PSM_PirtoPSM) {
        info.addPara(txt("PSM_MissionPSM1") + Prasritia.getNameWithLowercaseTypeShort() + txt("PSM_MissionPSM2"), opad);
      } else if (currentStage == Stage.PSM_TritoPSM) {
        info.addPara(txt("PSM_MissionPSM3") + Prasritia.getNameWithLowercaseTypeShort() + txt("PSM_MissionPSM4"), opad);
      }
    }

    // sets the text for the next step
    @Override
    public boolean addNextStepText(TooltipMakerAPI info, Color tc, float pad) {
        // Hints point to Hybrasil at the start and to Prasritia afterwards; inside the target
        // system the stage's own text replaces the go-to line, and false is returned only for
        // COMPLETED or no stage.
        if (currentStage == Stage.PSM_PSMtoTri) {
            if (Hybrasil.isCurrentLocation()) {
                info.addPara(txt("PSM_MissionTri3"), tc, pad);
            } else {
                info.addPara(getGoToSystemTextShort(Hybrasil), tc, pad);
            }
            return true;
    	} else if (currentStage == Stage.PSM_TritoPir) {
            if (Prasritia.isCurrentLocation()) {
                info.addPara(txt("PSM_MissionPir3"), tc, pad);
            } else {
                info.addPara(getGoToSystemTextShort(Prasritia), tc, pad);
            }
            return true;
        } else if (currentStage == Stage.PSM_PirtoPSM){
          	if (Prasritia.isCurrentLocation()) {
                info.addPara(txt("PSM_MissionPSM5"), tc, pad);
            } else {
                info.addPara(getGoToSystemTextShort(Prasritia), tc, pad);
            }
            return true;
        }else if (currentStage == Stage.PSM_TritoPSM){
            if (Prasritia.isCurrentLocation()) {
                info.addPara(txt("PSM_MissionPSM6"), tc, pad);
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
        return txt("PSM_Missionname");
    }
}
