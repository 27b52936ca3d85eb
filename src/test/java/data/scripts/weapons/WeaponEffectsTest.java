/*
 * Tests the mod's weapon effect plugins, covering on-fire, on-hit, per-frame and beam effects,
 * against the stub combat classes. Before each test a fresh engine is installed through Global,
 * along with a cruiser of mass 1000 that owns every test weapon in slot WS1. Shots are spawned at
 * (5, 5) through the engine, so its projectiles list records them in order. The tests call each
 * plugin's callbacks directly with chosen times and states, then check velocities, angles, the
 * ship's custom data, and the engine's lists of damage, explosions and removed projectiles.
 */
package data.scripts.weapons;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.fs.starfarer.api.Global;
import com.fs.starfarer.api.combat.BeamAPI;
import com.fs.starfarer.api.combat.CombatEngineAPI;
import com.fs.starfarer.api.combat.CombatEntityAPI;
import com.fs.starfarer.api.combat.DamageType;
import com.fs.starfarer.api.combat.DamagingProjectileAPI;
import com.fs.starfarer.api.combat.ShieldAPI;
import com.fs.starfarer.api.combat.ShipAPI;
import com.fs.starfarer.api.combat.ShipAPI.HullSize;
import com.fs.starfarer.api.combat.WeaponAPI;
import com.fs.starfarer.api.util.Misc;

import org.junit.Before;
import org.junit.Test;
import org.lwjgl.util.vector.Vector2f;

public class WeaponEffectsTest {

    private CombatEngineAPI engine;
    private ShipAPI ship;

    @Before
    public void combat() {
        engine = new CombatEngineAPI();
        Global.setCombatEngine(engine);
        ship = new ShipAPI(HullSize.CRUISER);
        // The mass matters to the soft shot test, where firing pushes this ship back.
        ship.mass = 1000;
    }

    /**
     * Every weapon sits in slot "WS1", which is also the key the PD effect uses in the ship's
     * custom data.
     */
    private WeaponAPI weapon(String id, float projectileSpeed) {
        WeaponAPI weapon = new WeaponAPI(id, "WS1");
        weapon.ship = ship;
        weapon.projectileSpeed = projectileSpeed;
        return weapon;
    }

    private DamagingProjectileAPI shot(WeaponAPI weapon, float facing) {
        // The shot starts at rest. Effects that need a speed read it from weapon.projectileSpeed
        // rather than from this velocity.
        return (DamagingProjectileAPI) engine.spawnProjectile(ship, weapon, weapon.spec.getWeaponId(),
                new Vector2f(5, 5), facing, new Vector2f());
    }

    @Test
    public void pdShotsBendByTheWeaponsTurnRate() {
        PSM_PDOnFireEffect effect = new PSM_PDOnFireEffect();
        WeaponAPI weapon = weapon("PSM_pd", 100);
        DamagingProjectileAPI early = shot(weapon, 20);
        // With no turn measured yet, the shot keeps its 20 degree facing.
        effect.onFire(early, weapon, engine);
        assertEquals(20f, Misc.getAngleInDegrees(early.velocity), 1e-2f);
        weapon.currAngle = 10;
        // The first 0.1 s tick only records the angle of 10 and stores a turn of 0.
        effect.advance(0.1f, engine, weapon);
        assertEquals(0f, (Float) ship.customData.get("WS1"), 0f);
        weapon.currAngle = 13;
        // Half a window is not enough to update the stored turn. After the second 0.05 s, 0.1 s
        // has passed and the stored turn becomes 13 - 10 = 3.
        effect.advance(0.05f, engine, weapon);
        assertEquals(0f, (Float) ship.customData.get("WS1"), 0f);
        effect.advance(0.05f, engine, weapon);
        assertEquals(3f, (Float) ship.customData.get("WS1"), 1e-4f);

        DamagingProjectileAPI shot = shot(weapon, 0);
        effect.onFire(shot, weapon, engine);
        // With a stored turn of 3, a shot fired at facing 0 leaves at 5 degrees.
        assertEquals(5f, Misc.getAngleInDegrees(shot.velocity), 1e-2f);

        // Turning from 359 to 2 is stored as +3, not -357, so the change is taken the short way
        // across 0.
        weapon.currAngle = 359;
        effect.advance(0.1f, engine, weapon);
        weapon.currAngle = 2;
        effect.advance(0.1f, engine, weapon);
        assertEquals(3f, (Float) ship.customData.get("WS1"), 1e-4f);
    }

    /**
     * The beam's end sits at (-100, 0). Brightness 1 is a full-strength hit.
     */
    private static BeamAPI beam(CombatEntityAPI target, float brightness) {
        BeamAPI beam = new BeamAPI();
        beam.weapon = new WeaponAPI("PSM_PhaseCannon", "WS1");
        beam.damageTarget = target;
        beam.brightness = brightness;
        beam.to.set(-100, 0);
        return beam;
    }

    /**
     * dps sets damage.dpsDuration; a zero value makes that tick deal no damage.
     */
    private void tick(PSM_PhaseCannon plugin, BeamAPI beam, float dps) {
        beam.damage.dpsDuration = dps;
        plugin.advance(0.1f, engine, beam);
    }

