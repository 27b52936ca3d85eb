/*
 * Runs a story mission centred on the Prasritia system and the Prasrity entity. create registers
 * the mission under a global reference and looks up both objects, which later methods share
 * through the two fields. It sets the starting and success stages and marks which important person
 * carries each stage. Stages advance when their global memory flags get set.
 * updateInteractionDataImpl gives dialogue the system name and the distance. The description and
 * next-step methods build stage text from the "Missions" string category around the system's name.
 */
package data.scripts.campaign.missions;

import com.fs.starfarer.api.Global;
import com.fs.starfarer.api.campaign.SectorEntityToken;
import com.fs.starfarer.api.campaign.StarSystemAPI;
import com.fs.starfarer.api.campaign.econ.MarketAPI;
import com.fs.starfarer.api.impl.campaign.missions.hub.HubMissionWithBarEvent;
import com.fs.starfarer.api.ui.TooltipMakerAPI;

import java.awt.Color;

public class PSM_M2 extends HubMissionWithBarEvent {

    protected StarSystemAPI Prasritia;
    protected SectorEntityToken Prasrity;

    public enum Stage {
        PSM_M2_Openning,
        PSM_M2_Searching,
        PSM_M2_Reporting,
        PSM_M2_Success
    }

    @Override
    protected boolean create(MarketAPI createdAt, boolean barEvent) {
        // Returning false from create stops creation, so a failed global reference ends it before
        // any field is filled.
        if (!setGlobalReference("$PSM_M2_Ref")) { // sets up the reference
            return false;
        }

        Prasritia = Global.getSector().getStarSystem("Prasritia");//Where the Prasrity generated.
        Prasrity = Global.getSector().getEntityById("Prasrity");//Entity of Prasrity
        // Prasrity is the target for the distance shown in dialogue; without it, creation is
        // stopped.
        if(Prasrity == null)return false;

        setStoryMission();

        setStartingStage(Stage.PSM_M2_Openning);
        addSuccessStages(Stage.PSM_M2_Success);
        addNoPenaltyFailureStages();

        //Important people for each stage.
        makeImportant(getImportantPerson("PSM_Resistance"), "$PSM_M2_Openning", Stage.PSM_M2_Openning);
        // Each person and memory flag is tied to one stage, so the highlight only lasts for that
        // stage; the resistance contact carries both the opening and reporting stages, and the
        // success stage has none.
        makeImportant(getImportantPerson("PSM_Leader"), "$PSM_M2_Searching", Stage.PSM_M2_Searching);
        makeImportant(getImportantPerson("PSM_Resistance"), "$PSM_M2_Reporting", Stage.PSM_M2_Reporting);

        // Openning has no flag because it is the starting stage; each later stage becomes current
        // when its flag is set in global memory.
        this.setStageOnGlobalFlag(Stage.PSM_M2_Searching, "$PSM_M2_SearchingFlag");
        this.setStageOnGlobalFlag(Stage.PSM_M2_Reporting, "$PSM_M2_ReportingFlag");
        this.setStageOnGlobalFlag(Stage.PSM_M2_Success, "$PSM_M2_SuccessFlag");

        return true;
    }

    @Override
    protected void updateInteractionDataImpl() {
        // Until a stage exists there is nothing to expose, so no dialogue variables are set.
        if (getCurrentStage() == null)return;

        //The Star.
        set("$$PSM_mission_Pir_starName", this.Prasritia.getNameWithNoType());//Suffix of it.
        set("$$PSM_mission_Pir_systemName", this.Prasritia.getNameWithLowercaseTypeShort());//Whole name.
        set("$$PSM_mission_Pir_dist", getDistanceLY(this.Prasrity));//Distance.
    }

    public static String txt(String id) {
        return Global.getSettings().getString("Missions", id);
    }

    @Override
    public void addDescriptionForNonEndStage(TooltipMakerAPI info, float width, float height) {
        float opad = 10f;

        // Each paragraph wraps the system's short lowercase-type name between two strings. The
        // Reporting stage uses the "Ending" keys. Success writes nothing here.
        if (currentStage == Stage.PSM_M2_Openning) {
            info.addPara(txt("PSM_M2_Openning1") + this.Prasritia.getNameWithLowercaseTypeShort() + txt("PSM_M2_Openning2"), opad);
        }
        else if(currentStage == Stage.PSM_M2_Searching){
            info.addPara(txt("PSM_M2_Searching1") + this.Prasritia.getNameWithLowercaseTypeShort() + txt("PSM_M2_Searching2"), opad);
        }
        else if(currentStage == Stage.PSM_M2_Reporting){
            info.addPara(txt("PSM_M2_Ending1") + this.Prasritia.getNameWithLowercaseTypeShort() +txt("PSM_M2_Ending2") , opad);
        }
    }

    /**
     * Returns true when a line was written and false for any other stage, such as Success. Inside
     * Prasritia it shows the stage's hint; anywhere else it shows the standard go-to-system line.
     */
    public boolean addNextStepText(TooltipMakerAPI info, Color tc, float pad) {
        if (currentStage == Stage.PSM_M2_Openning) {
            if (this.Prasritia.isCurrentLocation()) {
                info.addPara(txt("PSM_M2_Openning3"), tc, pad);
            } else {
                info.addPara(getGoToSystemTextShort(this.Prasritia), tc, pad);
            }
            return true;
        }else if(currentStage == Stage.PSM_M2_Searching){
            if (this.Prasritia.isCurrentLocation()) {
                info.addPara(txt("PSM_M2_Searching3"), tc, pad);
            } else {
                info.addPara(getGoToSystemTextShort(this.Prasritia), tc, pad);
            }
            return true;
        }
        else if(currentStage == Stage.PSM_M2_Reporting){
            if (this.Prasritia.isCurrentLocation()) {
                info.addPara(txt("PSM_M2_Ending3"), tc, pad);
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
        return txt("PSM_M2_Name");
    }
}
