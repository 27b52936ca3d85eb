// Stand-in for the host game's API, written from the mod's calls.
package com.fs.starfarer.api.ui;

import java.awt.Color;
import java.util.ArrayList;
import java.util.List;

/**
 * Keeps every paragraph, title, heading and table row as a text line, with its colour (null for
 * the default).
 */
public class TooltipMakerAPI {

    public interface TooltipCreator {
        void createTooltip(TooltipMakerAPI tooltip, boolean expanded, Object tooltipParam);
    }

    public final List<String> lines = new ArrayList<>();
    public final List<Color> colors = new ArrayList<>();
    private final List<String> tableLines = new ArrayList<>();
    private final List<Color> tableColors = new ArrayList<>();

    private void add(String text, Color color) {
        lines.add(text);
        colors.add(color);
    }

    public void addPara(String text, float pad) {
        // The pad is ignored in this stub; the game adds it as space above the paragraph.
        add(text, null);
    }

    public void addPara(String text, Color color, float pad) {
        add(text, color);
    }

    /**
     * Fills the text's %s with the highlights in order.
     */
    public void addPara(String format, float pad, Color highlight, String... highlights) {
        addPara(format, pad, null, highlight, highlights);
    }

    public void addPara(String format, float pad, Color color, Color highlight, String... highlights) {
        String text = format;
        for (String h : highlights) {
            int at = text.indexOf("%s");
            if (at >= 0) text = text.substring(0, at) + h + text.substring(at + 2);
        }
        add(text, color);
    }

    public void addTitle(String text) {
        add(text, null);
    }

    public void addSectionHeading(String text, Alignment align, float pad) {
        add(text, null);
    }

    /**
     * Starts a table; columns alternate a header text and a width.
     */
    public void beginTable(Color base, Color dark, Color bright, float itemHeight, boolean withBorder,
            boolean withHeader, Object... columns) {
        StringBuilder header = new StringBuilder();
        for (int i = 0; i < columns.length; i += 2) {
            header.append(i == 0 ? "" : " | ").append(columns[i]);
        }
        tableLines.clear();
        tableColors.clear();
        tableLines.add(header.toString());
        tableColors.add(null);
    }

    /**
     * Adds a row; its cells come as alignment, colour and text, each row taking its last colour.
     */
    public void addRow(Object... cells) {
        StringBuilder row = new StringBuilder();
        Color color = null;
        for (int i = 0; i + 2 < cells.length; i += 3) {
            color = (Color) cells[i + 1];
            row.append(i == 0 ? "" : " | ").append(cells[i + 2]);
        }
        tableLines.add(row.toString());
        tableColors.add(color);
    }

    public void addTable(String emptyText, int andMore, float pad) {
        // This stub ignores emptyText and andMore; the game shows emptyText for a table with no
        // rows.
        lines.addAll(tableLines);
        colors.addAll(tableColors);
        tableLines.clear();
        tableColors.clear();
    }
}
