// Stand-in for the host game's API, written from the mod's calls.
package com.fs.starfarer.api;

import com.fs.starfarer.api.campaign.JumpPointAPI;
import com.fs.starfarer.api.fleet.FleetMemberAPI;
import com.fs.starfarer.api.fleet.FleetMemberType;

public class FactoryAPI {

    public JumpPointAPI createJumpPoint(String id, String name) {
        return new JumpPointAPI(id, name);
    }

    public FleetMemberAPI createFleetMember(FleetMemberType type, String variantId) {
        return new FleetMemberAPI(type, variantId);
    }
}
