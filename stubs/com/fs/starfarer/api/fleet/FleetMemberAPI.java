// Stand-in for the host game's API, written from the mod's calls.
package com.fs.starfarer.api.fleet;

/**
 * A ship of a variant; its hull id is the variant id up to the last underscore, as the game's
 * variant ids are named (buffalo2_FS is a buffalo2).
 */
public class FleetMemberAPI {

    public final FleetMemberType type;
    public final String variantId;
    public String shipName;
    public boolean flagship;

    public FleetMemberAPI(FleetMemberType type, String variantId) {
        this.type = type;
        this.variantId = variantId;
    }

    public String getHullId() {
        int end = variantId.lastIndexOf('_');
        return end < 0 ? variantId : variantId.substring(0, end);
    }
}
