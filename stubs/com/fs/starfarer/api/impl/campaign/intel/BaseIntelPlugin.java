// Stand-in for the host game's API, written from the mod's calls.
package com.fs.starfarer.api.impl.campaign.intel;

import com.fs.starfarer.api.ui.SectorMapAPI;

import java.util.LinkedHashSet;
import java.util.Set;

/**
 * An entry of the intel manager; the host ends it through endImmediately.
 */
public class BaseIntelPlugin {

    public boolean ended;

    public Set<String> getIntelTags(SectorMapAPI map) {
        return new LinkedHashSet<>();
    }

    public void endImmediately() {
        notifyEnding();
        ended = true;
        notifyEnded();
    }

    protected void notifyEnding() {
    }

    protected void notifyEnded() {
    }
}
