// Stand-in for the host game's API, written from the mod's calls.
package com.fs.starfarer.api.campaign;

import java.awt.Color;

public class PlanetSpecAPI implements Cloneable {

    public String glowTexture;
    public Color glowColor, planetColor, atmosphereColor;
    public boolean useReverseLightForGlow;
    public float pitch, tilt, atmosphereThicknessMin, atmosphereThickness;

    public void setGlowTexture(String glowTexture) {
        this.glowTexture = glowTexture;
    }

    public void setGlowColor(Color glowColor) {
        this.glowColor = glowColor;
    }

    public void setUseReverseLightForGlow(boolean useReverseLightForGlow) {
        this.useReverseLightForGlow = useReverseLightForGlow;
    }

    public void setPlanetColor(Color planetColor) {
        this.planetColor = planetColor;
    }

    public void setPitch(float pitch) {
        this.pitch = pitch;
    }

    public void setTilt(float tilt) {
        this.tilt = tilt;
    }

    public void setAtmosphereThicknessMin(float atmosphereThicknessMin) {
        this.atmosphereThicknessMin = atmosphereThicknessMin;
    }

    public void setAtmosphereThickness(float atmosphereThickness) {
        this.atmosphereThickness = atmosphereThickness;
    }

    public void setAtmosphereColor(Color atmosphereColor) {
        this.atmosphereColor = atmosphereColor;
    }

    PlanetSpecAPI copy() {
        try {
            return (PlanetSpecAPI) clone();
        } catch (CloneNotSupportedException e) {
            throw new IllegalStateException(e);
        }
    }
}
