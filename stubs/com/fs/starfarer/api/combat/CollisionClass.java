// Stand-in for the host game's API, written from the mod's calls.
package com.fs.starfarer.api.combat;

public enum CollisionClass {
    PROJECTILE_NO_FF
}
