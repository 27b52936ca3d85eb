// Stand-in for the host game's API, written from the mod's calls.
package com.fs.starfarer.api;

import com.fs.starfarer.api.campaign.SectorAPI;
import com.fs.starfarer.api.combat.CombatEngineAPI;

public class Global {

    private static final SettingsAPI settings = new SettingsAPI();
    private static final FactoryAPI factory = new FactoryAPI();
    private static SectorAPI sector;
    private static CombatEngineAPI combatEngine;

    public static SettingsAPI getSettings() {
        return settings;
    }

    public static FactoryAPI getFactory() {
        return factory;
    }

    public static SectorAPI getSector() {
        return sector;
    }

    public static void setSector(SectorAPI newSector) {
        sector = newSector;
    }

    public static CombatEngineAPI getCombatEngine() {
        return combatEngine;
    }

    public static void setCombatEngine(CombatEngineAPI engine) {
        combatEngine = engine;
    }
}
