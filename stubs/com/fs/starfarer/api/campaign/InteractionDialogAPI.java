// Stand-in for the host game's API, written from the mod's calls.
package com.fs.starfarer.api.campaign;

public class InteractionDialogAPI {

    public final OptionPanelAPI optionPanel = new OptionPanelAPI();

    public OptionPanelAPI getOptionPanel() {
        return optionPanel;
    }
}
