/*
 * Gives a projectile a physical kick. Firing pushes the shooter backward, and hitting a ship
 * pushes it along the shot's direction, adds flat kinetic damage on a shield hit and spins it on a
 * hull hit. Both paths first set the shared static momentum to five times the weapon's projectile
 * speed. Station modules pass the push and spin on to their parent station.
 */
package data.scripts.weapons;

import com.fs.starfarer.api.combat.CombatEngineAPI;
import com.fs.starfarer.api.combat.CombatEntityAPI;
import com.fs.starfarer.api.combat.DamageType;
import com.fs.starfarer.api.combat.DamagingProjectileAPI;
import com.fs.starfarer.api.combat.OnFireEffectPlugin;
import com.fs.starfarer.api.combat.OnHitEffectPlugin;
import com.fs.starfarer.api.combat.ShipAPI;
import com.fs.starfarer.api.combat.WeaponAPI;
import com.fs.starfarer.api.combat.listeners.ApplyDamageResultAPI;
import com.fs.starfarer.api.util.Misc;

import org.lwjgl.util.vector.Vector2f;

public class PSM_SoftShotOnHitEffect implements OnHitEffectPlugin, OnFireEffectPlugin {

	/**
	 * Static and overwritten on every fire and hit, so all instances see the last value written.
	 */
	public static float PSM_Momentum = 5000;
	public static float L = 0;
	public static float PSM_EXTRADAMAGE = 200;
	public void onHit(DamagingProjectileAPI projectile, CombatEntityAPI target, Vector2f point, boolean shieldHit, ApplyDamageResultAPI damageResult, CombatEngineAPI engine) {
		if (target instanceof ShipAPI) {
			PSM_Momentum = projectile.getWeapon().getProjectileSpeed() * 5;
			PSM_SoftShotPush(projectile, (ShipAPI) target, point);
			if (shieldHit){
				engine.applyDamage(target, point, PSM_EXTRADAMAGE, DamageType.KINETIC, 0, false, false, projectile.getSource());	//apply damage to target.
			}
			if (!shieldHit) {
			PSM_SoftShotSpin(projectile, (ShipAPI) target, point);
			}
		}
	}

	public static void PSM_SoftShotPush(DamagingProjectileAPI projectile, ShipAPI target, Vector2f point) {
		if (target.isStationModule()) {
			target = target.getParentStation();
		}
		float mass = target.getMassWithModules();
		// Dividing the velocity by move speed gives the unit direction of travel.
		Vector2f unitVel = new Vector2f ((projectile.getVelocity().getX()) / projectile.getMoveSpeed(),(projectile.getVelocity().getY()) / projectile.getMoveSpeed());

		// Velocity change is momentum over mass: a 1000-speed shot gives momentum 5000, which
		// changes a 1000-mass ship's speed by 5.
		target.getVelocity().set(target.getVelocity().getX() + PSM_Momentum / mass * unitVel.getX(),target.getVelocity().getY() + PSM_Momentum / mass * unitVel.getY());
	}

	public static void PSM_SoftShotSpin(DamagingProjectileAPI projectile, ShipAPI target, Vector2f point) {
		if (target.isStationModule()) {//测试是否是平台模块
			target = target.getParentStation();//支援平台能正确的工作
		}
		// Mass squared over 100 serves as the rotational inertia term, so a mass of 1000 gives
		// 10000.
		float massTerm = (float) Math.pow(target.getMassWithModules(), 2) / 100f;
		L = (float) Math.sqrt((target.getLocation().getX() - point.getX()) * (target.getLocation().getX() - point.getX()) + (target.getLocation().getY() - point.getY()) * (target.getLocation().getY() - point.getY()));
		Vector2f dir = new Vector2f((point.getX() - target.getLocation().getX()) / L, (point.getY() - target.getLocation().getY()) / L);
		Vector2f unitVel = new Vector2f ((projectile.getVelocity().getX()) / projectile.getMoveSpeed(),(projectile.getVelocity().getY()) / projectile.getMoveSpeed());
		// The sine of the angle between the lever arm and the shot direction sets the spin size,
		// and this facing comparison picks its sign. For example, momentum 5000, mass 1000 and a
		// 50-unit lever add 25 times that sine to angular velocity.
		if (target.getFacing() > Misc.getAngleInDegrees(dir)) {
			target.setAngularVelocity(target.getAngularVelocity() + PSM_Momentum / massTerm * L* (float) -Math.sin(Math.toRadians(Misc.getAngleInDegrees(dir) - Misc.getAngleInDegrees(unitVel))));
		}
		else{
			target.setAngularVelocity(target.getAngularVelocity() + PSM_Momentum / massTerm * L* (float) Math.sin(Math.toRadians(Misc.getAngleInDegrees(dir) - Misc.getAngleInDegrees(unitVel))));
		}
	}

	public void onFire(DamagingProjectileAPI projectile, WeaponAPI weapon, CombatEngineAPI engine) {
		ShipAPI ship=weapon.getShip();
		PSM_Momentum = projectile.getWeapon().getProjectileSpeed() * 5;
		Vector2f unitVel = new Vector2f ((projectile.getVelocity().getX()) / projectile.getMoveSpeed(),(projectile.getVelocity().getY()) / projectile.getMoveSpeed());
		// recoil pushes the firing ship opposite to the shot
		ship.getVelocity().set(ship.getVelocity().getX() - PSM_Momentum / ship.getMassWithModules() * unitVel.getX(),ship.getVelocity().getY() - PSM_Momentum / ship.getMassWithModules() * unitVel.getY());
	}
}
