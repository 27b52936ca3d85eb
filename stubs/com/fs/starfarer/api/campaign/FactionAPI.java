// Stand-in for the host game's API, written from the mod's calls.
package com.fs.starfarer.api.campaign;

import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * A faction read from its .faction file; relations are kept by faction id, "player" for the
 * player.
 */
public class FactionAPI {

    public final String id;
    public final String displayName;
    public final Map<String, Float> relations = new LinkedHashMap<>();

    public FactionAPI(JSONObject file) {
        id = file.getString("id");
        displayName = file.getString("displayName");
    }

    public void setRelationship(String factionId, float relationship) {
        relations.put(factionId, relationship);
    }

    public RelationshipAPI getRelToPlayer() {
        return new RelationshipAPI(relations.getOrDefault("player", 0f));
    }
}
