// Stand-in for the host game's API, written from the mod's calls.
package com.fs.starfarer.api.impl.campaign.intel.events;

import com.fs.starfarer.api.campaign.InteractionDialogAPI;
import com.fs.starfarer.api.impl.campaign.intel.BaseIntelPlugin;
import com.fs.starfarer.api.ui.TooltipMakerAPI;
import com.fs.starfarer.api.util.Misc;

import java.awt.Color;
import java.util.ArrayList;
import java.util.List;

/**
 * An event with a progress bar and stages at thresholds. Each factor added, and each stage it
 * makes reached, is sent as an update: the bullet points written with it as the list info
 * parameter.
 */
public abstract class BaseEventIntel extends BaseIntelPlugin {

    public enum ListInfoMode {
        MESSAGES
    }

    public enum StageIconSize {
        LARGE
    }

    public static class EventStageData {
        public final Object id;
        public final int progress;
        public final StageIconSize iconSize;

        public EventStageData(Object id, int progress, StageIconSize iconSize) {
            this.id = id;
            this.progress = progress;
            this.iconSize = iconSize;
        }

        public void addProgressReq(TooltipMakerAPI tooltip, float pad) {
            tooltip.addPara("Reached at %s progress points.", pad, Misc.getHighlightColor(), "" + progress);
        }
    }

    protected List<EventFactor> factors = new ArrayList<>();
    protected List<EventStageData> stages = new ArrayList<>();
    public final List<TooltipMakerAPI> updates = new ArrayList<>();
    public int progress, maxProgress;
    private Object listInfoParam;

    public void setMaxProgress(int maxProgress) {
        this.maxProgress = maxProgress;
    }

    public void addStage(Object id, int progress, StageIconSize iconSize) {
        stages.add(new EventStageData(id, progress, iconSize));
    }

    /**
     * Adds a one-time factor's points to the progress, capped at the maximum.
     */
    public void addFactor(EventFactor factor, InteractionDialogAPI dialog) {
        factors.add(factor);
        int before = progress;
        progress = Math.min(maxProgress, progress + factor.getProgress(this));
        sendUpdate(factor);
        for (EventStageData stage : stages) {
            if (stage.progress > before && stage.progress <= progress) sendUpdate(stage);
        }
    }

    private void sendUpdate(Object param) {
        listInfoParam = param;
        TooltipMakerAPI info = new TooltipMakerAPI();
        addBulletPoints(info, ListInfoMode.MESSAGES, true, Misc.getTextColor(), 0f);
        // Updates are only stored in this stub; the game shows them to the player as messages.
        updates.add(info);
        listInfoParam = null;
    }

    public Object getListInfoParam() {
        return listInfoParam;
    }

    protected void addBulletPoints(TooltipMakerAPI info, ListInfoMode mode, boolean isUpdate, Color tc,
            float initPad) {
        addEventFactorBulletPoints(info, mode, isUpdate, tc, initPad);
    }

    /**
     * Writes the factor of an update as a bullet point; false when the update is not a factor's.
     */
    protected boolean addEventFactorBulletPoints(TooltipMakerAPI info, ListInfoMode mode, boolean isUpdate,
            Color tc, float initPad) {
        if (!isUpdate || !(listInfoParam instanceof EventFactor)) return false;
        EventFactor factor = (EventFactor) listInfoParam;
        info.addPara(factor.getDesc(this) + ": +%s", initPad, tc, Misc.getHighlightColor(),
                "" + factor.getProgress(this));
        return true;
    }

    public EventStageData getDataFor(Object stageId) {
        for (EventStageData stage : stages) {
            if (stage.id == stageId) return stage;
        }
        return null;
    }

    /**
     * True for the stage reached last: reached, and no stage above it reached.
     */
    public boolean isStageActiveAndLast(Object stageId) {
        EventStageData data = getDataFor(stageId);
        if (data == null || data.progress > progress) return false;
        for (EventStageData stage : stages) {
            if (stage.progress > data.progress && stage.progress <= progress) return false;
        }
        return true;
    }

    public Color getBarColor() {
        return Misc.getBasePlayerColor();
    }

    public Color getBarProgressIndicatorColor() {
        return Misc.getHighlightColor();
    }

    protected int getStageImportance(Object stageId) {
        return 0;
    }

    protected abstract String getName();
}
