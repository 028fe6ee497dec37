// Stand-in for the ironSource SDK's ad info, not the real SDK: a plain value.
package com.ironsource.mediationsdk.adunit.adapter.utility;

/**
 * Holds four values fixed at construction, while the SDK's own ad info carries more fields than
 * these.
 */
public class AdInfo {
    private final String adUnit;
    private final String adNetwork;
    private final double revenue;
    private final String precision;

    public AdInfo(String adUnit, String adNetwork, double revenue, String precision) {
        this.adUnit = adUnit;
        this.adNetwork = adNetwork;
        this.revenue = revenue;
        this.precision = precision;
    }

    public String getAdUnit() {
        return adUnit;
    }

    public String getAdNetwork() {
        return adNetwork;
    }

    public double getRevenue() {
        return revenue;
    }

    public String getPrecision() {
        return precision;
    }

    @Override
    public String toString() {
        return "AdInfo{adUnit=" + adUnit + ", adNetwork=" + adNetwork + ", revenue=" + revenue + ", precision=" + precision + "}";
    }
}
