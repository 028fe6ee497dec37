// Stand-in for the ironSource SDK's impression data, not the real SDK: a plain value.
package com.ironsource.mediationsdk.impressionData;

/**
 * This stub has no getters, unlike ironSource's class, which exposes these values.
 */
public class ImpressionData {
    private final String adUnit;
    private final String placement;
    private final double revenue;

    public ImpressionData(String adUnit, String placement, double revenue) {
        this.adUnit = adUnit;
        this.placement = placement;
        this.revenue = revenue;
    }
}
