// Stand-in for the host game's API, written from the mod's calls.
package com.fs.starfarer.api.campaign.rules;

import java.util.HashMap;
import java.util.Map;

public class MemoryAPI {

    private final Map<String, Object> values = new HashMap<>();

    public Object get(String key) {
        return values.get(key);
    }

    public void set(String key, Object value) {
        values.put(key, value);
    }

    public void unset(String key) {
        values.remove(key);
    }

    public boolean contains(String key) {
        return values.containsKey(key);
    }

    public boolean getBoolean(String key) {
        return Boolean.TRUE.equals(values.get(key));
    }
}
