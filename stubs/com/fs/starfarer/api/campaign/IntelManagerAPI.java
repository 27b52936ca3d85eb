// Stand-in for the host game's API, written from the mod's calls.
package com.fs.starfarer.api.campaign;

import com.fs.starfarer.api.impl.campaign.intel.BaseIntelPlugin;

import java.util.ArrayList;
import java.util.List;

public class IntelManagerAPI {

    public final List<BaseIntelPlugin> intel = new ArrayList<>();

    public void addIntel(BaseIntelPlugin plugin, boolean forceNoMessage, TextPanelAPI text) {
        intel.add(plugin);
    }
}
