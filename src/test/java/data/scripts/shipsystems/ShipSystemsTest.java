/*
 * Tests the mod's ship system scripts against the stub combat classes. Before each test a fresh
 * engine is installed through Global with a cruiser as its player ship. Each test drives a
 * script's apply, unapply, getStatusData or isUsable directly, then reads the changed stat values
 * and what the engine recorded. The two helpers compare modified stat values with a 1e-5 tolerance
 * and check status lines in order, up to the first index that has none.
 */
package data.scripts.shipsystems;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.fs.starfarer.api.Global;
import com.fs.starfarer.api.combat.CombatEngineAPI;
import com.fs.starfarer.api.combat.MutableShipStatsAPI;
import com.fs.starfarer.api.combat.MutableStat;
import com.fs.starfarer.api.combat.ShipAPI;
import com.fs.starfarer.api.combat.ShipAPI.HullSize;
import com.fs.starfarer.api.combat.WeaponAPI;
import com.fs.starfarer.api.impl.combat.BaseShipSystemScript;
import com.fs.starfarer.api.impl.combat.BaseShipSystemScript.State;

import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;

public class ShipSystemsTest {

    /**
     * The engine is rebuilt in combat() before each test, so spawned fleets, explosions and player
     * status entries never carry over from one test to the next.
     */
    private CombatEngineAPI engine;
    private ShipAPI ship;
    /**
     * These are the cruiser's own stats, so a script applied to them changes exactly the values
     * the asserts read.
     */
    private MutableShipStatsAPI stats;

    /**
     * Global keeps the engine in a static field, so it must be replaced here on every run; the
     * player ship is set because Fire Control Command buffs that ship rather than the stats it is
     * given.
     */
    @Before
    public void combat() {
        engine = new CombatEngineAPI();
        Global.setCombatEngine(engine);
        ship = new ShipAPI(HullSize.CRUISER);
        stats = ship.stats;
        engine.playerShip = ship;
    }

    /**
     * Pairs values by index: expected must have at least as many entries as stats, and any extra
     * expected values are ignored.
     */
    private static void assertValues(float[] expected, MutableStat... stats) {
        for (int i = 0; i < stats.length; i++) assertEquals(expected[i], stats[i].getModifiedValue(), 1e-5f);
    }

    /**
     * Applies the system at the level and checks the touched stats, then unapplies it and checks
     * them back at 1.
     */
    private void assertAppliedThenCleared(BaseShipSystemScript system, float level, float[] applied,
            MutableStat... touched) {
        // Apply and unapply use the same id "sys"; the check after unapply assumes it removes the
        // modifiers under that id.
        system.apply(stats, "sys", State.ACTIVE, level);
        assertValues(applied, touched);
        system.unapply(stats, "sys");
        // Every touched stat starts at a base of 1, so a full clear must bring each one back to
        // exactly 1.
        for (MutableStat stat : touched) assertEquals(1, stat.getModifiedValue(), 1e-5f);
    }

    /**
     * Line i is the text of status index i, with " (penalty)" added when the entry is flagged as a
     * penalty.
     */
    private static void assertStatus(BaseShipSystemScript script, float level, String... lines) {
        for (int i = 0; i < lines.length; i++) {
            BaseShipSystemScript.StatusData data = script.getStatusData(i, State.ACTIVE, level);
            assertEquals(lines[i], data.text + (data.isPenalty ? " (penalty)" : ""));
        }
        // The index after the last expected line must give null, so this checks the exact number
        // of status lines and not just a prefix.
        assertNull(script.getStatusData(lines.length, State.ACTIVE, level));
    }

    @Test
    public void cannonManagementTradesRecoilForSpeedAndFlux() {
        PSM_CannonManagement system = new PSM_CannonManagement();
        // The level is 0.3, yet the changes are the full 1.25, 0.75, 1.5 and 0.8, so this script
        // does not scale them by the effect level.
        assertAppliedThenCleared(system, 0.3f, new float[] {1.25f, 0.75f, 1.5f, 1.5f, 0.8f},
                stats.projectileSpeedMult, stats.maxRecoilMult, stats.recoilPerShotMult, stats.recoilDecayMult,
                stats.ballisticWeaponFluxCostMod);
        // The status lines restate the same changes as percentages: 1.25 and 0.75 both show as
        // 25%, 1.5 shows as a 50% penalty and 0.8 as 20%.
        assertStatus(system, 1, PSM_CannonManagement.txt("PSM_CannonManagement1") + "25%",
                PSM_CannonManagement.txt("PSM_CannonManagement2") + "50% (penalty)",
                PSM_CannonManagement.txt("PSM_CannonManagement3") + "25%",
                PSM_CannonManagement.txt("PSM_CannonManagement4") + "20%");
    }

