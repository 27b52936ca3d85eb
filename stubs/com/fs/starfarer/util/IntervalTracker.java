// Stand-in for the host game's API, written from the mod's calls.
package com.fs.starfarer.util;

import org.lazywizard.lazylib.MathUtils;

/**
 * Counts time toward an interval picked between min and max; each elapsed interval is reported
 * once, and the next one begins.
 */
public class IntervalTracker {

    private final float min, max;
    private float interval, elapsed;
    private boolean reported = true;

    public IntervalTracker(float min, float max) {
        this.min = min;
        this.max = max;
        interval = MathUtils.getRandomNumberInRange(min, max);
    }

    public void advance(float amount) {
        elapsed += amount;
        if (elapsed >= interval) {
            elapsed -= interval;
            interval = MathUtils.getRandomNumberInRange(min, max);
            reported = false;
        }
    }

    public boolean intervalElapsed() {
        boolean elapsedNow = !reported;
        reported = true;
        return elapsedNow;
    }

    public float getIntervalDuration() {
        return interval;
    }
}
