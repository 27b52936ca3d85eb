// Stand-in for the host game's API, written from the mod's calls.
package com.fs.starfarer.api.campaign;

public class RelationshipAPI {

    private final float rel;

    public RelationshipAPI(float rel) {
        this.rel = rel;
    }

    public float getRel() {
        return rel;
    }
}
