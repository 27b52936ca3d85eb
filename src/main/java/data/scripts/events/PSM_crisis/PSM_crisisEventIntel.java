package data.scripts.events.PSM_crisis;

import com.fs.starfarer.api.Global;
import com.fs.starfarer.api.campaign.InteractionDialogAPI;
import com.fs.starfarer.api.campaign.TextPanelAPI;
import com.fs.starfarer.api.impl.campaign.intel.events.BaseEventIntel;
import com.fs.starfarer.api.impl.campaign.intel.events.BaseFactorTooltip;
import com.fs.starfarer.api.impl.campaign.intel.events.EventFactor;
import com.fs.starfarer.api.ui.SectorMapAPI;
import com.fs.starfarer.api.ui.TooltipMakerAPI;
import com.fs.starfarer.api.util.Misc;

import java.awt.Color;
import java.util.EnumSet;
import java.util.Set;

public class PSM_crisisEventIntel extends BaseEventIntel {

	/**
	 * Read from settings under "PSM_crisisColor" when the class loads; getBarColor darkens it.
	 */
	public static Color BAR_COLOR = Global.getSettings().getColor("PSM_crisisColor");
        /**
         * Progress thresholds for stages 2 through 5; stage 1 starts at 0 and stage 6 sits at
         * PSM_PROGRESS_MAX.
         */
        public static int PSM_PROGRESS_MAX = 1000;
        public static int PSM_PROGRESS_1 = 200;
        public static int PSM_PROGRESS_2 = 400;
        public static int PSM_PROGRESS_3 = 600;
        public static int PSM_PROGRESS_4 = 800;
	
	public enum Stage {      // These are basically 'phases' of the event.
            PSM_STAGE1, 
            PSM_STAGE2,
            PSM_STAGE3,
            PSM_STAGE4,
            PSM_STAGE5,
            PSM_STAGE6,
        }
        
        /**
         * Sector memory key holding the live instance; get() returns null while it is unset.
         */
        public static String KEY = "$psmce_ref";

	/**
	 * Looks up a display string by id in the "Events" category of the game's string settings.
	 */
	public static String txt(String id) {
		return Global.getSettings().getString("Events", id);
	}

	/**
	 * Adds a factor to the current event, first building one with no text panel and
	 * withIntelNotification set if nothing is stored under KEY.
	 */
	public static void addFactorCreateIfNecessary(EventFactor factor, InteractionDialogAPI dialog) {
		if (get() == null) {
			new PSM_crisisEventIntel (null, true);
		}
		
		if (get() != null) {
			get().addFactor(factor, dialog);
		}
	}
	public static PSM_crisisEventIntel get() {
		return (PSM_crisisEventIntel) Global.getSector().getMemoryWithoutUpdate().get(KEY);
	}
	
    public PSM_crisisEventIntel(TextPanelAPI text, boolean withIntelNotification) {
        // Registering before setup means get() already returns this instance while stages are
        // built and the intel is added.
        Global.getSector().getMemoryWithoutUpdate().set(KEY, this);
        setup();
        // The second argument is the negation of withIntelNotification.
        Global.getSector().getIntelManager().addIntel(this, !withIntelNotification, text);
    }

        /**
     *  Clears and recreates all the stages and factors.
     */
	protected void setup() {
		// Clearing first keeps setup repeatable without duplicating stages or factors; stage 6 is
		// placed at the max progress, so it is reached only when the bar is full.
		factors.clear();
		stages.clear();
                
                // Add stages that have to appear in sequence.
                setMaxProgress(PSM_PROGRESS_MAX);
		addStage(Stage.PSM_STAGE1, 0, StageIconSize.LARGE);
		addStage(Stage.PSM_STAGE2, PSM_PROGRESS_1, StageIconSize.LARGE);
                addStage(Stage.PSM_STAGE3, PSM_PROGRESS_2, StageIconSize.LARGE);
                addStage(Stage.PSM_STAGE4, PSM_PROGRESS_3, StageIconSize.LARGE);
                addStage(Stage.PSM_STAGE5, PSM_PROGRESS_4, StageIconSize.LARGE);
                addStage(Stage.PSM_STAGE6, PSM_PROGRESS_MAX, StageIconSize.LARGE);

	}

