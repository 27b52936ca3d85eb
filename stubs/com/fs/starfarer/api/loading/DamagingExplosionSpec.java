// Stand-in for the host game's API, written from the mod's calls.
package com.fs.starfarer.api.loading;

import com.fs.starfarer.api.combat.CollisionClass;

import java.awt.Color;

public class DamagingExplosionSpec {

    public final float duration, radius, coreRadius, maxDamage, minDamage;
    public final CollisionClass collisionClass, collisionClassByFighter;
    public final float particleSizeMin, particleSizeRange, particleDuration;
    public final int particleCount;
    public final Color particleColor, explosionColor;

    /**
     * The arguments are kept only as final fields, while the game's class also lets them be
     * changed afterwards through setters.
     */
    public DamagingExplosionSpec(float duration, float radius, float coreRadius, float maxDamage, float minDamage,
            CollisionClass collisionClass, CollisionClass collisionClassByFighter, float particleSizeMin,
            float particleSizeRange, float particleDuration, int particleCount, Color particleColor,
            Color explosionColor) {
        this.duration = duration;
        this.radius = radius;
        this.coreRadius = coreRadius;
        this.maxDamage = maxDamage;
        this.minDamage = minDamage;
        this.collisionClass = collisionClass;
        this.collisionClassByFighter = collisionClassByFighter;
        this.particleSizeMin = particleSizeMin;
        this.particleSizeRange = particleSizeRange;
        this.particleDuration = particleDuration;
        this.particleCount = particleCount;
        this.particleColor = particleColor;
        this.explosionColor = explosionColor;
    }
}
