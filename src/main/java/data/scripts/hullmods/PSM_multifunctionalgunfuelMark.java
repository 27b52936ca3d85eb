/*
 * Logistics hull mod that adds nothing beyond what it inherits from BaseLogisticsHullMod.
 */
package data.scripts.hullmods;

import com.fs.starfarer.api.impl.hullmods.BaseLogisticsHullMod;

public class PSM_multifunctionalgunfuelMark extends BaseLogisticsHullMod {

}
