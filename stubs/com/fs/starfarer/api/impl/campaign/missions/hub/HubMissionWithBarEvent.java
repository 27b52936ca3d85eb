// Stand-in for the host game's API, written from the mod's calls.
package com.fs.starfarer.api.impl.campaign.missions.hub;

import com.fs.starfarer.api.Global;
import com.fs.starfarer.api.campaign.CampaignFleetAPI;
import com.fs.starfarer.api.campaign.SectorEntityToken;
import com.fs.starfarer.api.campaign.StarSystemAPI;
import com.fs.starfarer.api.campaign.econ.MarketAPI;
import com.fs.starfarer.api.campaign.rules.MemoryAPI;
import com.fs.starfarer.api.characters.PersonAPI;
import com.fs.starfarer.api.impl.campaign.intel.BaseIntelPlugin;
import com.fs.starfarer.api.ui.TooltipMakerAPI;

import java.awt.Color;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.lazywizard.lazylib.MathUtils;
import org.lazywizard.lazylib.VectorUtils;
import org.lwjgl.util.vector.Vector2f;

/**
 * A mission of stages. The host creates it through createAndAccept and advances it each frame:
 * a global flag set in sector memory moves it to its stage, whose recorded triggers then run.
 */
public abstract class HubMissionWithBarEvent extends BaseIntelPlugin {

    public enum FleetSize {
        LARGE
    }

    public enum FleetQuality {
        VERY_HIGH
    }

    /** Hyperspace units in a light-year. */
    public static final float UNITS_PER_LY = 2000f;

    /** The flag that makeImportant sets when it is given none. */
    public static final String IMPORTANT_FLAG = "$important";

    private static class Connection {
        final Object from, to;
        final String flag;

        Connection(Object from, Object to, String flag) {
            this.from = from;
            this.to = to;
            this.flag = flag;
        }
    }

    private static class Important {
        final MemoryAPI memory;
        final String flag;
        final List<Object> stages;

        Important(MemoryAPI memory, String flag, Object[] stages) {
            this.memory = memory;
            this.flag = flag == null ? IMPORTANT_FLAG : flag;
            this.stages = Arrays.asList(stages);
        }
    }

    protected Object currentStage;
    private Object startingStage;
    private final Set<Object> endStages = new HashSet<>();
    public boolean storyMission;
    public final Map<String, Object> interactionData = new HashMap<>();
    private final List<Connection> connections = new ArrayList<>();
    private final List<Important> importants = new ArrayList<>();
    private final Map<Object, List<Runnable>> stageTriggers = new HashMap<>();
    private List<Runnable> trigger;
    private CampaignFleetAPI fleet;
    private SectorEntityToken picked;
    private float pickedRange;

    protected abstract boolean create(MarketAPI createdAt, boolean barEvent);

    protected abstract void updateInteractionDataImpl();

    public abstract void addDescriptionForNonEndStage(TooltipMakerAPI info, float width, float height);

    public abstract boolean addNextStepText(TooltipMakerAPI info, Color tc, float pad);

    public abstract String getBaseName();

    /**
     * The host's entry: on a true create, the mission joins the intel at its starting stage.
     */
    public boolean createAndAccept(MarketAPI createdAt, boolean barEvent) {
        if (!create(createdAt, barEvent)) return false;
        Global.getSector().getIntelManager().addIntel(this, false, null);
        setCurrentStage(startingStage);
        return true;
    }

    /**
     * The host's frame: moves to the first stage whose global flag is set, from its own stage for
     * a connection, from any for the others.
     */
    public void advance(float amount) {
        if (ended) return;
        MemoryAPI global = Global.getSector().getMemoryWithoutUpdate();
        for (Connection c : connections) {
            if ((c.from == null || c.from == currentStage) && c.to != currentStage && global.getBoolean(c.flag)) {
                setCurrentStage(c.to);
                break;
            }
        }
        updateInteractionDataImpl();
    }

    private void setCurrentStage(Object stage) {
        currentStage = stage;
        for (Runnable action : stageTriggers.getOrDefault(stage, Collections.emptyList())) action.run();
        for (Important i : importants) i.memory.unset(i.flag);
        for (Important i : importants) {
            if (i.stages.contains(stage)) i.memory.set(i.flag, true);
        }
        if (endStages.contains(stage)) endImmediately();
    }

    public Object getCurrentStage() {
        return currentStage;
    }

    /**
     * False when another mission holds the key in sector memory.
     */
    protected boolean setGlobalReference(String key) {
        MemoryAPI global = Global.getSector().getMemoryWithoutUpdate();
        if (global.contains(key)) return false;
        global.set(key, this);
        return true;
    }

    protected void setStartingStage(Object stage) {
        startingStage = stage;
    }

    protected void addSuccessStages(Object... stages) {
        endStages.addAll(Arrays.asList(stages));
    }

