package data.scripts.campaign.rulecmd;

import com.fs.starfarer.api.Global;
import com.fs.starfarer.api.campaign.InteractionDialogAPI;
import com.fs.starfarer.api.campaign.OptionPanelAPI;
import com.fs.starfarer.api.campaign.rules.MemoryAPI;
import com.fs.starfarer.api.impl.campaign.rulecmd.BaseCommandPlugin;
import com.fs.starfarer.api.util.Misc;

import java.util.List;
import java.util.Map;

public class PSM_RepCheck extends BaseCommandPlugin {

    @Override
    // $RepNeeded $targetFaction $PSM_dialogOption
    public boolean execute(String ruleId, InteractionDialogAPI dialog, List<Misc.Token> params, Map<String, MemoryAPI> memoryMap) {
        if (dialog == null) {
            return false;
        }
        float PSM_RepNeeded = params.get(0).getFloat(memoryMap);
        String faction = params.get(1).getString(memoryMap);
        String option = params.get(2).getString(memoryMap);
        OptionPanelAPI options = dialog.getOptionPanel();
        float PSM_Rep = Global.getSector().getFaction(faction).getRelToPlayer().getRel();
        // Equal standing passes: with 0.25 needed, a relation of 0.25 keeps the option and 0.2
        // disables it; the option is never re-enabled here.
        boolean PSM_canAccept = PSM_RepNeeded <= PSM_Rep;
        if (!PSM_canAccept) options.setEnabled(option, false);
        return true;
    }
}
