/*
 * Tests three hull mods. The converted hangar raises fighter refit time. The assembled
 * construction scales d-mod effects by their count, sets ship recovery, builds a tooltip table
 * that highlights rows matching the ship, and makes a dead hulk spawn core fighter wings for its
 * owner once. The gun/fuel switch alternates between two hull mods, using a marker mod on the
 * variant to tell which one comes next.
 */
package data.scripts.hullmods;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.fs.starfarer.api.Global;
import com.fs.starfarer.api.combat.CombatEngineAPI;
import com.fs.starfarer.api.combat.CombatEntityAPI;
import com.fs.starfarer.api.combat.CombatFleetManagerAPI;
import com.fs.starfarer.api.combat.MutableShipStatsAPI;
import com.fs.starfarer.api.combat.ShipAPI;
import com.fs.starfarer.api.combat.ShipAPI.HullSize;
import com.fs.starfarer.api.combat.ShipVariantAPI;
import com.fs.starfarer.api.ui.TooltipMakerAPI;
import com.fs.starfarer.api.util.Misc;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

public class HullModsTest {

    /**
     * Each d-mod goes into both the variant's hull mods and its d-mod list.
     */
    private static ShipAPI shipWithDMods(HullSize size, int dmods) {
        ShipAPI ship = new ShipAPI(size);
        for (int i = 0; i < dmods; i++) {
            ship.variant.addMod("dmod" + i);
            ship.variant.dMods.add("dmod" + i);
        }
        return ship;
    }

    @Test
    public void convertedHangarAddsToTheFighterRefitTime() {
        ShipAPI ship = new ShipAPI(HullSize.CRUISER);
        PSM_AdditionalConvertedHangar mod = new PSM_AdditionalConvertedHangar();
        mod.applyEffectsBeforeShipCreation(ship.hullSize, ship.stats, "hangar");
        // Refit time multiplier of 1.5, shown in the description as "50%"; any other parameter
        // index gives null.
        assertEquals(1.5f, ship.stats.getFighterRefitTimeMult().getModifiedValue(), 1e-6f);
        assertEquals("50%", mod.getDescriptionParam(0, ship.hullSize, ship));
        assertNull(mod.getDescriptionParam(1, ship.hullSize, ship));
    }

    @Test
    public void assembledConstructionScalesDModEffectsByTheirCount() {
        // Effect multiplier by d-mod count: none leaves 1, one gives 0, then 0.4, 0.6, 0.7 and
        // 0.76, and a sixth d-mod still gives 0.76, so the count stops mattering past five.
        float[] mults = {1f, 0f, 0.4f, 0.6f, 0.7f, 0.76f, 0.76f};
        for (int dmods = 0; dmods < mults.length; dmods++) {
            ShipAPI ship = shipWithDMods(HullSize.FRIGATE, dmods);
            new PSM_AssembledConstruction().applyEffectsBeforeShipCreation(ship.hullSize, ship.stats, "ac");
            assertEquals(mults[dmods], ship.stats.getDynamic().getStat("dmod_effect_mult").getModifiedValue(), 1e-6f);
            // The recovery modifier is 1000 whatever the d-mod count.
            assertEquals(1000f, ship.stats.getDynamic().getMod("individual_ship_recovery_mod").getModifiedValue(), 0f);
        }
        // Stats whose entity is not a ShipAPI are skipped, so nothing reaches the dynamic stats.
        MutableShipStatsAPI notAShip = new MutableShipStatsAPI(new CombatEntityAPI(), new ShipVariantAPI());
        new PSM_AssembledConstruction().applyEffectsBeforeShipCreation(HullSize.FRIGATE, notAShip, "ac");
        assertTrue(notAShip.getDynamic().mods.isEmpty() && notAShip.getDynamic().stats.isEmpty());
    }

    @Test
    public void assembledConstructionTooltipHighlightsWhatAppliesToTheShip() {
        PSM_AssembledConstruction mod = new PSM_AssembledConstruction();
        ShipAPI ship = shipWithDMods(HullSize.CRUISER, 2);
        // The default description is off; all text comes from the post-description section.
        assertFalse(mod.shouldAddDescriptionToTooltip(ship.hullSize, ship, false));
        TooltipMakerAPI tooltip = new TooltipMakerAPI();
        mod.addPostDescriptionSection(tooltip, ship.hullSize, ship, 400, false);
        String t = PSM_AssembledConstruction.txt("PSM_AssembledConstruction1");
        // The first line fills its two %s slots with texts 2 and 3, in that order.
        t = t.replaceFirst("%s", PSM_AssembledConstruction.txt("PSM_AssembledConstruction2"));
        t = t.replaceFirst("%s", PSM_AssembledConstruction.txt("PSM_AssembledConstruction3"));
        assertEquals(t, tooltip.lines.get(0));
        assertEquals(Arrays.asList(PSM_AssembledConstruction.txt("PSM_AssembledConstruction4"),
                "D-mods | 1 | 2 | 3 | 4 | 5", "Effect | -100% | -60% | -40% | -30% | -24%",
                PSM_AssembledConstruction.txt("PSM_AssembledConstruction7"), "Hull size | Fighters",
                "Frigate | 2", "Destroyer | 4", "Cruiser | 8", "Capital ship | 16"), tooltip.lines.subList(1, 10));
        // Colour 3 is the effect row and 6 to 9 are frigate to capital; for a cruiser with 2
        // d-mods the effect row and only the cruiser row are highlighted.
        assertEquals(Arrays.asList(Misc.getHighlightColor(), Misc.getGrayColor(), Misc.getGrayColor(),
                Misc.getHighlightColor(), Misc.getGrayColor()), Arrays.asList(tooltip.colors.get(3),
                tooltip.colors.get(6), tooltip.colors.get(7), tooltip.colors.get(8), tooltip.colors.get(9)));

        TooltipMakerAPI noDMods = new TooltipMakerAPI();
        mod.addPostDescriptionSection(noDMods, HullSize.CRUISER, shipWithDMods(HullSize.CRUISER, 0), 400, false);
        // With no d-mods the effect row turns grey.
        assertEquals(Misc.getGrayColor(), noDMods.colors.get(3));

        TooltipMakerAPI spec = new TooltipMakerAPI();
        // For the mod spec with no ship, the text is the same but no table row is highlighted.
        mod.addPostDescriptionSection(spec, HullSize.CRUISER, null, 400, true);
        assertEquals(tooltip.lines, spec.lines);
        assertFalse(spec.colors.subList(1, 10).contains(Misc.getHighlightColor()));
    }

