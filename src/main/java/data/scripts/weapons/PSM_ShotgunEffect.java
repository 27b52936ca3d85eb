/*
 * Turns one fired shot into a spread of extra projectiles, configured per weapon id in a static
 * table. On each fire the plugin looks up and caches its weapon's settings. It then spawns the
 * configured number of projectiles at the shot's position with randomised facing and speed.
 * Finally it removes the original shot unless the settings keep it. The static genSplit helper
 * repeats the same spawning for any projectile without using the per-instance cache, and the
 * per-frame and on-hit hooks do nothing.
 */
package data.scripts.weapons;

import com.fs.starfarer.api.Global;
import com.fs.starfarer.api.combat.CombatEngineAPI;
import com.fs.starfarer.api.combat.CombatEntityAPI;
import com.fs.starfarer.api.combat.DamagingProjectileAPI;
import com.fs.starfarer.api.combat.EveryFrameWeaponEffectPlugin;
import com.fs.starfarer.api.combat.OnFireEffectPlugin;
import com.fs.starfarer.api.combat.OnHitEffectPlugin;
import com.fs.starfarer.api.combat.WeaponAPI;
import com.fs.starfarer.api.combat.listeners.ApplyDamageResultAPI;

import java.util.HashMap;
import java.util.Map;

import org.lazywizard.lazylib.MathUtils;
import org.lwjgl.util.vector.Vector2f;

public class PSM_ShotgunEffect implements EveryFrameWeaponEffectPlugin,OnFireEffectPlugin, OnHitEffectPlugin{
    /**
     * Maps weapon id to split settings and is filled once at class load. The two revolving shotgun
     * ids share one SplitData object, so changing it changes both.
     */
    static final Map<String, SplitData> mag = new HashMap<>();

    /**
     * Cached on the first successful lookup. A weapon id with no entry leaves it null, and the
     * lookup is repeated on each fire.
     */
    SplitData data = null;

    static {
        SplitData split = new SplitData();  //shotgun
        split.shotNum = 4;
        split.spreadAngle = 4;
        split.speedVariant = 0.1f;
        split.weaponSpecIdForShot = "PSM_revolveshootgun_split";
        mag.put("PSM_revolveshootgun", split);
        mag.put("PSM_revolveshootgun_P", split);

        split = new SplitData();  //splitter
        split.shotNum = 6;
        split.spreadAngle = 4;
        split.speedVariant = 0.1f;
        split.weaponSpecIdForShot = "PSM_revolvespiter_split";
        mag.put("PSM_revolvespiter", split);

        // Entries that keep the original add shots beside the fired one instead of replacing it. A
        // speed variant of 0 makes every extra shot keep its spawned speed.
        split = new SplitData();
        split.shotNum = 3;
        split.spreadAngle = 4;
        split.speedVariant = 0.f;
        split.weaponSpecIdForShot = "PSM_Hybrid_Cannon_extra";
        split.removeOriginal = false;
        mag.put("PSM_Hybrid_Cannon", split);

        split = new SplitData();
        split.shotNum = 6;
        split.spreadAngle = 45;
        split.speedVariant = 0.0f;
        split.weaponSpecIdForShot = "PSM_drill_anchor_pod_split";
        split.removeOriginal = false;
        mag.put("PSM_drill_anchor_pod", split);
    }

    @Override
    public void advance(float v, CombatEngineAPI combatEngineAPI, WeaponAPI weaponAPI) {

    }

