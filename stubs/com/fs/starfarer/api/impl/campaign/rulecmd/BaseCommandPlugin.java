// Stand-in for the host game's API, written from the mod's calls.
package com.fs.starfarer.api.impl.campaign.rulecmd;

import com.fs.starfarer.api.campaign.InteractionDialogAPI;
import com.fs.starfarer.api.campaign.rules.MemoryAPI;
import com.fs.starfarer.api.util.Misc;

import java.util.List;
import java.util.Map;

/**
 * A rule command: the host runs it from a dialog with its parameters and the dialog's memories.
 */
public abstract class BaseCommandPlugin {

    public abstract boolean execute(String ruleId, InteractionDialogAPI dialog, List<Misc.Token> params,
            Map<String, MemoryAPI> memoryMap);
}
