// Stand-in for the host game's API, written from the mod's calls.
package com.fs.starfarer.api.util;

import com.fs.starfarer.api.Global;
import com.fs.starfarer.api.campaign.CampaignTerrainAPI;
import com.fs.starfarer.api.campaign.rules.MemoryAPI;

import java.awt.Color;
import java.util.Map;

import org.lwjgl.util.vector.Vector2f;

public class Misc {

    /**
     * A rule command parameter: one whose text begins with $ reads that variable from the memories
     * in the memory map, any other is its own text.
     */
    public static class Token {
        public final String string;

        public Token(String string) {
            this.string = string;
        }

        public String getString(Map<String, MemoryAPI> memoryMap) {
            if (!string.startsWith("$")) return string;
            for (MemoryAPI memory : memoryMap.values()) {
                if (memory.contains(string)) return String.valueOf(memory.get(string));
            }
            return null;
        }

        public float getFloat(Map<String, MemoryAPI> memoryMap) {
            return Float.parseFloat(getString(memoryMap));
        }
    }

    /**
     * These colors are fixed in this stub, unlike the game, which reads them from its settings, so
     * a changed setting has no effect here.
     */
    public static Color getHighlightColor() {
        return Color.yellow;
    }

    public static Color getTextColor() {
        return Color.white;
    }

    public static Color getGrayColor() {
        return Color.gray;
    }

    public static Color getBasePlayerColor() {
        return Color.cyan;
    }

    public static Color getDarkPlayerColor() {
        return Color.blue;
    }

    public static Color getBrightPlayerColor() {
        return Color.white;
    }

    public static Color interpolateColor(Color from, Color to, float progress) {
        return new Color(mix(from.getRed(), to.getRed(), progress), mix(from.getGreen(), to.getGreen(), progress),
                mix(from.getBlue(), to.getBlue(), progress), mix(from.getAlpha(), to.getAlpha(), progress));
    }

    private static int mix(int from, int to, float progress) {
        return Math.round(from + (to - from) * progress);
    }

    /**
     * The direction of the vector in degrees, from 0 to 360.
     */
    public static float getAngleInDegrees(Vector2f v) {
        float angle = (float) Math.toDegrees(Math.atan2(v.y, v.x));
        return angle < 0 ? angle + 360f : angle;
    }

    public static CampaignTerrainAPI getHyperspaceTerrain() {
        return Global.getSector().hyperspaceTerrain;
    }
}
