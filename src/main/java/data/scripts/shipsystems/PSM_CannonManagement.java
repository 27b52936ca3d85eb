/*
 * Applies a fixed set of ballistic handling multipliers to the ship whose stats are passed in
 * while the system runs, and unapply removes them. apply ignores effectLevel and state, so the
 * full values take hold on every call. unapply clears the same five stats under the same id.
 * getStatusData turns the constants into four percentage lines, each after a localized prefix.
 */
package data.scripts.shipsystems;

import com.fs.starfarer.api.Global;
import com.fs.starfarer.api.combat.MutableShipStatsAPI;
import com.fs.starfarer.api.impl.combat.BaseShipSystemScript;

public class PSM_CannonManagement extends BaseShipSystemScript {

    /**
     * The same value sets both recoil per shot and recoil decay: 1 + 50/100 = 1.5 on each.
     */
    public static final float RECOIL_PerShot_BONUS = 50f;
    /**
     * Lowers the recoil ceiling rather than raising it: 1 - 25/100 = 0.75.
     */
    public static final float MAX_RECOIL_BONUS = 25f;
    public static final float PROJ_SPEED_BONUS_PERCENT = 25f;
    public static final float FLUX_BONUS = 20f; //-20% flux cost


    public void apply(MutableShipStatsAPI stats, String id, State state, float effectLevel) {
	//Projectile speed + recoil
        stats.getProjectileSpeedMult().modifyMult(id, (1f + (PROJ_SPEED_BONUS_PERCENT / 100f))); //1.25
        stats.getMaxRecoilMult().modifyMult(id, (1.0f - (MAX_RECOIL_BONUS / 100f))); // 0.75
        stats.getRecoilPerShotMult().modifyMult(id, (1.0f + (RECOIL_PerShot_BONUS / 100f))); // 1.5
        stats.getRecoilDecayMult().modifyMult(id, (1.0f + (RECOIL_PerShot_BONUS / 100f))); // 1.5
        //Flux Bonus
        stats.getBallisticWeaponFluxCostMod().modifyMult(id, (1.0f - (FLUX_BONUS / 100f))); // 0.8
    }

    public void unapply(MutableShipStatsAPI stats, String id) {

		stats.getMaxRecoilMult().unmodify(id);
        stats.getRecoilPerShotMult().unmodify(id);
        stats.getRecoilDecayMult().unmodify(id);
        //Projectile speed bonus
        stats.getProjectileSpeedMult().unmodify(id);
        //Flux Bonus
        stats.getBallisticWeaponFluxCostMod().unmodify(id);
    }

    public static String txt(String id) {
        return Global.getSettings().getString("ShipSystems", id);
    }

    public StatusData getStatusData(int index, State state, float effectLevel) {
        // Each index maps to one line. The recoil-per-shot line at index 1 passes true as the
        // debuff flag, and any index above 3 returns null.
        if (index == 0) {
            return new StatusData(txt("PSM_CannonManagement1") + (int) PROJ_SPEED_BONUS_PERCENT + "%", false);
        } else if (index == 1) {
            return new StatusData(txt("PSM_CannonManagement2") + (int) RECOIL_PerShot_BONUS + "%", true);
        } else if (index == 2) {
            return new StatusData(txt("PSM_CannonManagement3") + (int) MAX_RECOIL_BONUS + "%", false);
        }else if (index == 3) {
            return new StatusData(txt("PSM_CannonManagement4") + (int) FLUX_BONUS + "%" , false);
        } else {
            return null;
        }
    }
}
