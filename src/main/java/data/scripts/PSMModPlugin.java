package data.scripts;

import com.fs.starfarer.api.BaseModPlugin;
import com.fs.starfarer.api.Global;

import data.scripts.world.PSMGen;

/**
 * The mod's entry point: builds its part of the sector when a new game starts.
 */
public class PSMModPlugin extends BaseModPlugin {

    @Override
    public void onNewGame() {
        // Reads the sector through Global, so the sector must already be set there when a new game
        // starts.
        new PSMGen().generate(Global.getSector());
    }
}
