/*
 * Raises damage multipliers on the player ship taken from the combat engine, not on the ship whose
 * stats are passed in. Each call doubles ballistic damage and damage to engines and weapons,
 * halves damage to shields, and refreshes two status entries for the player ship. effectLevel and
 * state are not used. unapply sets each of the four multipliers to 1 under the same id, which
 * leaves a neutral factor in place rather than removing it.
 */
package data.scripts.shipsystems;

import com.fs.starfarer.api.Global;
import com.fs.starfarer.api.combat.CombatEngineAPI;
import com.fs.starfarer.api.combat.MutableShipStatsAPI;
import com.fs.starfarer.api.impl.combat.BaseShipSystemScript;

public class PSM_FireControlCommand extends BaseShipSystemScript {

    /**
     * These are not final, so other code can change them. Each value is read at apply time: 100
     * gives 1 + 0.01 * 100 = 2.
     */
    public static float DAMAGE_BUFF = 100f; //100% bonus
    public static float EX_DAMAGE_BUFF = 100f; //100% bonus
    

    public void apply(MutableShipStatsAPI stats, String id, State state, float effectLevel) {

        CombatEngineAPI engine = Global.getCombatEngine();


        engine.getPlayerShip().getMutableStats().getBallisticWeaponDamageMult().modifyMult(id, (1 + (0.01f*DAMAGE_BUFF)));
        engine.getPlayerShip().getMutableStats().getDamageToTargetShieldsMult().modifyMult(id, 0.5f);
        engine.getPlayerShip().getMutableStats().getDamageToTargetEnginesMult().modifyMult(id, (1 + (0.01f*EX_DAMAGE_BUFF)));
        engine.getPlayerShip().getMutableStats().getDamageToTargetWeaponsMult().modifyMult(id, (1 + (0.01f*EX_DAMAGE_BUFF)));

        // Keys built from this object plus a suffix keep the two entries apart. Maintaining them
        // on each call keeps them on screen while apply runs.
        Global.getCombatEngine().maintainStatusForPlayerShip(this+"1", Global.getSettings().getSpriteName("PSM_targetparsingimg", "PSM_targetparsingimg1"), txt("PSM_FireControlCommand1"), "+" + (int) (EX_DAMAGE_BUFF) + txt("PSM_FireControlCommand2"), false);
        Global.getCombatEngine().maintainStatusForPlayerShip(this+"2", Global.getSettings().getSpriteName("PSM_targetparsingimg", "PSM_targetparsingimg1"), txt("PSM_FireControlCommand1"), "+" + (int) (DAMAGE_BUFF) + txt("PSM_FireControlCommand3"), false);

    }

    public void unapply(MutableShipStatsAPI stats, String id) {
        CombatEngineAPI engine = Global.getCombatEngine();

        engine.getPlayerShip().getMutableStats().getBallisticWeaponDamageMult().modifyMult(id, 1);
        engine.getPlayerShip().getMutableStats().getDamageToTargetShieldsMult().modifyMult(id, 1);
        engine.getPlayerShip().getMutableStats().getDamageToTargetEnginesMult().modifyMult(id, 1);
        engine.getPlayerShip().getMutableStats().getDamageToTargetWeaponsMult().modifyMult(id, 1);
    }

    public static String txt(String id) {
        return Global.getSettings().getString("ShipSystems", id);
    }

    public StatusData getStatusData(int index, State state, float effectLevel) {
        // Only index 0 yields a line.
        if (index == 0) {
            return new StatusData(txt("PSM_FireControlCommand0"), false);
        }else {
            return null;
        }
    }
    
}
