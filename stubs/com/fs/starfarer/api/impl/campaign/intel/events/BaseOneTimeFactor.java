// Stand-in for the host game's API, written from the mod's calls.
package com.fs.starfarer.api.impl.campaign.intel.events;

/**
 * A factor whose points are added to the event's progress once.
 */
public abstract class BaseOneTimeFactor implements EventFactor {

    protected int points;

    public BaseOneTimeFactor(int points) {
        this.points = points;
    }

    public int getProgress(BaseEventIntel intel) {
        return points;
    }
}
