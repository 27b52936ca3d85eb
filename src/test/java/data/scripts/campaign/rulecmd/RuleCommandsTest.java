/*
 * Runs the mod's rule commands against a three-ship player fleet and a memory map holding one
 * local memory. PSM_AddShip removes and adds fleet members; PSM_RepCheck and PSM_ShipCheck enable
 * or disable a dialog option. Parameters naming a $ key are read from local memory, and others are
 * used as written.
 */
package data.scripts.campaign.rulecmd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.fs.starfarer.api.Global;
import com.fs.starfarer.api.campaign.FleetDataAPI;
import com.fs.starfarer.api.campaign.InteractionDialogAPI;
import com.fs.starfarer.api.campaign.SectorAPI;
import com.fs.starfarer.api.campaign.rules.MemoryAPI;
import com.fs.starfarer.api.fleet.FleetMemberAPI;
import com.fs.starfarer.api.fleet.FleetMemberType;
import com.fs.starfarer.api.util.Misc;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;

public class RuleCommandsTest {

    private FleetDataAPI fleet;
    private final InteractionDialogAPI dialog = new InteractionDialogAPI();
    private final Map<String, MemoryAPI> memoryMap = new HashMap<>();
    private final MemoryAPI local = new MemoryAPI();

    @Before
    public void sectorWithPlayerFleet() {
        Global.setSector(new SectorAPI());
        fleet = Global.getSector().getPlayerFleet().getFleetData();
        // Two members share the PSM_Wedge hull, so the replacement test can show only the first is
        // removed.
        for (String variant : new String[] {"PSM_rammer_balanced", "PSM_Wedge_standard", "PSM_Wedge_elite"}) {
            fleet.addFleetMember(new FleetMemberAPI(FleetMemberType.SHIP, variant));
        }
        memoryMap.put("local", local);
    }

    /**
     * Each string becomes one Misc.Token in order, matching the commands' positional parameters.
     */
    private static List<Misc.Token> tokens(String... texts) {
        List<Misc.Token> params = new ArrayList<>();
        for (String text : texts) params.add(new Misc.Token(text));
        return params;
    }

    private List<String> variants() {
        List<String> ids = new ArrayList<>();
        for (FleetMemberAPI m : fleet.getMembersListCopy()) ids.add(m.variantId);
        return ids;
    }

    @Test
    public void addShipReplacesTheFirstShipOfTheHull() {
        local.set("$PSM_OldShip", "PSM_Wedge");
        local.set("$PSM_NewShipVariant", "PSM_Stitches_balanced");
        assertTrue(new PSM_AddShip().execute("r", dialog, tokens("$PSM_OldShip", "$PSM_NewShipVariant"), memoryMap));
        // The standard Wedge, first of its hull, is removed and the new variant is appended at the
        // end; the elite one stays.
        assertEquals(Arrays.asList("PSM_rammer_balanced", "PSM_Wedge_elite", "PSM_Stitches_balanced"), variants());
    }

    @Test
    public void addShipWithNothingOnlyAddsAndWithNoMatchOrDialogChangesNothing() {
        // "nothing" as the old hull means no removal, so the new variant is simply added as a
        // fourth member.
        new PSM_AddShip().execute("r", dialog, tokens("nothing", "PSM_Stitches_balanced"), memoryMap);
        assertEquals(4, fleet.members.size());
        assertEquals("PSM_Stitches_balanced", fleet.members.get(3).variantId);

        // With no ship of the PSM_Lobstia hull, nothing is removed and nothing is added.
        new PSM_AddShip().execute("r", dialog, tokens("PSM_Lobstia", "PSM_Zwihander_standard"), memoryMap);
        assertEquals(4, fleet.members.size());

        // Without a dialog the command returns false and leaves the fleet alone.
        assertFalse(new PSM_AddShip().execute("r", null, tokens("nothing", "PSM_Wedge_standard"), memoryMap));
        assertEquals(4, fleet.members.size());
    }

    @Test
    public void repCheckDisablesTheOptionBelowTheNeededRelationOnly() {
        Global.getSector().getFaction("Prasrity_Scrap_Master").setRelationship("player", 0.2f);
        local.set("$RepNeeded", 0.2f);
        new PSM_RepCheck().execute("r", dialog, tokens("$RepNeeded", "Prasrity_Scrap_Master", "join"), memoryMap);
        // A relation equal to the requirement, 0.2 against 0.2, passes, so the option is never
        // touched and its entry stays null.
        assertNull(dialog.optionPanel.enabled.get("join"));

        // A literal 0.25 above the 0.2 relation disables the option.
        new PSM_RepCheck().execute("r", dialog, tokens("0.25", "Prasrity_Scrap_Master", "join"), memoryMap);
        assertEquals(false, dialog.optionPanel.enabled.get("join"));
    }

    @Test
    public void shipCheckEnablesTheOptionOnlyWhenSomeShipHasTheHull() {
        dialog.optionPanel.setEnabled("trade", false);
        // The option was disabled first, so true here shows the check enables it, not only leaves
        // it.
        new PSM_ShipCheck().execute("r", dialog, tokens("PSM_Wedge", "trade"), memoryMap);
        assertEquals(true, dialog.optionPanel.enabled.get("trade"));

        new PSM_ShipCheck().execute("r", dialog, tokens("PSM_Lobstia", "trade"), memoryMap);
        assertEquals(false, dialog.optionPanel.enabled.get("trade"));
    }
}