    @Test
    public void phaseCannonSlowsAShipWhileItsHitsLast() {
        // Paired by index with bonus: the smaller the hull, the larger the slow, from 2% on a
        // capital ship up to 50% on a fighter.
        HullSize[] sizes = {HullSize.CAPITAL_SHIP, HullSize.CRUISER, HullSize.DESTROYER, HullSize.FRIGATE, HullSize.FIGHTER};
        float[] bonus = {0.02f, 0.05f, 0.1f, 0.25f, 0.5f};
        for (int i = 0; i < sizes.length; i++) {
            ShipAPI target = new ShipAPI(sizes[i]);
            PSM_PhaseCannon plugin = new PSM_PhaseCannon();
            BeamAPI beam = beam(target, 1);
            // A zero-damage tick sits between the hitting ticks, yet the target still ends up with
            // just one listener.
            tick(plugin, beam, 0.1f);
            tick(plugin, beam, 0.1f);
            tick(plugin, beam, 0);
            tick(plugin, beam, 0.1f);
            assertEquals(1, target.listeners.size());
            // After 0.5 s, speed, acceleration, deceleration and every rate of fire are at 1 - b,
            // and fighter refit time is at 1 + b.
            target.advance(0.5f);
            float b = bonus[i];
            for (float mult : new float[] {target.stats.maxSpeed.getModifiedValue(),
                    target.stats.acceleration.getModifiedValue(), target.stats.deceleration.getModifiedValue(),
                    target.stats.ballisticRoFMult.getModifiedValue(), target.stats.energyRoFMult.getModifiedValue(),
                    target.stats.missileRoFMult.getModifiedValue()}) {
                assertEquals(1 - b, mult, 1e-6f);
            }
            assertEquals(1 + b, target.stats.fighterRefitTimeMult.getModifiedValue(), 1e-6f);
            // After 1.1 s in total, the listener has removed itself along with its modifiers.
            target.advance(0.6f);
            assertTrue(target.listeners.isEmpty());
            assertEquals(1f, target.stats.maxSpeed.getModifiedValue(), 0f);
            assertTrue(target.stats.fighterRefitTimeMult.mults.isEmpty());
        }

        ShipAPI shielded = new ShipAPI(HullSize.FRIGATE);
        shielded.facing = 180;
        shielded.shield = new ShieldAPI(shielded, 90);
        ShipAPI plain = new ShipAPI(HullSize.FRIGATE);
        // No slow is applied in any of these cases: a frigate whose shield faces the (-100, 0) hit
        // point, a hit at 0.9 brightness, or a target that is not a ship.
        for (BeamAPI beam : new BeamAPI[] {beam(shielded, 1), beam(plain, 0.9f), beam(new CombatEntityAPI(), 1)}) {
            tick(new PSM_PhaseCannon(), beam, 0.1f);
        }
        assertTrue(shielded.listeners.isEmpty() && plain.listeners.isEmpty());
    }

    @Test
    public void shotgunSplitsTheShotAsItsTableSays() {
        // The columns are: weapon id, number of extra projectiles, their spec id, the allowed
        // spread in degrees around the 90 degree facing, and whether the original shot is removed.
        Object[][] table = {{"PSM_revolveshootgun", 4, "PSM_revolveshootgun_split", 4f, true},
                {"PSM_revolveshootgun_P", 4, "PSM_revolveshootgun_split", 4f, true},
                {"PSM_revolvespiter", 6, "PSM_revolvespiter_split", 4f, true},
                {"PSM_Hybrid_Cannon", 3, "PSM_Hybrid_Cannon_extra", 4f, false},
                {"PSM_drill_anchor_pod", 6, "PSM_drill_anchor_pod_split", 45f, false}};
        // The ship's velocity of (10, 0) is added to each piece, so speeds are checked against the
        // 100 speed along the piece's facing plus (10, 0).
        ship.velocity.set(10, 0);
        for (Object[] row : table) {
            engine.projectiles.clear();
            WeaponAPI weapon = weapon((String) row[0], 100);
            DamagingProjectileAPI original = shot(weapon, 90);
            new PSM_ShotgunEffect().onFire(original, weapon, engine);
            // The original shot stays in the projectiles list whether or not it is removed, so the
            // count is the extras plus 1. It is first because the list was cleared just before it
            // was spawned.
            assertEquals((int) row[1] + 1, engine.projectiles.size());
            for (DamagingProjectileAPI p : engine.projectiles.subList(1, engine.projectiles.size())) {
                assertEquals(row[2], p.projectileSpecId);
                assertEquals(new Vector2f(5, 5), p.location);
                assertEquals(90, p.facing, (float) row[3]);
                double a = Math.toRadians(p.facing);
                float speed = p.velocity.length()
                        / new Vector2f(100 * (float) Math.cos(a) + 10, 100 * (float) Math.sin(a)).length();
                // The revolve guns allow up to 10% variation in piece speed, while the others must
                // match exactly.
                assertEquals(1, speed, row[0].toString().startsWith("PSM_revolve") ? 0.1f : 1e-5f);
            }
            assertEquals(row[4], engine.removed.contains(original));
        }
        engine.projectiles.clear();
        WeaponAPI other = weapon("PSM_other", 100);
        new PSM_ShotgunEffect().onFire(shot(other, 0), other, engine);
        // A weapon id not in the table gets no extra projectiles.
        assertEquals(1, engine.projectiles.size());
    }

