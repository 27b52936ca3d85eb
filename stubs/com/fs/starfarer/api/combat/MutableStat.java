// Stand-in for the host game's API, written from the mod's calls.
package com.fs.starfarer.api.combat;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * One class for every stat and bonus: one flat, one percent and one mult modifier per id, a
 * second call with the same id replacing the first. The modified value is
 * (base x (1 + sum of percents / 100) + sum of flats) x product of mults.
 */
public class MutableStat {

    public float base;
    public final Map<String, Float> flats = new LinkedHashMap<>();
    public final Map<String, Float> percents = new LinkedHashMap<>();
    public final Map<String, Float> mults = new LinkedHashMap<>();

    public MutableStat(float base) {
        this.base = base;
    }

    public void modifyFlat(String id, float value) {
        flats.put(id, value);
    }

    public void modifyPercent(String id, float value) {
        percents.put(id, value);
    }

    public void modifyMult(String id, float value) {
        mults.put(id, value);
    }

    public void unmodify(String id) {
        flats.remove(id);
        percents.remove(id);
        mults.remove(id);
    }

    public float getModifiedValue() {
        float percent = 0, flat = 0, mult = 1;
        for (float p : percents.values()) percent += p;
        for (float f : flats.values()) flat += f;
        for (float m : mults.values()) mult *= m;
        return (base * (1 + percent / 100f) + flat) * mult;
    }
}
