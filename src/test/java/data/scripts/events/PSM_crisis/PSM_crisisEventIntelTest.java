/*
 * Exercises the Scrap Master crisis event: factors create it on first use and add progress
 * afterwards, progress is capped at 1000, six stages sit 200 points apart, each stage has a
 * tooltip and an icon, and ending the event frees its memory key. The event is found through the
 * sector memory key $psmce_ref, so each test starts with a fresh sector.
 */
package data.scripts.events.PSM_crisis;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.fs.starfarer.api.Global;
import com.fs.starfarer.api.campaign.SectorAPI;
import com.fs.starfarer.api.ui.TooltipMakerAPI;

import data.scripts.events.PSM_crisis.PSM_crisisEventIntel.Stage;

import java.awt.Color;
import java.util.Arrays;
import java.util.Collections;

import org.junit.Before;
import org.junit.Test;

public class PSM_crisisEventIntelTest {

    private SectorAPI sector;

    @Before
    public void freshSector() {
        sector = new SectorAPI();
        Global.setSector(sector);
    }

    /**
     * Creates and registers the event only when none is stored, then applies the factor; get reads
     * the current event back.
     */
    private static PSM_crisisEventIntel add(int points) {
        PSM_crisisEventIntel.addFactorCreateIfNecessary(new PSM_crisisFactor("Salvage sold", points), null);
        return PSM_crisisEventIntel.get();
    }

    @Test
    public void firstFactorCreatesTheEventAndLaterOnesAddToIt() {
        PSM_crisisEventIntel intel = add(150);
        assertSame(intel, sector.getMemoryWithoutUpdate().get("$psmce_ref"));
        assertEquals(Collections.singletonList(intel), sector.getIntelManager().intel);
        assertEquals(150, intel.progress);

        // A second factor reuses the same event: 150 + 100 = 250, with still one intel entry.
        assertSame(intel, add(100));
        assertEquals(250, intel.progress);
        assertEquals(1, sector.getIntelManager().intel.size());
        // Update 1 reports the added factor and update 2 the stage reached, since 250 passes the
        // 200 threshold of PSM_STAGE2.
        assertEquals(Arrays.asList("Salvage sold: +100"), intel.updates.get(1).lines);
        assertEquals(Arrays.asList("STAGE2"), intel.updates.get(2).lines);

        // 250 + 5000 is clamped to the maximum of 1000.
        add(5000);
        assertEquals(1000, intel.progress);
    }

    @Test
    public void stagesSitEvenlyAndOnlyTheLastReachedDescribesItself() {
        PSM_crisisEventIntel intel = add(450);
        // Six stages at 0, 200, 400, 600, 800 and 1000, indexed by ordinal.
        int[] thresholds = {0, 200, 400, 600, 800, 1000};
        for (Stage stage : Stage.values()) {
            assertEquals(thresholds[stage.ordinal()], intel.getDataFor(stage).progress);
        }
        assertEquals(1000, intel.maxProgress);
        for (Stage stage : Stage.values()) {
            TooltipMakerAPI info = new TooltipMakerAPI();
            intel.addStageDescriptionText(info, 400, stage);
            // At 450 progress the last stage reached is PSM_STAGE3 at 400, and only that stage
            // adds its description.
            assertEquals(stage == Stage.PSM_STAGE3 ? Arrays.asList(PSM_crisisEventIntel.txt("PSM_CrisisStageDesc3"))
                    : Collections.emptyList(), info.lines);
        }
    }

    @Test
    public void eachStageHasItsTooltipAndIcon() {
        PSM_crisisEventIntel intel = add(0);
        for (Stage stage : Stage.values()) {
            // Text keys are numbered from 1, so ordinal 0 uses title and description 1.
            int n = stage.ordinal() + 1;
            TooltipMakerAPI tooltip = new TooltipMakerAPI();
            intel.getStageTooltipImpl(stage).createTooltip(tooltip, false, null);
            assertEquals(Arrays.asList(PSM_crisisEventIntel.txt("PSM_CrisisStageTitle" + n),
                    PSM_crisisEventIntel.txt("PSM_CrisisStageDesc" + n),
                    "Reached at " + intel.getDataFor(stage).progress + " progress points."), tooltip.lines);
        }
        assertEquals("graphics/events/PSM_CrisisAvenge.png", intel.getStageIconImpl(Stage.PSM_STAGE1));
        assertEquals("graphics/events/PSM_CrisisHegAdvanced.png", intel.getStageIconImpl(Stage.PSM_STAGE2));
        assertEquals("graphics/events/PSM_CrisisBalanced.png", intel.getStageIconImpl(Stage.PSM_STAGE3));
        assertEquals("graphics/events/PSM_CrisisBalanced1.png", intel.getStageIconImpl(Stage.PSM_STAGE4));
        // A value that is not a known stage gets no icon.
        assertNull(intel.getStageIconImpl("unknown"));
    }

    @Test
    public void barColourTagsNameAndFactorTooltipComeFromTheMod() {
        PSM_crisisEventIntel intel = add(10);
        Color c = Global.getSettings().getColor("PSM_crisisColor");
        // The bar colour is the settings colour with each RGB channel scaled by 0.75 and alpha
        // moved a quarter of the way to 255; alpha 155, for example, becomes 155 + 25 = 180.
        assertEquals(new Color(Math.round(c.getRed() * 0.75f), Math.round(c.getGreen() * 0.75f),
                Math.round(c.getBlue() * 0.75f), Math.round(c.getAlpha() + (255 - c.getAlpha()) * 0.25f)),
                intel.getBarColor());
        assertTrue(intel.getIntelTags(null).contains("Major events"));
        assertEquals("Scrap Master Crisis", intel.getName());
        TooltipMakerAPI tooltip = new TooltipMakerAPI();
        new PSM_crisisFactor("x", 1).getMainRowTooltip(intel).createTooltip(tooltip, false, null);
        assertEquals(Arrays.asList(PSM_crisisFactor.txt("PSM_Factor")), tooltip.lines);
    }

    @Test
    public void anEndedEventFreesItsKeySoTheNextFactorStartsAFreshOne() {
        PSM_crisisEventIntel intel = add(300);
        // endImmediately removes $psmce_ref, so the next factor builds a new event holding only
        // its own 50 points.
        intel.endImmediately();
        assertFalse(sector.getMemoryWithoutUpdate().contains("$psmce_ref"));
        PSM_crisisEventIntel fresh = add(50);
        assertNotSame(intel, fresh);
        assertEquals(50, fresh.progress);
    }
}
