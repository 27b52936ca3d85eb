/*
 * Lays out a hand-built star system: a white star with planets, moons, asteroid belts, ring bands
 * and faction-owned stations on fixed circular orbits, then adds procedural bodies and hyperspace
 * jump points. Display names for several entities come from the "Systems" settings strings through
 * txt. Several stations share a planet's orbit radius and period, so each keeps a fixed angle to
 * that planet. The last step clears hyperspace nebula around every system already in the sector,
 * so it relies on the other systems having been created before this runs.
 */
package data.scripts.world.systems;

import com.fs.starfarer.api.Global;
import com.fs.starfarer.api.campaign.JumpPointAPI;
import com.fs.starfarer.api.campaign.PlanetAPI;
import com.fs.starfarer.api.campaign.SectorAPI;
import com.fs.starfarer.api.campaign.SectorEntityToken;
import com.fs.starfarer.api.campaign.StarSystemAPI;
import com.fs.starfarer.api.impl.campaign.procgen.NebulaEditor;
import com.fs.starfarer.api.impl.campaign.procgen.StarAge;
import com.fs.starfarer.api.impl.campaign.procgen.StarSystemGenerator;
import com.fs.starfarer.api.impl.campaign.terrain.HyperspaceTerrainPlugin;
import com.fs.starfarer.api.util.Misc;

import java.awt.Color;

public class Prasritia {
    //指定 今后用 txt()直接获取Systems的内容
    public static String txt(String id) {
        // Returns the string stored under id in the "Systems" category of the game settings.
        return Global.getSettings().getString("Systems", id);
    }

