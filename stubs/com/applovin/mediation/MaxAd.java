// Stand-in for the AppLovin SDK's ad, not the real SDK: an ad built from its unit id.
package com.applovin.mediation;

/**
 * AppLovin's MaxAd is an interface; this holds only the unit id.
 */
public class MaxAd {
    private final String adUnitId;

    public MaxAd(String adUnitId) {
        this.adUnitId = adUnitId;
    }
}