    @Test
    public void softShotPushesTheFiringShipAndWhatItHits() {
        PSM_SoftShotOnHitEffect effect = new PSM_SoftShotOnHitEffect();
        WeaponAPI weapon = weapon("PSM_softshot", 200);
        DamagingProjectileAPI shot = shot(weapon, 0);
        effect.onFire(shot, weapon, engine);
        // Firing at facing 0 pushes the firing ship back along -x, to (-1, 0).
        assertEquals(new Vector2f(-1, 0), ship.velocity);

        ShipAPI target = new ShipAPI(HullSize.DESTROYER);
        target.mass = 500;
        // A shield hit on the 500-mass target adds (2, 0) with no spin, and deals 200 kinetic
        // damage from the firing ship.
        effect.onHit(shot, target, new Vector2f(0, 10), true, null, engine);
        assertEquals(new Vector2f(2, 0), target.velocity);
        assertEquals(0, target.angularVelocity, 0f);
        assertEquals(200, engine.damage.get(0).amount, 0f);
        assertEquals(DamageType.KINETIC, engine.damage.get(0).type);
        assertEquals(ship, engine.damage.get(0).source);

        // A hull hit at (0, 10) adds another 2 of push and a spin of 4, but no damage entry.
        // Turned to face 180, the same hit brings the spin back to 0.
        effect.onHit(shot, target, new Vector2f(0, 10), false, null, engine);
        assertEquals(new Vector2f(4, 0), target.velocity);
        assertEquals(4, target.angularVelocity, 1e-4f);
        target.facing = 180;
        effect.onHit(shot, target, new Vector2f(0, 10), false, null, engine);
        assertEquals(0, target.angularVelocity, 1e-4f);

        ShipAPI module = new ShipAPI(HullSize.FRIGATE);
        module.parentStation = target;
        target.modules.add(module);
        module.mass = 500;
        // A hit on a module pushes its parent instead, by 1: from 6 after the unchecked third hit
        // to 7, half what the lone 500-mass hull took. The module itself does not move.
        effect.onHit(shot, module, new Vector2f(0, 10), true, null, engine);
        assertEquals(new Vector2f(7, 0), target.velocity);
        assertEquals(new Vector2f(), module.velocity);

        CombatEntityAPI asteroid = new CombatEntityAPI();
        effect.onHit(shot, asteroid, new Vector2f(0, 10), true, null, engine);
        assertEquals(new Vector2f(), asteroid.velocity);
        // A target that is not a ship is neither pushed nor damaged, so only the two shield hits
        // on ships left damage entries.
        assertEquals(2, engine.damage.size());
    }

    @Test
    public void helicopterWeaponTurnsEachInterval() {
        PSM_helicopter_weaponrotate effect = new PSM_helicopter_weaponrotate();
        WeaponAPI weapon = weapon("PSM_helicopter", 0);
        effect.advance(0.04f, engine, weapon);
        // One turn is 14.4 degrees. 0.04 s is enough for a step, a further 0.02 s is not, and 0.02
        // + 0.021 = 0.041 s is.
        assertEquals(14.4f, weapon.currAngle, 1e-4f);
        effect.advance(0.02f, engine, weapon);
        assertEquals(14.4f, weapon.currAngle, 1e-4f);
        effect.advance(0.021f, engine, weapon);
        assertEquals(28.8f, weapon.currAngle, 1e-4f);
    }

    @Test
    public void nukeBeamExplodesOncePerSourceShip() {
        BeamAPI beam = new BeamAPI();
        beam.source = ship;
        beam.from.set(30, 40);
        PSM_nukeEffect effect = new PSM_nukeEffect();
        effect.advance(0.1f, engine, beam);
        // A beam with width 0 makes no explosion.
        assertTrue(engine.explosions.isEmpty());
        beam.width = 10;
        effect.advance(0.1f, engine, beam);
        effect.advance(0.1f, engine, beam);
        // Two more frames plus a fresh effect instance still give a single explosion, because the
        // mark is kept in the source ship's custom data rather than in the effect.
        new PSM_nukeEffect().advance(0.1f, engine, beam);
        assertEquals(1, engine.explosions.size());
        CombatEngineAPI.Explosion explosion = engine.explosions.get(0);
        // The explosion has radius 200 and core radius 50, and it is centred on the beam's start
        // point (30, 40).
        assertEquals(200, explosion.spec.radius, 0f);
        assertEquals(50, explosion.spec.coreRadius, 0f);
        assertEquals(new Vector2f(30, 40), explosion.location);
        assertFalse(ship.customData.isEmpty());
    }
}
