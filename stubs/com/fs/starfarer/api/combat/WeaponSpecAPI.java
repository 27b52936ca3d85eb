// Stand-in for the host game's API, written from the mod's calls.
package com.fs.starfarer.api.combat;

import java.util.HashSet;
import java.util.Set;

public class WeaponSpecAPI {

    private final String weaponId;
    public final Set<String> tags = new HashSet<>();

    public WeaponSpecAPI(String weaponId) {
        this.weaponId = weaponId;
    }

    public String getWeaponId() {
        return weaponId;
    }

    public boolean hasTag(String tag) {
        return tags.contains(tag);
    }
}
