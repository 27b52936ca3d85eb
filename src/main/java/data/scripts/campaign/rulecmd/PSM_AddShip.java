/*
 * Replaces a ship in the player's fleet with a newly built one, or just adds the new ship. The new
 * member is built first from the variant id in the second parameter. If the first parameter is the
 * literal "nothing", the new member is added directly. Otherwise the first fleet member whose hull
 * id matches it is removed, and the new member takes its place.
 */
package data.scripts.campaign.rulecmd;

import com.fs.starfarer.api.Global;
import com.fs.starfarer.api.campaign.InteractionDialogAPI;
import com.fs.starfarer.api.campaign.rules.MemoryAPI;
import com.fs.starfarer.api.fleet.FleetMemberAPI;
import com.fs.starfarer.api.fleet.FleetMemberType;
import com.fs.starfarer.api.impl.campaign.rulecmd.BaseCommandPlugin;
import com.fs.starfarer.api.util.Misc;

import java.util.List;
import java.util.Map;

public class PSM_AddShip extends BaseCommandPlugin {

    @Override
    // $PSM_OldShip $PSM_NewShipVariant
    public boolean execute(String ruleId, InteractionDialogAPI dialog, List<Misc.Token> params, Map<String, MemoryAPI> memoryMap) {
        if (dialog == null) {
            return false;
        }
        String PSM_OldShip = params.get(0).getString(memoryMap);
        String PSM_NewShipVariant = params.get(1).getString(memoryMap);
        FleetMemberAPI PSM_NewShip = Global.getFactory().createFleetMember(FleetMemberType.SHIP, PSM_NewShipVariant);
         if (!PSM_OldShip.equals("nothing")){
             // Iterating a copy lets the loop remove from the real fleet without disturbing
             // iteration; when no hull matches, the new member is never added.
             for (FleetMemberAPI PSM_playerships : Global.getSector().getPlayerFleet().getFleetData().getMembersListCopy()){
            if (PSM_playerships.getHullId().equals(PSM_OldShip)) {
                Global.getSector().getPlayerFleet().getFleetData().removeFleetMember(PSM_playerships);
                Global.getSector().getPlayerFleet().getFleetData().addFleetMember(PSM_NewShip);
                break;
            }}
         } else {Global.getSector().getPlayerFleet().getFleetData().addFleetMember(PSM_NewShip);}
        return true;
    }
}