	protected void notifyEnding() {
		super.notifyEnding();
	}
	
	protected void notifyEnded() {
		super.notifyEnded();
		// Removing the key makes a later addFactorCreateIfNecessary call create a new event
		// instead of feeding the ended one.
		Global.getSector().getMemoryWithoutUpdate().unset(KEY);
	}
        
        protected void addBulletPoints(TooltipMakerAPI info, ListInfoMode mode, 
									boolean isUpdate, Color tc, float initPad) {
		// When the base class reports that it wrote factor bullet points, nothing else is added.
		if (addEventFactorBulletPoints(info, mode, isUpdate, tc, initPad)) { 
			return;
		}
		
		Color highlight = Misc.getHighlightColor();
		// Stage updates are recognised by an EventStageData list-info parameter; each stage writes
		// its own line, and stages 3 to 6 use the overload that also takes a highlight color.
		if (isUpdate && getListInfoParam() instanceof EventStageData) {
			EventStageData esd = (EventStageData) getListInfoParam();
			if (esd.id == Stage.PSM_STAGE1) {
				info.addPara("STAGE1", tc, initPad);
			}
			if (esd.id == Stage.PSM_STAGE2) {
				info.addPara("STAGE2", tc, initPad);
			}
			if (esd.id == Stage.PSM_STAGE3) {
				info.addPara("STAGE3", initPad, tc, highlight
						);
			}
			if (esd.id == Stage.PSM_STAGE4) {
				info.addPara("STAGE4", initPad, tc, 
						highlight);
			}
			if (esd.id == Stage.PSM_STAGE5) {
				info.addPara("STAGE5", initPad, tc, 
						highlight);
			}
			if (esd.id == Stage.PSM_STAGE6) {
				info.addPara("STAGE6", initPad, tc, 
						highlight);
			}
			return;
		}
	}
	
	/**
	 * Stage description images are 48 in size and indented 16 for every stage.
	 */
	public float getImageSizeForStageDesc(Object stageId) {
		return 48f;
	}

	public float getImageIndentForStageDesc(Object stageId) {
		return 16f;
	}
	
	public void addStageDescriptionText(TooltipMakerAPI info, float width, Object stageId) {
		float small = 0f;
		
		// Stages without data get no text, and only the newest reached stage writes its
		// description, with zero top padding.
		EventStageData stage = getDataFor(stageId);
		if (stage == null) return;
                // Prevent text from repeating for every stage
		if (isStageActiveAndLast(stageId)) {
                        addStageDesc(info, stageId, small, false);
                }
	}

	/**
	 * Shared by the stage panel and the stage tooltips; each stage id maps to its numbered
	 * description string, and an unknown id writes nothing.
	 */
	public void addStageDesc(TooltipMakerAPI info, Object stageId, float initPad, boolean forTooltip) {
		if (stageId == Stage.PSM_STAGE1) {
			String str = txt("PSM_CrisisStageDesc1");
                        info.addPara(str, initPad);
		} else if (stageId == Stage.PSM_STAGE2) {
			String str = txt("PSM_CrisisStageDesc2");
                        info.addPara(str, initPad);
		} else if (stageId == Stage.PSM_STAGE3) {
			String str = txt("PSM_CrisisStageDesc3");
                        info.addPara(str, initPad);
		} else if (stageId == Stage.PSM_STAGE4) {
			String str = txt("PSM_CrisisStageDesc4");
			info.addPara(str, initPad);
		} else if (stageId == Stage.PSM_STAGE5) {
			String str = txt("PSM_CrisisStageDesc5");
			info.addPara(str, initPad);
		} else if (stageId == Stage.PSM_STAGE6) {
				String str = txt("PSM_CrisisStageDesc6");
				info.addPara(str, initPad);
                }
	}
	
	
	