    /**
     * Builds a dead hulk owned by side 1, facing 100 at 50, 60, advances the mod twice and returns
     * the facings of the spawned wings; the engine goes into Global because advanceInCombat
     * receives only the ship and the elapsed time.
     */
    private static List<Float> wingsFromHulk(HullSize size) {
        CombatEngineAPI engine = new CombatEngineAPI();
        Global.setCombatEngine(engine);
        ShipAPI ship = new ShipAPI(size);
        ship.alive = false;
        ship.hulk = true;
        ship.originalOwner = 1;
        ship.facing = 100;
        ship.location.set(50, 60);
        engine.addEntity(ship);
        PSM_AssembledConstruction mod = new PSM_AssembledConstruction();
        mod.advanceInCombat(ship, 0.1f);
        // The second advance must not spawn again, so each wing appears once.
        mod.advanceInCombat(ship, 0.1f);
        List<Float> headings = new ArrayList<>();
        for (CombatFleetManagerAPI.Spawned s : engine.getFleetManager(1).spawned) {
            assertEquals("PSM_P_corefighter_wing", s.id);
            assertEquals(ship.location, s.location);
            headings.add(s.facing);
        }
        // Wings go only to the hulk's original owner, never to side 0.
        assertTrue(engine.getFleetManager(0).spawned.isEmpty());
        return headings;
    }

    @Test
    public void aHulkSpawnsCoreFighterWingsOnceByHullSize() {
        // Wing count doubles with hull size, 1, 2, 4, 8. From facing 100 a frigate adds 0 and a
        // destroyer 0 and 20; larger hulls use +10, +30 and so on, then +350, +330 and so on, so a
        // cruiser gets 110, 130, 450, 430.
        assertEquals(Arrays.asList(100f), wingsFromHulk(HullSize.FRIGATE));
        assertEquals(Arrays.asList(100f, 120f), wingsFromHulk(HullSize.DESTROYER));
        assertEquals(Arrays.asList(110f, 130f, 450f, 430f), wingsFromHulk(HullSize.CRUISER));
        assertEquals(Arrays.asList(110f, 130f, 150f, 170f, 450f, 430f, 410f, 390f), wingsFromHulk(HullSize.CAPITAL_SHIP));

        // A hulk never added to the engine spawns nothing, and no fleet manager is even created.
        ShipAPI removed = new ShipAPI(HullSize.FRIGATE);
        removed.alive = false;
        removed.hulk = true;
        CombatEngineAPI engine = new CombatEngineAPI();
        Global.setCombatEngine(engine);
        new PSM_AssembledConstruction().advanceInCombat(removed, 0.1f);
        assertTrue(engine.fleetManagers.isEmpty());
    }

    @Test
    public void gunFuelSwitchAddsTheGunFirstThenTheFuelAndThenStops() {
        ShipAPI ship = new ShipAPI(HullSize.DESTROYER);
        PSM_multifunctionalgunfuelSwitch mod = new PSM_multifunctionalgunfuelSwitch();
        mod.applyEffectsBeforeShipCreation(ship.hullSize, ship.stats, "switch");
        // An unmarked variant gets the gun mod plus the marker; applying again changes nothing.
        assertEquals(Arrays.asList("PSM_multifunctionalgunStuff", "PSM_multifunctionalgunfuelMark"),
                new ArrayList<>(ship.variant.hullMods));
        mod.applyEffectsBeforeShipCreation(ship.hullSize, ship.stats, "switch");
        assertEquals(Arrays.asList("PSM_multifunctionalgunStuff", "PSM_multifunctionalgunfuelMark"),
                new ArrayList<>(ship.variant.hullMods));

        ShipAPI marked = new ShipAPI(HullSize.DESTROYER);
        marked.variant.addMod("PSM_multifunctionalgunfuelMark");
        mod.applyEffectsBeforeShipCreation(marked.hullSize, marked.stats, "switch");
        // A marked variant loses the marker and gets the fuel mod instead, and a repeat apply
        // leaves that unchanged.
        assertEquals(Arrays.asList("PSM_multifunctionalgunfuelStuff"), new ArrayList<>(marked.variant.hullMods));
        mod.applyEffectsBeforeShipCreation(marked.hullSize, marked.stats, "switch");
        assertEquals(Arrays.asList("PSM_multifunctionalgunfuelStuff"), new ArrayList<>(marked.variant.hullMods));
    }
}
