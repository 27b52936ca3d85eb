// Stand-in for the host game's API, written from the mod's calls.
package com.fs.starfarer.api.impl.campaign.intel.events;

import com.fs.starfarer.api.ui.TooltipMakerAPI;

public interface EventFactor {

    int getProgress(BaseEventIntel intel);

    String getDesc(BaseEventIntel intel);

    TooltipMakerAPI.TooltipCreator getMainRowTooltip(BaseEventIntel intel);
}