    /**
     * Order matters: each body is created before anything that orbits or references it, and the
     * procedural and jump-point steps come after the hand-placed layout.
     */
    public void generate(SectorAPI sector) {
        StarSystemAPI system = sector.createStarSystem("Prasritia");
        system.setBackgroundTextureFilename("graphics/backgrounds/background2.jpg");
        //中心恒星
        PlanetAPI Prasritia_star = system.initStar("Prasritia", "star_white", 500f, 150, 4f, 0.5f, 1.5f);

        //蓝白色光源
        system.setLightColor(new Color(200, 230, 255));

        PlanetAPI Koom = system.addPlanet("Koom", Prasritia_star, "Koom", "toxic",
                0, 160, 2870, 90);
        Koom.getSpec().setGlowTexture(Global.getSettings().getSpriteName("hab_glows", "banded"));
        //橙色光

        Koom.getSpec().setGlowColor(new Color(255, 190, 10,100));
        Koom.getSpec().setUseReverseLightForGlow(true);
        Koom.getSpec().setPlanetColor(new Color(255, 235, 170, 255));
        // Each planet applies its spec edits here, after its last spec setter.
        Koom.applySpecChanges();
        // The sensor array uses Koom's orbit (radius 2870, period 90) but starts at angle 60, so
        // it stays 60 degrees ahead of Koom at angle 0.
        SectorEntityToken array1 = system.addCustomEntity(null, null, "sensor_array", "Prasrity_Scrap_Master");
        array1.setCircularOrbitPointingDown(Prasritia_star, 60f, 2870f, 90f);

        // 90 asteroids in a belt at radius 3750 with width 500, with orbit periods between 100 and
        // 120.
        system.addAsteroidBelt(Prasritia_star, 90, 3750, 500, 100, 120, "asteroid_belt", txt("PSM_Asteroid_Belt_Til"));

        // The dust and asteroid bands at radii 3600 and 3720 sit just inside the belt's 3750
        // radius, and they pass null as their terrain id.
        system.addRingBand(Prasritia_star, "misc", "rings_dust0", 256f, 0, Color.white, 256f, 3600, 105f, null, null);
        system.addRingBand(Prasritia_star, "misc", "rings_asteroids0", 256f, 0, Color.white, 256f, 3720, 115f, null, null);

        PlanetAPI Prasrity = system.addPlanet("Prasrity", Prasritia_star, "Prasrity", "barren-desert",
                90f, 170, 5200, 225);
        Prasrity.getSpec().setGlowTexture(Global.getSettings().getSpriteName("hab_glows", "sindria"));
        Prasrity.getSpec().setGlowColor(new Color(255, 160, 30, 255));
        Prasrity.getSpec().setUseReverseLightForGlow(true);
        Prasrity.getSpec().setPitch(-15f);
        Prasrity.getSpec().setTilt(20f);
        Prasrity.applySpecChanges();
        Prasrity.setCustomDescriptionId("planet_Prasrity");

        JumpPointAPI jumpPoint1 = Global.getFactory().createJumpPoint("Prasritia_jump", txt("PSM_Prasritia_Jump"));
        // Matches Prasrity's radius and period (5200, 225) but starts at angle 30, so it trails
        // the planet at 90 by 60 degrees; the relay at 150 leads it by 60.
        jumpPoint1.setCircularOrbit(system.getEntityById("Prasritia"), 30, 5200, 225);
        jumpPoint1.setRelatedPlanet(Prasrity);
        system.addEntity(jumpPoint1);

        SectorEntityToken Prasrity_relay = system.addCustomEntity("Prasrity_relay", txt("PSM_Prasrity_Relay"), "comm_relay", "Prasrity_Scrap_Master");
        Prasrity_relay.setCircularOrbitPointingDown(Prasritia_star, 150f, 5200f, 225f);

        PlanetAPI Spaceshark = system.addPlanet("Spaceshark", Prasritia_star, "Spaceshark", "barren2",
                180, 140, 6700, 360);
        Spaceshark.getSpec().setGlowTexture(Global.getSettings().getSpriteName("hab_glows", "banded"));
        Spaceshark.getSpec().setGlowColor(new Color(250, 220, 210, 45));
        Spaceshark.getSpec().setUseReverseLightForGlow(true);
        Spaceshark.getSpec().setPitch(20f);
        Spaceshark.getSpec().setTilt(30f);
        Spaceshark.getSpec().setPlanetColor(new Color(220, 245, 255, 255));
        Spaceshark.getSpec().setAtmosphereThicknessMin(16f);
        Spaceshark.getSpec().setAtmosphereThickness(0.14f);
        Spaceshark.getSpec().setAtmosphereColor(new Color(230, 245, 255, 30));
        Spaceshark.applySpecChanges();
        Spaceshark.setCustomDescriptionId("planet_Spaceshark");

        SectorEntityToken gate = system.addCustomEntity("Prasritia_gate", "Prasritia 之门",
                "inactive_gate", null);
        // The gate at 240, the nav buoy at 120 and Spaceshark at 180 all use radius 6700 and
        // period 360, so they stay 60 degrees apart; the gate has no faction.
        gate.setCircularOrbit(Prasritia_star, 240, 6700, 360);

        SectorEntityToken Spaceshark_stable = system.addCustomEntity(null, txt("PSM_Nav_Buoy_Spaceshark"), "nav_buoy", "Prasrity_Scrap_Master");
        Spaceshark_stable.setCircularOrbitPointingDown(Prasritia_star, 120f, 6700f, 360f);

        //Morn 大冰气星
        PlanetAPI morn = system.addPlanet("morn", Prasritia_star, "Morn", "ice_giant",
                90, 220, 14600, 290);
        morn.getSpec().setGlowTexture(Global.getSettings().getSpriteName("hab_glows", "banded"));
        morn.getSpec().setGlowColor(new Color(235, 250, 150, 45));
        morn.getSpec().setUseReverseLightForGlow(true);
        morn.getSpec().setPitch(-5f);
        morn.getSpec().setTilt(20f);
        morn.getSpec().setPlanetColor(new Color(255, 185, 165, 255));
        morn.applySpecChanges();

        // The second belt at 7650, with periods 150 to 300, lies between Spaceshark at 6700 and
        // Astac at 9800; its two bands at 7750 and 7870 use different band indexes and tints of
        // the same ice texture.
        system.addAsteroidBelt(Prasritia_star, 90, 7650, 500, 150, 300, "asteroid_belt", txt("PSM_Asteroid_Belt_Garmund"));

        system.addRingBand(Prasritia_star, "misc", "rings_ice0", 256f, 2, Color.white, 256f, 7750, 385f, null, null);
        system.addRingBand(Prasritia_star, "misc", "rings_ice0", 256f, 1, new Color(230, 240, 255, 255), 256f, 7870, 395f, null, null);

        //Astac 大冰气星
        PlanetAPI Astac = system.addPlanet("Astac", Prasritia_star, "Astac", "ice_giant",
                90, 240, 9800, 390);
        Astac.getSpec().setGlowTexture(Global.getSettings().getSpriteName("hab_glows", "banded"));
        Astac.getSpec().setGlowColor(new Color(235, 250, 150, 45));
        Astac.getSpec().setUseReverseLightForGlow(true);
        Astac.getSpec().setPitch(-5f);
        Astac.getSpec().setTilt(20f);
        Astac.getSpec().setPlanetColor(new Color(255, 185, 165, 255));
        Astac.applySpecChanges();

        // Rhaa and Wass orbit Astac, not the star, at 500 and 620 with short periods of 12 and 16,
        // clear of Astac's radius of 240.
        system.addPlanet("Rhaa", Astac, "Rhaa", "toxic_cold",
                20, 50, 500, 12);

        PlanetAPI Wass = system.addPlanet("Wass", Astac, "Wass", "barren-bombarded",
                40, 30, 620, 16);
        Wass.setCustomDescriptionId("planet_Wass");

        //Astac 的环
        system.addRingBand(Astac, "misc", "rings_ice0", 256f, 3, Color.white, 256f, 850, 30f, "ring", null);
        // Astac's bands at 850 and 975 lie beyond both moons, and unlike the star's bands they
        // pass "ring" as their terrain id.
        system.addRingBand(Astac, "misc", "rings_dust0", 256f, 2, Color.white, 256f, 975, 33f, "ring", null);

        // Procedural bodies start from radius 11200, in the gap between Astac at 9800 and Morn at
        // 14600; the 1 and 2 arguments bound how many are added.
        StarSystemGenerator.addOrbitingEntities(system, Prasritia_star, StarAge.AVERAGE,
                1, 2, 11200, 6, true, false);
        // Runs after every hand-placed and procedural body is already in the system.
        system.autogenerateHyperspaceJumpPoints(true, true);

        //要制作所有星球系的中间一个不会出现星云的地方，于是需要在所有 星球系都继承了默认类后应用代码
        HyperspaceTerrainPlugin plugin = (HyperspaceTerrainPlugin) Misc.getHyperspaceTerrain().getPlugin();
        NebulaEditor editor = new NebulaEditor(plugin);
        // The clearing margin is one hyperspace tile.
        float minRadius = plugin.getTileSize() * 1.0f;
        // Covers every system in the sector, not only Prasritia.
        for (StarSystemAPI curr : sector.getStarSystems()) {
            float radius = curr.getMaxRadiusInHyperspace();
            // The first pass clears a full circle out to the system's hyperspace radius plus half
            // a tile; with radius 1000 and tile size 200, it clears out to 1100.
            editor.clearArc(curr.getLocation().x, curr.getLocation().y, 0, radius + minRadius * 0.5f, 0, 360f);
            // The second pass reaches one full tile beyond the radius (1200 in that example) and
            // passes an extra 0.25, so the outer half-tile ring is handled differently from the
            // inner core.
            editor.clearArc(curr.getLocation().x, curr.getLocation().y, 0, radius + minRadius, 0, 360f, 0.25f);
        }
    }
}
