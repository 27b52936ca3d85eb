package data.scripts.campaign.rulecmd;

import com.fs.starfarer.api.Global;
import com.fs.starfarer.api.campaign.InteractionDialogAPI;
import com.fs.starfarer.api.campaign.OptionPanelAPI;
import com.fs.starfarer.api.campaign.rules.MemoryAPI;
import com.fs.starfarer.api.fleet.FleetMemberAPI;
import com.fs.starfarer.api.impl.campaign.rulecmd.BaseCommandPlugin;
import com.fs.starfarer.api.util.Misc;

import java.util.List;
import java.util.Map;

// checks if the player has a ship with the given hull id
public class PSM_ShipCheck extends BaseCommandPlugin {

    @Override
    // $PSM_shipId $PSM_dialogOption
    public boolean execute(String ruleId, InteractionDialogAPI dialog, List<Misc.Token> params, Map<String, MemoryAPI> memoryMap) {
        if (dialog == null) {
            return false;
        }
        String PSM_shipId = params.get(0).getString(memoryMap);
        String option = params.get(1).getString(memoryMap);
        OptionPanelAPI options = dialog.getOptionPanel();
        // Each non-matching member disables the option, and a match re-enables it and stops. The
        // final state is therefore enabled only if some hull matches, and with an empty fleet the
        // option is left as it was.
        for (FleetMemberAPI PSM_playerships : Global.getSector().getPlayerFleet().getFleetData().getMembersListCopy()){
            if (PSM_playerships.getHullId().equals(PSM_shipId)) {
                options.setEnabled(option, true);
                break;
            } else options.setEnabled(option, false);
        }
        return true;
    }
}