    /**
     * Builds a dead destroyer hulk at (x, 0) drifting at (3, 4) and makes it the cruiser's target.
     * Its fleet member id is "wreck" plus x, e.g. "wreck500.0", and owner 1 is the side whose
     * fleet manager later receives the wings.
     */
    private ShipAPI wreck(float x, float mass, float minCrew) {
        ShipAPI wreck = new ShipAPI(HullSize.DESTROYER);
        wreck.hulk = true;
        wreck.alive = false;
        wreck.mass = mass;
        wreck.hullSpec.minCrew = minCrew;
        wreck.fleetMemberId = "wreck" + x;
        wreck.location.set(x, 0);
        wreck.velocity.set(3, 4);
        ship.shipTarget = wreck;
        ship.originalOwner = 1;
        return wreck;
    }

    @Test
    public void fighterSpawnerPullsAFarWreckThenTurnsItIntoWingsOnce() {
        PSM_FighterSpawner system = new PSM_FighterSpawner();
        ShipAPI wreck = wreck(500, 250, 10);
        system.apply(stats, "fs", State.ACTIVE, 1);
        // At x = 500 one apply only drags the wreck: velocity x drops from 3 to 3 - 50/250 = 2.8,
        // so the pull shrinks as the 250 mass grows. Nothing is spawned and nothing explodes.
        assertEquals(3 - 50f / 250f, wreck.velocity.x, 1e-5f);
        assertTrue(engine.fleetManagers.isEmpty() && engine.explosions.isEmpty());

        // Moving the wreck does not change its id, so the mark checked below is still stored under
        // "wreck500.0".
        wreck.location.set(200, 0);
        system.apply(stats, "fs", State.ACTIVE, 1);
        system.apply(stats, "fs", State.ACTIVE, 1);
        // After the two applies at x = 200 there are three wings in all, the wreck is stopped
        // dead, there are two explosions, and the wreck is marked as spawned in the cruiser's
        // custom data.
        assertEquals(3, engine.getFleetManager(1).spawned.size());
        assertEquals("PSM_P_corefighter_wing", engine.getFleetManager(1).spawned.get(0).id);
        assertEquals(0, wreck.velocity.length(), 0f);
        assertEquals(2, engine.explosions.size());
        assertEquals("PSM_spawned", ship.customData.get("wreck500.0"));

        // None of these targets spawns anything: a hulk with a minimum crew of 0, a living
        // frigate, and no target at all.
        for (ShipAPI nothing : new ShipAPI[] {wreck(100, 300, 0), new ShipAPI(HullSize.FRIGATE), null}) {
            ship.shipTarget = nothing;
            system.apply(stats, "fs", State.ACTIVE, 1);
        }
        assertEquals(3, engine.getFleetManager(1).spawned.size());
        assertEquals(2, engine.explosions.size());
    }

    @Test
    public void fireControlCommandBuffsThePlayerShip() {
        PSM_FireControlCommand system = new PSM_FireControlCommand();
        MutableShipStatsAPI other = new ShipAPI(HullSize.FRIGATE).stats;
        MutableStat[] touched = {stats.ballisticWeaponDamageMult, stats.damageToTargetShieldsMult,
                stats.damageToTargetEnginesMult, stats.damageToTargetWeaponsMult};
        // The stats passed in belong to another ship, but the player cruiser is the one that gains
        // the 2x damage and the 0.5 multiplier on shields. The passed ship stays at 1.
        system.apply(other, "fcc", State.ACTIVE, 1);
        assertValues(new float[] {2, 0.5f, 2, 2}, touched);
        assertEquals(1, other.ballisticWeaponDamageMult.getModifiedValue(), 0f);
        assertEquals(2, engine.playerStatus.size());
        // A second apply leaves two player status entries, so repeated frames do not pile up more.
        system.apply(other, "fcc", State.ACTIVE, 1);
        assertEquals(2, engine.playerStatus.size());
        system.unapply(other, "fcc");
        assertValues(new float[] {1, 1, 1, 1}, touched);
        // After unapply the "fcc" entry is still in the map, set to 1 rather than removed, which
        // is why the values read 1.
        assertEquals(Float.valueOf(1), stats.damageToTargetShieldsMult.mults.get("fcc"));
        assertStatus(system, 1, PSM_FireControlCommand.txt("PSM_FireControlCommand0"));
    }

