// Stand-in for the host game's API, written from the mod's calls.
package com.fs.starfarer.api.campaign;

import java.util.HashMap;
import java.util.Map;

/**
 * Keeps whether each option is enabled; an option never set stays enabled.
 */
public class OptionPanelAPI {

    public final Map<Object, Boolean> enabled = new HashMap<>();

    public void setEnabled(Object optionId, boolean isEnabled) {
        enabled.put(optionId, isEnabled);
    }
}
