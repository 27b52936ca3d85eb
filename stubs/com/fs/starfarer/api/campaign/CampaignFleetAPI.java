// Stand-in for the host game's API, written from the mod's calls.
package com.fs.starfarer.api.campaign;

import java.util.LinkedHashSet;
import java.util.Set;

/**
 * The player fleet, or a fleet that a mission trigger spawned with its settings and flags.
 */
public class CampaignFleetAPI extends SectorEntityToken {

    public final FleetDataAPI fleetData = new FleetDataAPI();
    public Object size, quality;
    public int[] doctrineComp;
    public SectorEntityToken patrolTarget;
    public String defeatTrigger;
    public final Set<String> flags = new LinkedHashSet<>();

    public CampaignFleetAPI(String factionId, String fleetType) {
        super(null, fleetType, "fleet");
        this.factionId = factionId;
    }

    public FleetDataAPI getFleetData() {
        return fleetData;
    }
}
