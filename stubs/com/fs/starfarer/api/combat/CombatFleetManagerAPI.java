// Stand-in for the host game's API, written from the mod's calls.
package com.fs.starfarer.api.combat;

import java.util.ArrayList;
import java.util.List;

import org.lwjgl.util.vector.Vector2f;

/**
 * One side's fleet manager; keeps each ship or wing it spawned.
 */
public class CombatFleetManagerAPI {

    public static class Spawned {
        public final String id;
        public final Vector2f location;
        public final float facing;

        Spawned(String id, Vector2f location, float facing) {
            this.id = id;
            this.location = location;
            this.facing = facing;
        }
    }

    public final List<Spawned> spawned = new ArrayList<>();

    public void spawnShipOrWing(String specId, Vector2f location, float facing) {
        // Only records it; the game spawns the ship and returns it.
        spawned.add(new Spawned(specId, new Vector2f(location), facing));
    }
}
