/*
 * Checks the content built when a new game starts: the Prasritia system with its planets, belts,
 * rings, stable objects and jump point, the relations of the mod's faction, and the hyperspace
 * nebula cleared around each system. Each test installs a new SectorAPI in Global, because
 * onNewGame takes no argument and builds into whatever sector Global returns.
 */
package data.scripts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.fs.starfarer.api.Global;
import com.fs.starfarer.api.campaign.JumpPointAPI;
import com.fs.starfarer.api.campaign.PlanetAPI;
import com.fs.starfarer.api.campaign.SectorAPI;
import com.fs.starfarer.api.campaign.SectorEntityToken;
import com.fs.starfarer.api.campaign.StarSystemAPI;

import java.awt.Color;
import java.util.List;

import org.junit.Before;
import org.junit.Test;

public class PSMModPluginTest {

    private SectorAPI sector;

    @Before
    public void freshSector() {
        sector = new SectorAPI();
        Global.setSector(sector);
    }

    /**
     * Prefix match, so every "rings_..." type counts toward one total.
     */
    private static long count(StarSystemAPI system, String typePrefix) {
        return system.entities.stream().filter(e -> e.type.startsWith(typePrefix)).count();
    }

    /**
     * Returns the first entity of exactly this type; get() throws when there is none, which fails
     * the test.
     */
    private static SectorEntityToken ofType(StarSystemAPI system, String type) {
        return system.entities.stream().filter(e -> e.type.equals(type)).findFirst().get();
    }

    /**
     * Zero tolerance, so the generator must set these orbit values exactly.
     */
    private static void assertOrbit(SectorEntityToken e, SectorEntityToken focus, float angle, float radius,
            float days) {
        assertSame(focus, e.orbitFocus);
        assertEquals(angle, e.orbitAngle, 0f);
        assertEquals(radius, e.orbitRadius, 0f);
        assertEquals(days, e.orbitDays, 0f);
    }

    @Test
    public void newGameGeneratesPrasritiaAndTheFactionRelations() {
        new PSMModPlugin().onNewGame();

        StarSystemAPI system = sector.getStarSystem("Prasritia");
        PlanetAPI star = (PlanetAPI) system.getEntityById("Prasritia");
        assertEquals("star_white", star.type);
        assertOrbit(system.getEntityById("Koom"), star, 0, 2870, 90);
        assertOrbit(system.getEntityById("Prasrity"), star, 90, 5200, 225);
        assertOrbit(system.getEntityById("Spaceshark"), star, 180, 6700, 360);
        assertOrbit(system.getEntityById("morn"), star, 90, 14600, 290);
        assertEquals("Morn", system.getEntityById("morn").name);
        // Rhaa and Wass orbit Astac, not the star, at small radii and short periods.
        SectorEntityToken astac = system.getEntityById("Astac");
        assertOrbit(astac, star, 90, 9800, 390);
        assertOrbit(system.getEntityById("Rhaa"), astac, 20, 500, 12);
        assertOrbit(system.getEntityById("Wass"), astac, 40, 620, 16);
        assertEquals(2, count(system, "asteroid_belt"));
        assertEquals(6, count(system, "rings_"));

        // The jump point shares Prasrity's orbit, radius 5200 over 225 days, at angle 30 against
        // the planet's 90, and names Prasrity as its related planet; the relay rides the same
        // orbit at 150.
        JumpPointAPI jump = (JumpPointAPI) system.getEntityById("Prasritia_jump");
        assertOrbit(jump, star, 30, 5200, 225);
        assertSame(system.getEntityById("Prasrity"), jump.relatedPlanet);
        assertOrbit(system.getEntityById("Prasrity_relay"), star, 150, 5200, 225);
        assertOrbit(system.getEntityById("Prasritia_gate"), star, 240, 6700, 360);
        // Gate and nav buoy share Spaceshark's orbit at 6700; the buoy and sensor array are looked
        // up by type rather than id.
        assertOrbit(ofType(system, "nav_buoy"), star, 120, 6700, 360);
        assertOrbit(ofType(system, "sensor_array"), star, 60, 2870, 90);
        assertEquals("Prasrity_Scrap_Master", ofType(system, "sensor_array").factionId);

        // Random generation adds one or two planets between 11200 and 14600, so either count
        // passes.
        long random = system.entities.stream().filter(e -> e instanceof PlanetAPI && e.orbitRadius >= 11200
                && e.orbitRadius < 14600).count();
        assertTrue(random == 1 || random == 2);
        assertTrue(sector.hyperspace.entities.stream()
                .anyMatch(e -> e instanceof JumpPointAPI && ((JumpPointAPI) e).destination == jump));

        PlanetAPI koom = (PlanetAPI) system.getEntityById("Koom");
        assertEquals(new Color(255, 190, 10, 100), koom.appliedSpec.glowColor);
        assertEquals(0.14f, ((PlanetAPI) system.getEntityById("Spaceshark")).appliedSpec.atmosphereThickness, 0f);

        assertEquals(-0.5f, sector.getFaction("Prasrity_Scrap_Master").relations.get("pirates"), 0f);
        assertEquals(-0.5f, sector.getFaction("Prasrity_Scrap_Master").relations.get("luddic_path"), 0f);
        assertEquals(0.1f, sector.getFaction("Prasrity_Scrap_Master").relations.get("tritachyon"), 0f);
    }

    /**
     * Clearing covers systems already in the sector, not only Prasritia; each system yields two
     * arcs, so Earlier plus Prasritia give four.
     */
    @Test
    public void nebulaIsClearedAroundEverySystemInTheSector() {
        StarSystemAPI earlier = sector.createStarSystem("Earlier");
        earlier.location.set(1000, 2000);
        earlier.addPlanet("earlier_1", earlier.initStar("earlier", "star_red", 300, 500, 1, 1, 1), "One",
                "barren", 0, 100, 3000, 100);

        new PSMModPlugin().onNewGame();

        List<float[]> arcs = sector.hyperspaceTerrain.getPlugin().clearedArcs;
        assertEquals(4, arcs.size());
        float tile = sector.hyperspaceTerrain.getPlugin().getTileSize();
        // Indexes 0 and 1 hold the system location and 3 the radius; Earlier's outermost orbit is
        // 3000, so its inner arc reaches 3000 plus half a tile with 1 at index 6, and its outer
        // arc a full tile with 0.25.
        assertEquals(1000, arcs.get(0)[0], 0f);
        assertEquals(2000, arcs.get(0)[1], 0f);
        assertEquals(3000 + tile / 2, arcs.get(0)[3], 0f);
        assertEquals(1f, arcs.get(0)[6], 0f);
        assertEquals(3000 + tile, arcs.get(1)[3], 0f);
        assertEquals(0.25f, arcs.get(1)[6], 0f);
        // Prasritia's arcs come after Earlier's and use its own hyperspace radius the same way.
        float prasritia = sector.getStarSystem("Prasritia").getMaxRadiusInHyperspace();
        assertEquals(prasritia + tile / 2, arcs.get(2)[3], 0f);
        assertEquals(0.25f, arcs.get(3)[6], 0f);
    }
}
