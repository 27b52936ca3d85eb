/*
 * Scales damage modifiers on the system ship with effectLevel. Damage to shields goes down, while
 * damage to engines, damage to weapons and ballistic damage go up. unapply removes all four by id.
 */
package data.scripts.shipsystems;

import com.fs.starfarer.api.Global;
import com.fs.starfarer.api.combat.MutableShipStatsAPI;
import com.fs.starfarer.api.impl.combat.BaseShipSystemScript;

public class PSM_TargetParsingStats extends BaseShipSystemScript {
	
	public static final float EXTRA_DAMAGE_MULT = 0.5f;		//shield damage reduction at full effect
	public static final float DAMAGE_BONUS_PERCENT = 100f;		//damage bonus at full effect
	
	public void apply(MutableShipStatsAPI stats, String id, State state, float effectLevel) {
		
		
		// At effectLevel 0.5 this is 1 - 0.5 * 0.5 = 0.75; at full effect it is 0.5, halving
		// shield damage.
		stats.getDamageToTargetShieldsMult().modifyMult(id, (1f - EXTRA_DAMAGE_MULT * effectLevel));
		// Percent bonuses add 100 * effectLevel, so full effect gives +100%, doubling the base
		// value.
		stats.getDamageToTargetEnginesMult().modifyPercent(id, DAMAGE_BONUS_PERCENT * effectLevel);
		stats.getDamageToTargetWeaponsMult().modifyPercent(id, DAMAGE_BONUS_PERCENT * effectLevel);
		stats.getBallisticWeaponDamageMult().modifyPercent(id, DAMAGE_BONUS_PERCENT * effectLevel);
		
		
	}

	public void unapply(MutableShipStatsAPI stats, String id) {
		
		stats.getDamageToTargetWeaponsMult().unmodify(id);
		stats.getDamageToTargetEnginesMult().unmodify(id);
        stats.getBallisticWeaponDamageMult().unmodify(id);
		stats.getDamageToTargetShieldsMult().unmodify(id);
	}
    public static String txt(String id) {
	return Global.getSettings().getString("ShipSystems", id);
    }
	public StatusData getStatusData(int index, State state, float effectLevel) {
		// Both lines show the same scaled bonus with different text. Index 2 and beyond give null.
		float DAMAGE_BONUS = DAMAGE_BONUS_PERCENT * effectLevel;
		if (index == 0) {
			return new StatusData("+" + (int)DAMAGE_BONUS + txt("PSM_TargetParsingStats1"), false);
		} else if (index == 1) {
			return new StatusData("+" + (int)DAMAGE_BONUS + txt("PSM_TargetParsingStats2"), false);
		} else if (index == 2) {
			return null;
		}
		return null;
	}
	

	
}
