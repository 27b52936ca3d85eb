// Stand-in for the host game's API, written from the mod's calls.
package com.fs.starfarer.api.combat;

import com.fs.starfarer.api.loading.DamagingExplosionSpec;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.lazywizard.lazylib.VectorUtils;
import org.lwjgl.util.vector.Vector2f;

/**
 * Keeps the entities in play and, in lists, what the mod spawns, removes, damages and shows.
 */
public class CombatEngineAPI {

    public static class Explosion {
        public final DamagingExplosionSpec spec;
        public final CombatEntityAPI source;
        public final Vector2f location;

        Explosion(DamagingExplosionSpec spec, CombatEntityAPI source, Vector2f location) {
            this.spec = spec;
            this.source = source;
            this.location = location;
        }
    }

    public static class Damage {
        public final CombatEntityAPI target, source;
        public final float amount;
        public final DamageType type;

        Damage(CombatEntityAPI target, float amount, DamageType type, CombatEntityAPI source) {
            this.target = target;
            this.amount = amount;
            this.type = type;
            this.source = source;
        }
    }

    public final Map<Integer, CombatFleetManagerAPI> fleetManagers = new HashMap<>();
    public final List<CombatEntityAPI> entities = new ArrayList<>();
    public final List<CombatEntityAPI> removed = new ArrayList<>();
    public final List<DamagingProjectileAPI> projectiles = new ArrayList<>();
    public final List<Explosion> explosions = new ArrayList<>();
    public final List<Damage> damage = new ArrayList<>();
    public final Map<Object, String> playerStatus = new LinkedHashMap<>();
    public ShipAPI playerShip;

    public CombatFleetManagerAPI getFleetManager(int owner) {
        return fleetManagers.computeIfAbsent(owner, k -> new CombatFleetManagerAPI());
    }

    public void addEntity(CombatEntityAPI entity) {
        entities.add(entity);
    }

    public boolean isInPlay(Object entity) {
        return entities.contains(entity);
    }

    public void removeEntity(CombatEntityAPI entity) {
        entities.remove(entity);
        removed.add(entity);
    }

    public ShipAPI getPlayerShip() {
        return playerShip;
    }

    /**
     * A projectile of the weapon's projectile speed heading at the angle, plus the given velocity.
     */
    public CombatEntityAPI spawnProjectile(ShipAPI ship, WeaponAPI weapon, String weaponId, Vector2f point,
            float angle, Vector2f shipVelocity) {
        DamagingProjectileAPI projectile = new DamagingProjectileAPI(weaponId, weapon, ship);
        projectile.location.set(point);
        projectile.facing = angle;
        Vector2f.add(VectorUtils.rotate(new Vector2f(weapon.getProjectileSpeed(), 0), angle), shipVelocity,
                projectile.velocity);
        projectiles.add(projectile);
        addEntity(projectile);
        return projectile;
    }

    /**
     * The explosion is only recorded here; the game deals its damage to entities within its
     * radius.
     */
    public void spawnDamagingExplosion(DamagingExplosionSpec spec, ShipAPI source, Vector2f location) {
        explosions.add(new Explosion(spec, source, new Vector2f(location)));
    }

    /**
     * Only target, amount, type and source are recorded here, and nothing is changed; the game
     * applies the damage and the EMP to hull, armor or shields.
     */
    public void applyDamage(CombatEntityAPI target, Vector2f point, float amount, DamageType type, float emp,
            boolean bypassShields, boolean dealsSoftFlux, Object source) {
        damage.add(new Damage(target, amount, type, (CombatEntityAPI) source));
    }

    /**
     * Shows a status line for the player ship; the same key refreshes it in place.
     */
    public void maintainStatusForPlayerShip(Object key, String spriteName, String title, String data,
            boolean isDebuff) {
        playerStatus.put(key, title + ": " + data);
    }
}
