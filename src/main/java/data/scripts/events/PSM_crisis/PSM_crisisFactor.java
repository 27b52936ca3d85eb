package data.scripts.events.PSM_crisis;

import com.fs.starfarer.api.Global;
import com.fs.starfarer.api.impl.campaign.intel.events.BaseEventIntel;
import com.fs.starfarer.api.impl.campaign.intel.events.BaseFactorTooltip;
import com.fs.starfarer.api.impl.campaign.intel.events.BaseOneTimeFactor;
import com.fs.starfarer.api.ui.TooltipMakerAPI;

public class PSM_crisisFactor extends BaseOneTimeFactor {
	
	protected String desc;
	
	public PSM_crisisFactor(String desc, int points) {
		super(points);
		// The description is returned unchanged as the factor row's text.
		this.desc = desc;
	}

	@Override
	public String getDesc(BaseEventIntel intel) {
		return desc;
	}

	public static String txt(String id) {
		return Global.getSettings().getString("Events", id);
	}

	@Override
	public TooltipMakerAPI.TooltipCreator getMainRowTooltip(BaseEventIntel intel) {
		return new BaseFactorTooltip() {
			@Override
			public void createTooltip(TooltipMakerAPI tooltip, boolean expanded, Object tooltipParam) {
				// The row tooltip ignores desc and points and always shows the "PSM_Factor" text
				// from the "Events" strings.
				tooltip.addPara(PSM_crisisFactor.txt("PSM_Factor"), 0f);
			}
		};
	}
}
