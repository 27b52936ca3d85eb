// Stand-in for the host game's API, written from the mod's calls.
package com.fs.starfarer.api.combat;

/**
 * A ship's stats, each from a base of 1 unless the host's part sets another; getEntity() is the
 * ship.
 */
public class MutableShipStatsAPI {

    private final CombatEntityAPI entity;
    private final ShipVariantAPI variant;
    public final DynamicStatsAPI dynamic = new DynamicStatsAPI();
    public final MutableStat fighterRefitTimeMult = new MutableStat(1);
    public final MutableStat projectileSpeedMult = new MutableStat(1);
    public final MutableStat maxRecoilMult = new MutableStat(1);
    public final MutableStat recoilPerShotMult = new MutableStat(1);
    public final MutableStat recoilDecayMult = new MutableStat(1);
    /**
     * The game treats this as a bonus that it applies to each weapon's own flux cost, not as a
     * stat with a base of its own.
     */
    public final MutableStat ballisticWeaponFluxCostMod = new MutableStat(1);
    public final MutableStat ballisticWeaponDamageMult = new MutableStat(1);
    public final MutableStat damageToTargetShieldsMult = new MutableStat(1);
    public final MutableStat damageToTargetEnginesMult = new MutableStat(1);
    public final MutableStat damageToTargetWeaponsMult = new MutableStat(1);
    public final MutableStat ballisticRoFMult = new MutableStat(1);
    public final MutableStat energyRoFMult = new MutableStat(1);
    public final MutableStat missileRoFMult = new MutableStat(1);
    /**
     * These three start at 1 here, while in the game they start from the hull's own speed,
     * acceleration and deceleration.
     */
    public final MutableStat maxSpeed = new MutableStat(1);
    public final MutableStat acceleration = new MutableStat(1);
    public final MutableStat deceleration = new MutableStat(1);

    public MutableShipStatsAPI(CombatEntityAPI entity, ShipVariantAPI variant) {
        this.entity = entity;
        this.variant = variant;
    }

    public CombatEntityAPI getEntity() {
        return entity;
    }

    public ShipVariantAPI getVariant() {
        return variant;
    }

    public DynamicStatsAPI getDynamic() {
        return dynamic;
    }

    public MutableStat getFighterRefitTimeMult() {
        return fighterRefitTimeMult;
    }

    public MutableStat getProjectileSpeedMult() {
        return projectileSpeedMult;
    }

    public MutableStat getMaxRecoilMult() {
        return maxRecoilMult;
    }

    public MutableStat getRecoilPerShotMult() {
        return recoilPerShotMult;
    }

    public MutableStat getRecoilDecayMult() {
        return recoilDecayMult;
    }

    public MutableStat getBallisticWeaponFluxCostMod() {
        return ballisticWeaponFluxCostMod;
    }

    public MutableStat getBallisticWeaponDamageMult() {
        return ballisticWeaponDamageMult;
    }

    public MutableStat getDamageToTargetShieldsMult() {
        return damageToTargetShieldsMult;
    }

    public MutableStat getDamageToTargetEnginesMult() {
        return damageToTargetEnginesMult;
    }

    public MutableStat getDamageToTargetWeaponsMult() {
        return damageToTargetWeaponsMult;
    }

    public MutableStat getBallisticRoFMult() {
        return ballisticRoFMult;
    }

    public MutableStat getEnergyRoFMult() {
        return energyRoFMult;
    }

    public MutableStat getMissileRoFMult() {
        return missileRoFMult;
    }

    public MutableStat getMaxSpeed() {
        return maxSpeed;
    }

    public MutableStat getAcceleration() {
        return acceleration;
    }

    public MutableStat getDeceleration() {
        return deceleration;
    }
}