    /**
     * Success stages and no-penalty failure stages go into the same set here, so reaching either
     * kind only ends the mission, while the game records one as a success and the other as a
     * failure.
     */
    protected void addNoPenaltyFailureStages(Object... stages) {
        endStages.addAll(Arrays.asList(stages));
    }

    protected void setStoryMission() {
        storyMission = true;
    }

    protected PersonAPI getImportantPerson(String id) {
        return Global.getSector().importantPeople.get(id);
    }

    protected void makeImportant(SectorEntityToken entity, String flag, Object... stages) {
        importants.add(new Important(entity.memory, flag, stages));
    }

    protected void makeImportant(PersonAPI person, String flag, Object... stages) {
        if (person != null) importants.add(new Important(person.memory, flag, stages));
    }

    protected void connectWithGlobalFlag(Object from, Object to, String flag) {
        connections.add(new Connection(from, to, flag));
    }

    protected void setStageOnGlobalFlag(Object to, String flag) {
        connections.add(new Connection(null, to, flag));
    }

    protected void set(String key, Object value) {
        interactionData.put(key, value);
    }

    protected float getDistanceLY(SectorEntityToken entity) {
        return Vector2f.sub(inHyperspace(Global.getSector().getPlayerFleet()), inHyperspace(entity), null).length()
                / UNITS_PER_LY;
    }

    private static Vector2f inHyperspace(SectorEntityToken entity) {
        if (entity.containingLocation instanceof StarSystemAPI) {
            return ((StarSystemAPI) entity.containingLocation).getLocation();
        }
        return entity.getLocation();
    }

    protected String getGoToSystemTextShort(StarSystemAPI system) {
        return "Travel to the " + system.getNameWithLowercaseTypeShort();
    }

    protected void beginStageTrigger(Object stage) {
        trigger = stageTriggers.computeIfAbsent(stage, k -> new ArrayList<>());
    }

    protected void endTrigger() {
        trigger = null;
    }

    protected void triggerCreateFleet(FleetSize size, FleetQuality quality, String factionId, String fleetType,
            SectorEntityToken roughlyWhere) {
        // This only makes a bare fleet object that records the size and quality, while the game
        // builds the fleet's ships from the faction and these settings.
        trigger.add(() -> {
            fleet = new CampaignFleetAPI(factionId, fleetType);
            fleet.size = size;
            fleet.quality = quality;
        });
    }

    protected void triggerSetFleetDoctrineComp(int warships, int carriers, int phase) {
        trigger.add(() -> fleet.doctrineComp = new int[] {warships, carriers, phase});
    }

    /**
     * Each trigger built on this only adds a named flag to the fleet, while in the game each one
     * changes how the fleet is built or behaves.
     */
    private void triggerFlag(String flag) {
        trigger.add(() -> fleet.flags.add(flag));
    }

    protected void triggerSetFleetCompositionNoSupportShips() {
        triggerFlag("noSupportShips");
    }

    protected void triggerMakeFleetIgnoreOtherFleets() {
        triggerFlag("ignoreOtherFleets");
    }

    protected void triggerMakeFleetGoAwayAfterDefeat() {
        triggerFlag("goAwayAfterDefeat");
    }

    protected void triggerMakeNoRepImpact() {
        triggerFlag("noRepImpact");
    }

    protected void triggerSetPatrol() {
        triggerFlag("patrol");
    }

    protected void triggerSetTraderFleet() {
        triggerFlag("trader");
    }

    protected void triggerPickLocationAroundEntity(SectorEntityToken entity, float range) {
        trigger.add(() -> {
            picked = entity;
            pickedRange = range;
        });
    }

    protected void triggerSetFleetMissionRef(String ref) {
        trigger.add(() -> fleet.memory.set(ref, this));
    }

    protected void triggerFleetMakeImportant(String flag, Object... stages) {
        trigger.add(() -> makeImportant(fleet, flag, stages));
    }

    protected void triggerFleetAddDefeatTrigger(String defeatTrigger) {
        trigger.add(() -> fleet.defeatTrigger = defeatTrigger);
    }

    protected void triggerOrderFleetPatrol(SectorEntityToken target) {
        trigger.add(() -> fleet.patrolTarget = target);
    }

    /**
     * Places the fleet within the picked range of the picked entity, in that entity's location.
     */
    protected void triggerSpawnFleetAtPickedLocation(String flag, String refKey) {
        trigger.add(() -> {
            Vector2f offset = new Vector2f(MathUtils.getRandomNumberInRange(0, pickedRange), 0);
            VectorUtils.rotate(offset, MathUtils.getRandomNumberInRange(0, 360));
            Vector2f.add(picked.getLocation(), offset, fleet.location);
            picked.containingLocation.addEntity(fleet);
            if (flag != null) fleet.memory.set(flag, true);
        });
    }
}
