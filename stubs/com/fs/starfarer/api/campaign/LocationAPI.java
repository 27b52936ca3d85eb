// Stand-in for the host game's API, written from the mod's calls.
package com.fs.starfarer.api.campaign;

import com.fs.starfarer.api.Global;

import java.util.ArrayList;
import java.util.List;

public class LocationAPI {

    public final List<SectorEntityToken> entities = new ArrayList<>();

    public void addEntity(SectorEntityToken entity) {
        entity.containingLocation = this;
        entities.add(entity);
    }

    public SectorEntityToken getEntityById(String id) {
        for (SectorEntityToken entity : entities) {
            if (id != null && id.equals(entity.id)) return entity;
        }
        return null;
    }

    public boolean isCurrentLocation() {
        return Global.getSector().getPlayerFleet().containingLocation == this;
    }
}
