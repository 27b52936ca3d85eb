// Stand-in for the host game's API, written from the mod's calls.
package com.fs.starfarer.api.combat;

import com.fs.starfarer.api.combat.listeners.AdvanceableListener;

import java.util.ArrayList;
import java.util.List;

public class ShipAPI extends CombatEntityAPI {

    public enum HullSize {
        FIGHTER,
        FRIGATE,
        DESTROYER,
        CRUISER,
        CAPITAL_SHIP
    }

    public final HullSize hullSize;
    public final ShipVariantAPI variant = new ShipVariantAPI();
    public final MutableShipStatsAPI stats = new MutableShipStatsAPI(this, variant);
    public final ShipHullSpecAPI hullSpec = new ShipHullSpecAPI();
    public final ShipEngineControllerAPI engineController = new ShipEngineControllerAPI();
    public final List<WeaponAPI> weapons = new ArrayList<>();
    public final List<Object> listeners = new ArrayList<>();
    public final List<ShipAPI> modules = new ArrayList<>();
    /**
     * These two are set independently here; in the game a hulk is never alive.
     */
    public boolean alive = true, hulk;
    public int originalOwner;
    public String fleetMemberId;
    public ShipAPI shipTarget, parentStation;

    public ShipAPI(HullSize hullSize) {
        this.hullSize = hullSize;
    }

    /**
     * The host's frame: each advanceable listener is called, over a copy since one may remove
     * itself.
     */
    public void advance(float amount) {
        for (Object listener : new ArrayList<>(listeners)) {
            if (listener instanceof AdvanceableListener) ((AdvanceableListener) listener).advance(amount);
        }
    }

    public HullSize getHullSize() {
        return hullSize;
    }

    public ShipVariantAPI getVariant() {
        return variant;
    }

    public MutableShipStatsAPI getMutableStats() {
        return stats;
    }

    public ShipHullSpecAPI getHullSpec() {
        return hullSpec;
    }

    public ShipEngineControllerAPI getEngineController() {
        return engineController;
    }

    public List<WeaponAPI> getAllWeapons() {
        return weapons;
    }

    public boolean isAlive() {
        return alive;
    }

    public boolean isHulk() {
        return hulk;
    }

    public int getOriginalOwner() {
        return originalOwner;
    }

    public String getFleetMemberId() {
        return fleetMemberId;
    }

    public ShipAPI getShipTarget() {
        return shipTarget;
    }

    public boolean isStationModule() {
        return parentStation != null;
    }

    public ShipAPI getParentStation() {
        return parentStation;
    }

    public float getMassWithModules() {
        float total = mass;
        for (ShipAPI module : modules) {
            total += module.mass;
        }
        return total;
    }

    public void addListener(Object listener) {
        listeners.add(listener);
    }

    public void removeListener(Object listener) {
        listeners.remove(listener);
    }

    public boolean hasListenerOfClass(Class<?> c) {
        return !getListeners(c).isEmpty();
    }

    public <T> List<T> getListeners(Class<T> c) {
        List<T> found = new ArrayList<>();
        for (Object listener : listeners) {
            if (c.isInstance(listener)) found.add(c.cast(listener));
        }
        return found;
    }
}
