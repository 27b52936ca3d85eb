/*
 * Hull mod that scales a ship's d-mod effect stat according to how many d-mods its variant
 * carries, and adds a flat bonus to its recovery mod. The tooltip replaces the standard
 * description with two tables that highlight the row matching the ship's d-mods and hull size. In
 * combat, once the ship has become a hulk, it spawns fighter wings for its original owner a single
 * time, with more wings for larger hulls.
 */
package data.scripts.hullmods;

import com.fs.starfarer.api.Global;
import com.fs.starfarer.api.combat.BaseHullMod;
import com.fs.starfarer.api.combat.CombatEngineAPI;
import com.fs.starfarer.api.combat.MutableShipStatsAPI;
import com.fs.starfarer.api.combat.ShipAPI;
import com.fs.starfarer.api.combat.ShipAPI.HullSize;
import com.fs.starfarer.api.impl.campaign.DModManager;
import com.fs.starfarer.api.ui.Alignment;
import com.fs.starfarer.api.ui.TooltipMakerAPI;
import com.fs.starfarer.api.util.Misc;

import java.awt.Color;

public class PSM_AssembledConstruction extends BaseHullMod {
    /**
     * Multipliers applied to the "dmod_effect_mult" stat for one to five or more d-mods; the
     * tooltip shows each as a reduction, so 0 reads "-100%" and 0.76 reads "-24%".
     */
    public static float DMOD_EFFECT_MULT_1 = 0f;
    public static float DMOD_EFFECT_MULT_2 = 0.4f;
    public static float DMOD_EFFECT_MULT_3 = 0.6f;
    public static float DMOD_EFFECT_MULT_4 = 0.7f;
    public static float DMOD_EFFECT_MULT_5 = 0.76f;


    @Override
    public void applyEffectsBeforeShipCreation(HullSize hullSize, MutableShipStatsAPI stats, String id) {
        // A null or non-ship entity fails the instanceof test, so neither the d-mod multiplier nor
        // the recovery bonus is applied.
        if (!(stats.getEntity() instanceof ShipAPI)) return;
        ShipAPI ship = (ShipAPI) stats.getEntity();
        float dmods = DModManager.getNumDMods(ship.getVariant());
        // The exact comparisons assume whole counts. Zero d-mods matches no branch and leaves the
        // stat untouched, while six or more still use DMOD_EFFECT_MULT_5.
        if (dmods == 1) {
            stats.getDynamic().getStat("dmod_effect_mult").modifyMult(id, DMOD_EFFECT_MULT_1);
        } else if (dmods == 2) {
            stats.getDynamic().getStat("dmod_effect_mult").modifyMult(id, DMOD_EFFECT_MULT_2);
        } else if (dmods == 3) {
            stats.getDynamic().getStat("dmod_effect_mult").modifyMult(id, DMOD_EFFECT_MULT_3);
        } else if (dmods == 4) {
            stats.getDynamic().getStat("dmod_effect_mult").modifyMult(id, DMOD_EFFECT_MULT_4);
        } else if (dmods >= 5) {
            stats.getDynamic().getStat("dmod_effect_mult").modifyMult(id, DMOD_EFFECT_MULT_5);
        }
        // Added whatever the d-mod count is, including zero.
        stats.getDynamic().getMod("individual_ship_recovery_mod").modifyFlat(id, 1000);
    }

    @Override
    public String getDescriptionParam(int index, ShipAPI.HullSize hullSize) {
        return null;
    }

    @Override
    public boolean shouldAddDescriptionToTooltip(HullSize hullSize, ShipAPI ship, boolean isForModSpec) {
        return false;
    }

    /**
     * Every tooltip text comes from the "HullMods" category of the game settings strings through
     * this lookup.
     */
    public static String txt(String str) {
        return Global.getSettings().getString("HullMods", str);
    }

