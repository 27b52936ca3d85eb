// Stand-in for the host game's API, written from the mod's calls.
package com.fs.starfarer.api.impl.campaign.intel.events;

import com.fs.starfarer.api.ui.TooltipMakerAPI;

public abstract class BaseFactorTooltip implements TooltipMakerAPI.TooltipCreator {
}
