/*
 * Boosts ballistic fire rate on the system ship in proportion to effectLevel, removes ballistic
 * flux cost and multiplies recoil while the system is active. unapply clears all five stats by id.
 */
package data.scripts.shipsystems;

import com.fs.starfarer.api.Global;
import com.fs.starfarer.api.combat.MutableShipStatsAPI;
import com.fs.starfarer.api.impl.combat.BaseShipSystemScript;

public class PSM_burstshooting extends BaseShipSystemScript {
	
	//ROF bonus of +x00%
	public static final float ROF_BONUS = 4f;
	public static final float FLUX_REDUCTION = 100f; //-100% flux cost
	public static final float RECOIL_BONUS = 400f;
	
	public void apply(MutableShipStatsAPI stats, String id, State state, float effectLevel) {
		// At full effect this is 1 + 4 * 1 = 5 times the base rate; at 0.25 it is 2 times.
		float rofMult = 1f + ROF_BONUS * effectLevel;
		stats.getBallisticRoFMult().modifyMult(id, rofMult);
		// A zero multiplier applies at any effectLevel, so flux cost is gone from the first call.
		stats.getBallisticWeaponFluxCostMod().modifyMult(id, 0f); //100% Flux cost reduction during activation
		// 1 + 400/100 = 5 on max recoil, recoil per shot and recoil decay alike, at any
		// effectLevel.
		stats.getMaxRecoilMult().modifyMult(id, 1f + RECOIL_BONUS / 100f); //+400% max recoil during activation
        stats.getRecoilPerShotMult().modifyMult(id, 1f + RECOIL_BONUS / 100f); //+400% recoil per shot during activation
        stats.getRecoilDecayMult().modifyMult(id, 1f + RECOIL_BONUS / 100f);	 //+400% recoil decay during activation
		
	}

	public void unapply(MutableShipStatsAPI stats, String id) {
		
		stats.getBallisticRoFMult().unmodify(id);
		stats.getBallisticWeaponFluxCostMod().unmodify(id);
		stats.getMaxRecoilMult().unmodify(id);
		stats.getRecoilPerShotMult().unmodify(id);
		stats.getRecoilDecayMult().unmodify(id);
    }
    public static String txt(String id) {
	return Global.getSettings().getString("ShipSystems", id);
    }
	public StatusData getStatusData(int index, State state, float effectLevel) {
		float rofMult = 1f + ROF_BONUS * effectLevel;
		// Shows the current bonus: effectLevel 0.5 gives rofMult 3, which displays as 200. The
		// recoil line at index 2 passes true as the debuff flag, and other indexes give null.
		int ROF_BONUS_PERCENT = (int) ((rofMult - 1f) * 100f);
		if (index == 0) {
			return new StatusData(txt("PSM_burstshooting1") + ROF_BONUS_PERCENT + "%", false);
		} else if (index == 1) {
			return new StatusData(txt("PSM_burstshooting2") + (int)FLUX_REDUCTION + "%", false);
		} else if (index == 2) {
			return new StatusData(txt("PSM_burstshooting3") + (int)RECOIL_BONUS + "%", true);
		}
		return null;
	}
	

	
}