    @Test
    public void targetParsingScalesWithTheEffectLevel() {
        PSM_TargetParsingStats system = new PSM_TargetParsingStats();
        // At level 0.5 the shield multiplier is 0.75 and the other three are 1.5, so these changes
        // follow the effect level.
        assertAppliedThenCleared(system, 0.5f, new float[] {0.75f, 1.5f, 1.5f, 1.5f},
                stats.damageToTargetShieldsMult, stats.damageToTargetEnginesMult, stats.damageToTargetWeaponsMult,
                stats.ballisticWeaponDamageMult);
        // A level of 0.256 shows as +25 in both lines, so the percentage is cut to a whole number
        // rather than rounded up to 26.
        assertStatus(system, 0.256f, "+25" + PSM_TargetParsingStats.txt("PSM_TargetParsingStats1"),
                "+25" + PSM_TargetParsingStats.txt("PSM_TargetParsingStats2"));
    }

    @Test
    public void burstShootingMultipliesFireRateAndRecoil() {
        PSM_burstshooting system = new PSM_burstshooting();
        // At level 0.5 the rate of fire is 3x, flux cost is 0 and each recoil stat is 5x, so these
        // are full values that do not scale with the level.
        assertAppliedThenCleared(system, 0.5f, new float[] {3, 0, 5, 5, 5}, stats.ballisticRoFMult,
                stats.ballisticWeaponFluxCostMod, stats.maxRecoilMult, stats.recoilPerShotMult,
                stats.recoilDecayMult);
        // The percentages are the changes from 1: 3x shows as 200%, a flux cost of 0 as 100%, and
        // 5x recoil as a 400% penalty.
        assertStatus(system, 0.5f, PSM_burstshooting.txt("PSM_burstshooting1") + "200%",
                PSM_burstshooting.txt("PSM_burstshooting2") + "100%",
                PSM_burstshooting.txt("PSM_burstshooting3") + "400% (penalty)");
    }

    @Test
    public void pusherPlatesPushOnlyWhileActive() {
        PSM_pusher1 system = new PSM_pusher1();
        system.apply(stats, "push", State.ACTIVE, 1);
        // With no weapon tagged "pusherplate" on the ship, applying adds no flat speed at all.
        assertTrue(stats.maxSpeed.flats.isEmpty());

        WeaponAPI plate = new WeaponAPI("PSM_plate", "WS1");
        plate.spec.tags.add("pusherplate");
        WeaponAPI gun = new WeaponAPI("PSM_gun", "WS2");
        ship.weapons.addAll(Arrays.asList(plate, gun));
        // Only the tagged plate's animation plays. At level 0.5 the flat bonuses are +50 speed and
        // +500 acceleration on the base of 1.
        system.apply(stats, "push", State.ACTIVE, 0.5f);
        assertTrue(plate.animation.playing);
        assertFalse(gun.animation.playing);
        assertValues(new float[] {51, 501}, stats.maxSpeed, stats.acceleration);
        // In the OUT state the plate stops and the bonuses are taken off, even though the level is
        // still above zero.
        system.apply(stats, "push", State.OUT, 0.4f);
        assertFalse(plate.animation.playing);
        assertValues(new float[] {1, 1}, stats.maxSpeed, stats.acceleration);
        system.apply(stats, "push", State.ACTIVE, 1);
        system.unapply(stats, "push");
        assertValues(new float[] {1, 1}, stats.maxSpeed, stats.acceleration);

        // isUsable needs only the ship, so null is fine for the first argument. Either flaming out
        // or being flamed out makes the system unusable.
        assertTrue(system.isUsable(null, ship));
        ship.engineController.flamingOut = true;
        assertFalse(system.isUsable(null, ship));
        ship.engineController.flamingOut = false;
        ship.engineController.flamedOut = true;
        assertFalse(system.isUsable(null, ship));
    }
}