    @Override
    public void onFire(DamagingProjectileAPI proj, WeaponAPI weapon, CombatEngineAPI engine) {
        if (proj == null) return;
        if (weapon == null || weapon.getSpec() == null) return;
        if (engine == null) return;
        if (data == null) {
            data = mag.get(weapon.getSpec().getWeaponId());
        }

        if (data == null) return;

        // Projectiles are spawned carrying the firing ship's velocity, or zero when the weapon has
        // no ship.
        Vector2f shipVel = new Vector2f(0, 0);
        if (weapon.getShip() != null) shipVel.set(weapon.getShip().getVelocity());

        String projSpecWeaponId = data.weaponSpecIdForShot;
        // The "default" marker derives the spec id from the weapon, so a weapon "X" spawns
        // "X_split".
        if (projSpecWeaponId.equals("default")){
            projSpecWeaponId = weapon.getSpec().getWeaponId() + "_split";
        }
        for (int i = 0; i < data.shotNum; i++) {
            DamagingProjectileAPI newProj = (DamagingProjectileAPI) engine.spawnProjectile(weapon.getShip(), weapon,
                    projSpecWeaponId,
                    proj.getLocation(),
                    data.getRandomAngle(proj.getFacing()),         // 对原始子弹朝向随机偏转角度度
                    shipVel
            );
            // Scaling the whole velocity vector changes speed but not direction. The ship velocity
            // added at spawn is scaled along with it.
            float speedRandom = data.getRandomSpeed(1f);    	// 对原始子弹速度设置随机偏差

            newProj.getVelocity().set(newProj.getVelocity().x * speedRandom,    // 设置速度和方向
                    newProj.getVelocity().y * speedRandom);
        }

        // Removal comes after spawning because every new shot reads the original's location and
        // facing.
        if (data.removeOriginal) {
            Global.getCombatEngine().removeEntity(proj);
        }
    }

    @Override
    public void onHit(DamagingProjectileAPI damagingProjectileAPI, CombatEntityAPI combatEntityAPI, Vector2f vector2f, boolean b, ApplyDamageResultAPI applyDamageResultAPI, CombatEngineAPI combatEngineAPI) {

    }
    static void genSplit(DamagingProjectileAPI proj, WeaponAPI weapon) {
        CombatEngineAPI engine = Global.getCombatEngine();
        if (proj == null) return;
        if (weapon == null || weapon.getSpec() == null) return;
        if (engine == null) return;

        SplitData data = mag.get(weapon.getSpec().getWeaponId());
        if (data == null) return;

        Vector2f shipVel = new Vector2f(0, 0);
        if (weapon.getShip() != null) shipVel.set(weapon.getShip().getVelocity());

        String projSpecWeaponId = data.weaponSpecIdForShot;
        if (projSpecWeaponId.equals("default")){
            projSpecWeaponId = weapon.getSpec().getWeaponId() + "_shot";
        }
        for (int i = 0; i < data.shotNum; i++) {
            DamagingProjectileAPI newProj = (DamagingProjectileAPI) engine.spawnProjectile(weapon.getShip(), weapon,
                    projSpecWeaponId,
                    proj.getLocation(),
                    data.getRandomAngle(proj.getFacing()),         // 对原始子弹朝向随机偏转角度度
                    shipVel
            );
            float speedRandom = data.getRandomSpeed(1f);    	// 对原始子弹速度设置随机偏差

            newProj.getVelocity().set(newProj.getVelocity().x * speedRandom,    // 设置速度和方向
                    newProj.getVelocity().y * speedRandom);
        }

        if (data.removeOriginal) {
            Global.getCombatEngine().removeEntity(proj);
        }
    }

    static class SplitData {
        float spreadAngle;
        float speedVariant;
        int shotNum;
        String weaponSpecIdForShot;
        boolean removeOriginal;
        /**
         * Defaults for any field an entry does not set: five shots, 5 degrees of spread, 5% speed
         * variance, a derived spec id, and the original removed.
         */
        SplitData() {
            spreadAngle = 5;
            speedVariant = 0.05f;
            shotNum = 5;
            weaponSpecIdForShot = "default";
            removeOriginal = true;
        }
        // 对角度的一些计算。
        public float getRandomAngle(float currAngle) {
            // Uniform offset within plus or minus spreadAngle: with a spread of 4 and a facing of
            // 90, the shot faces between 86 and 94 degrees.
            return currAngle + spreadAngle * MathUtils.getRandomNumberInRange(-1f, 1f);
        }
        // 对速度的一些计算。
        public float getRandomSpeed(float currSpeed) {
            // Uniform factor in [1 - speedVariant, 1 + speedVariant]: with 0.1 and a base of 1
            // this gives 0.9 to 1.1.
            return currSpeed * MathUtils.getRandomNumberInRange(1 - speedVariant, 1 + speedVariant);
        }
    }
}
