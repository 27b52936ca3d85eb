// Stand-in for the host game's API, written from the mod's calls.
package com.fs.starfarer.api.campaign;

import com.fs.starfarer.api.fleet.FleetMemberAPI;

import java.util.ArrayList;
import java.util.List;

public class FleetDataAPI {

    public final List<FleetMemberAPI> members = new ArrayList<>();

    public List<FleetMemberAPI> getMembersListCopy() {
        return new ArrayList<>(members);
    }

    public void addFleetMember(FleetMemberAPI member) {
        members.add(member);
    }

    public void removeFleetMember(FleetMemberAPI member) {
        members.remove(member);
    }
}