    @Override
    public void addPostDescriptionSection(TooltipMakerAPI tooltip, ShipAPI.HullSize hullSize, ShipAPI ship, float width, boolean isForModSpec) {
        float opad = 10f;
        Color h = Misc.getHighlightColor();
        Color g = Misc.getGrayColor();
        // The two looked-up strings are substituted into the paragraph and drawn in the highlight
        // color.
        tooltip.addPara(txt("PSM_AssembledConstruction1"), opad, h, new String[]{txt("PSM_AssembledConstruction2"), txt("PSM_AssembledConstruction3")});

        tooltip.addSectionHeading(txt("PSM_AssembledConstruction4"), Alignment.MID, opad);
        float col1W = 120f;
        // Five equal d-mod columns share the width left after the 120-wide label column and a
        // 12-wide margin, truncated to a whole number. For example, width 400 gives (400 - 120 -
        // 12) / 5 = 53.6, so 53.
        float colW = (int) ((width - col1W - 12) / 5);
        float lastW = colW;
        tooltip.beginTable(Misc.getBasePlayerColor(), Misc.getDarkPlayerColor(), Misc.getBrightPlayerColor(), 20f, true, true,
                new Object[]{txt("PSM_AssembledConstruction5"), col1W,
                        "1", colW,
                        "2", colW,
                        "3", colW,
                        "4", colW,
                        "5", lastW});
        Color color = null;

        // Viewed from the hull mod's spec there is no ship, which counts as no d-mods and no hull
        // size, so nothing is highlighted.
        float dmods = ship == null ? 0 : DModManager.getNumDMods(ship.getVariant());
        ShipAPI.HullSize shipSize = ship == null ? null : ship.getHullSize();
        // The whole row is highlighted once the ship has any d-mods; the column matching its exact
        // count is not singled out.
        if (dmods >= 1) {
            color = h;
        } else {
            color = g;
        }
        // Each cell is computed from its multiplier as "-" + round((1 - mult) * 100) + "%". For
        // example, DMOD_EFFECT_MULT_3 = 0.6 gives "-40%".
        tooltip.addRow(Alignment.MID, color, txt("PSM_AssembledConstruction6"),
                Alignment.MID, color, "-" + Math.round((1f - DMOD_EFFECT_MULT_1) * 100f) + "%",
                Alignment.MID, color, "-" + Math.round((1f - DMOD_EFFECT_MULT_2) * 100f) + "%",
                Alignment.MID, color, "-" + Math.round((1f - DMOD_EFFECT_MULT_3) * 100f) + "%",
                Alignment.MID, color, "-" + Math.round((1f - DMOD_EFFECT_MULT_4) * 100f) + "%",
                Alignment.MID, color, "-" + Math.round((1f - DMOD_EFFECT_MULT_5) * 100f) + "%");

        tooltip.addTable("", 0, opad);

        tooltip.addSectionHeading(txt("PSM_AssembledConstruction7"), Alignment.MID, opad);
        col1W = 120f;
        // The second table has two columns, with the value column taking all the width left after
        // the label.
        lastW = width - col1W;
        tooltip.beginTable(Misc.getBasePlayerColor(), Misc.getDarkPlayerColor(), Misc.getBrightPlayerColor(), 20f, true, true,
                new Object[]{txt("PSM_AssembledConstruction8"), col1W,
                        txt("PSM_AssembledConstruction9"), lastW});

        // Each hull-size row is highlighted only when it matches the ship. With no ship, shipSize
        // is null, so all four rows stay gray. The values 2, 4, 8 and 16 are fixed text.
        if (shipSize == ShipAPI.HullSize.FRIGATE) {
            color = h;
        } else {
            color = g;
        }
        tooltip.addRow(Alignment.MID, color, txt("PSM_AssembledConstruction10"),
                Alignment.MID, color, "2");

        if (shipSize == ShipAPI.HullSize.DESTROYER) {
            color = h;
        } else {
            color = g;
        }
        tooltip.addRow(Alignment.MID, color, txt("PSM_AssembledConstruction11"),
                Alignment.MID, color, "4");

        if (shipSize == ShipAPI.HullSize.CRUISER) {
            color = h;
        } else {
            color = g;
        }
        tooltip.addRow(Alignment.MID, color, txt("PSM_AssembledConstruction12"),
                Alignment.MID, color, "8");

        if (shipSize == ShipAPI.HullSize.CAPITAL_SHIP) {
            color = h;
        } else {
            color = g;
        }
        tooltip.addRow(Alignment.MID, color, txt("PSM_AssembledConstruction13"),
                Alignment.MID, color, "16");

        tooltip.addTable("", 0, opad);
    }

