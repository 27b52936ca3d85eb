// Stand-in for the host game's API, written from the mod's calls.
package com.fs.starfarer.api;

import java.awt.Color;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Reads the mod's data files from the mod folder, the working directory.
 */
public class SettingsAPI {

    private JSONObject strings;
    private JSONObject settings;

    public static JSONObject readJson(String path) {
        try {
            return new JSONObject(new String(Files.readAllBytes(Paths.get(path)), StandardCharsets.UTF_8));
        } catch (IOException e) {
            throw new RuntimeException("Cannot read " + path, e);
        }
    }

    public String getString(String category, String id) {
        if (strings == null) strings = readJson("data/strings/strings.json");
        return strings.getJSONObject(category).getString(id);
    }

    private JSONObject settings() {
        if (settings == null) settings = readJson("data/config/settings.json");
        return settings;
    }

    public Color getColor(String id) {
        JSONArray c = settings().getJSONArray(id);
        return new Color(c.getInt(0), c.getInt(1), c.getInt(2), c.getInt(3));
    }

    /**
     * Null for a sprite that the mod's graphics section does not name.
     */
    public String getSpriteName(String category, String id) {
        JSONObject graphics = settings().getJSONObject("graphics").optJSONObject(category);
        return graphics == null ? null : graphics.optString(id, null);
    }
}
