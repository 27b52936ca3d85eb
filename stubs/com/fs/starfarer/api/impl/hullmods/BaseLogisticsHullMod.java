// Stand-in for the host game's API, written from the mod's calls.
package com.fs.starfarer.api.impl.hullmods;

import com.fs.starfarer.api.combat.BaseHullMod;

public class BaseLogisticsHullMod extends BaseHullMod {
}
