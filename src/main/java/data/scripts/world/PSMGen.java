/*
 * Builds the Prasritia star system into the sector first, then sets the standing of the
 * "Prasrity_Scrap_Master" faction toward the pirates, luddic_path and tritachyon factions by id.
 */
package data.scripts.world;

import com.fs.starfarer.api.campaign.FactionAPI;
import com.fs.starfarer.api.campaign.SectorAPI;
import com.fs.starfarer.api.campaign.SectorGeneratorPlugin;

import data.scripts.world.systems.Prasritia;

public class PSMGen implements SectorGeneratorPlugin {

    public void generate(SectorAPI sector) {
        new Prasritia().generate(sector);

        FactionAPI PSM = sector.getFaction("Prasrity_Scrap_Master");
        PSM.setRelationship("pirates", -.5f);
        PSM.setRelationship("luddic_path", -.5f);
        PSM.setRelationship("tritachyon", .1f);
    }
}
