// Stand-in for the host game's API, written from the mod's calls.
package com.fs.starfarer.api.impl.campaign.terrain;

import java.util.ArrayList;
import java.util.List;

/**
 * Hyperspace's nebula; keeps each arc cleared as {x, y, inner, outer, start, end, amount}.
 */
public class HyperspaceTerrainPlugin {

    public static final float TILE_SIZE = 200f;

    public final List<float[]> clearedArcs = new ArrayList<>();

    public float getTileSize() {
        return TILE_SIZE;
    }
}