	public TooltipMakerAPI.TooltipCreator getStageTooltipImpl(Object stageId) {
		EventStageData esd = getDataFor(stageId);
		if (esd != null) {
			// The set covers all six stages, so any stage with data gets a tooltip and only a
			// missing stage yields null.
			if (EnumSet.of(
					Stage.PSM_STAGE1,
					Stage.PSM_STAGE2,
					Stage.PSM_STAGE3,
					Stage.PSM_STAGE4,
                                        Stage.PSM_STAGE5,
                                        Stage.PSM_STAGE6
					).contains(esd.id)) 
			{
				return new BaseFactorTooltip() {
					public void createTooltip(TooltipMakerAPI tooltip, boolean expanded, Object tooltipParam) {
						float opad = 10f;
						// The tooltip shows the stage's numbered title, then its description and
						// progress requirement, each with 10 units of padding.
						if (esd.id == Stage.PSM_STAGE1) {
							tooltip.addTitle(txt("PSM_CrisisStageTitle1"));
                                                } else if (esd.id == Stage.PSM_STAGE2) {
							tooltip.addTitle(txt("PSM_CrisisStageTitle2"));
						} else if (esd.id == Stage.PSM_STAGE3) {
							tooltip.addTitle(txt("PSM_CrisisStageTitle3"));
						} else if (esd.id == Stage.PSM_STAGE4) {
							tooltip.addTitle(txt("PSM_CrisisStageTitle4"));
                                                } else if (esd.id == Stage.PSM_STAGE5) {
                                                        tooltip.addTitle(txt("PSM_CrisisStageTitle5"));
                                                } else if (esd.id == Stage.PSM_STAGE6) {
                                                        tooltip.addTitle(txt("PSM_CrisisStageTitle6"));
                                                }
						
						addStageDesc(tooltip, esd.id, opad, true);
						
						esd.addProgressReq(tooltip, opad);
					}
				};
			}
		}
		return null;
	}
        
        public String getIcon() {
		return Global.getSettings().getSpriteName("events", "PSM_CrisisBalanced");
	}

        
        protected String getStageIconImpl(Object stageId) {
		EventStageData esd = getDataFor(stageId);
                
		// No icon without stage data; a stage id outside the enum falls back to the same sprite as
		// the event's own icon.
		if (esd == null) return null;

		if (stageId == Stage.PSM_STAGE1) {
			return Global.getSettings().getSpriteName("events", "PSM_CrisisAvenge");
		} else if (stageId == Stage.PSM_STAGE2) {
			return Global.getSettings().getSpriteName("events", "PSM_CrisisHegAdvanced");
		} else if (stageId == Stage.PSM_STAGE3) {
			return Global.getSettings().getSpriteName("events", "PSM_CrisisBalanced");
		} else if (stageId == Stage.PSM_STAGE4) {
			return Global.getSettings().getSpriteName("events", "PSM_CrisisBalanced1");
		} else if (stageId == Stage.PSM_STAGE5) {
			return Global.getSettings().getSpriteName("events", "triTachyonCR_START");
		} else if (stageId == Stage.PSM_STAGE6) {
			return Global.getSettings().getSpriteName("events", "triTachyonCR_SUCCESS");
		} else {
                        return Global.getSettings().getSpriteName("events", "PSM_CrisisBalanced");
                }
	}
        
        @Override
        public Color getBarColor() {
                // Mixes the settings color 25% toward black, so the bar shows a darker shade of
                // it.
                return Misc.interpolateColor(BAR_COLOR, Color.black, 0.25f);
        }

        @Override
        public Color getBarProgressIndicatorColor() {
                return super.getBarProgressIndicatorColor();
        }

        @Override
        protected int getStageImportance(Object stageId) {
                return super.getStageImportance(stageId);
        }
        
        @Override
	public Set<String> getIntelTags(SectorMapAPI map) {
		Set<String> tags = super.getIntelTags(map);
		// The base tag set is extended so the event also appears under the "Major events" intel
		// tag.
		tags.add("Major events");
		return tags;
	}
	
	@Override
	protected String getName() {
		return txt("PSM_CrisisTitle");
	}
}