    /**
     * Runs every combat frame. It acts only when the ship is a dead hulk still in play that has no
     * "key" custom data yet, so any non-null value under "key" prevents spawning.
     */
    public void advanceInCombat(ShipAPI ship, float amount) {
        CombatEngineAPI engine = Global.getCombatEngine();
        if (!ship.isAlive() && ship.isHulk() && engine.isInPlay(ship) && ship.getCustomData().get("key") == null) {
            // Wings appear at the hulk's location for its original owner's fleet, in a fan of
            // headings relative to its facing. A capital gets eight: +10, +30, +50 and +70 on one
            // side and +350, +330, +310 and +290 (that is -10 to -70) on the other. A cruiser gets
            // four: ±10 and ±30. A destroyer gets two, at 0 and +20, and a frigate gets one, at 0.
            // Any other hull size spawns nothing but is still marked below.
            if (ship.getHullSize() == HullSize.CAPITAL_SHIP) {
                engine.getFleetManager(ship.getOriginalOwner()).spawnShipOrWing("PSM_P_corefighter_wing", ship.getLocation(), (ship.getFacing() + 10));
                engine.getFleetManager(ship.getOriginalOwner()).spawnShipOrWing("PSM_P_corefighter_wing", ship.getLocation(), (ship.getFacing() + 30));
                engine.getFleetManager(ship.getOriginalOwner()).spawnShipOrWing("PSM_P_corefighter_wing", ship.getLocation(), (ship.getFacing() + 50));
                engine.getFleetManager(ship.getOriginalOwner()).spawnShipOrWing("PSM_P_corefighter_wing", ship.getLocation(), (ship.getFacing() + 70));
                engine.getFleetManager(ship.getOriginalOwner()).spawnShipOrWing("PSM_P_corefighter_wing", ship.getLocation(), (ship.getFacing() + 350));
                engine.getFleetManager(ship.getOriginalOwner()).spawnShipOrWing("PSM_P_corefighter_wing", ship.getLocation(), (ship.getFacing() + 330));
                engine.getFleetManager(ship.getOriginalOwner()).spawnShipOrWing("PSM_P_corefighter_wing", ship.getLocation(), (ship.getFacing() + 310));
                engine.getFleetManager(ship.getOriginalOwner()).spawnShipOrWing("PSM_P_corefighter_wing", ship.getLocation(), (ship.getFacing() + 290));
            } else if (ship.getHullSize() == HullSize.CRUISER) {
                engine.getFleetManager(ship.getOriginalOwner()).spawnShipOrWing("PSM_P_corefighter_wing", ship.getLocation(), (ship.getFacing() + 10));
                engine.getFleetManager(ship.getOriginalOwner()).spawnShipOrWing("PSM_P_corefighter_wing", ship.getLocation(), (ship.getFacing() + 30));
                engine.getFleetManager(ship.getOriginalOwner()).spawnShipOrWing("PSM_P_corefighter_wing", ship.getLocation(), (ship.getFacing() + 350));
                engine.getFleetManager(ship.getOriginalOwner()).spawnShipOrWing("PSM_P_corefighter_wing", ship.getLocation(), (ship.getFacing() + 330));
            } else if (ship.getHullSize() == HullSize.DESTROYER) {
                engine.getFleetManager(ship.getOriginalOwner()).spawnShipOrWing("PSM_P_corefighter_wing", ship.getLocation(), (ship.getFacing()));
                engine.getFleetManager(ship.getOriginalOwner()).spawnShipOrWing("PSM_P_corefighter_wing", ship.getLocation(), (ship.getFacing() + 20));
            } else if (ship.getHullSize() == HullSize.FRIGATE) {
                engine.getFleetManager(ship.getOriginalOwner()).spawnShipOrWing("PSM_P_corefighter_wing", ship.getLocation(), (ship.getFacing()));
            }
            // Mark the hulk so the fighters are only spawned once
            ship.setCustomData("key", "PSM_spawnfighter");
        }
    }
}
