// Stand-in for the host game's API, written from the mod's calls.
package com.fs.starfarer.api.util;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Items with a time left; advancing counts it down and drops the expired.
 */
public class TimeoutTracker<T> {

    private final Map<T, Float> timeLeft = new LinkedHashMap<>();

    public void add(T item, float time, float max) {
        timeLeft.put(item, Math.min(max, Math.max(time, timeLeft.getOrDefault(item, 0f))));
    }

    public void advance(float amount) {
        timeLeft.replaceAll((item, time) -> time - amount);
        timeLeft.values().removeIf(time -> time <= 0);
    }

    public List<T> getItems() {
        return new ArrayList<>(timeLeft.keySet());
    }
}
