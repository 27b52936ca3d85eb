// Stand-in for the host game's API, written from the mod's calls.
package com.fs.starfarer.api.combat;

public class WeaponSlotAPI {

    private final String id;

    public WeaponSlotAPI(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }
}
