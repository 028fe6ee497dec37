// Stand-in for the ironSource SDK's placement, not the real SDK: a plain value.
package com.ironsource.mediationsdk.model;

/**
 * This stub has no getters, unlike ironSource's placement, which gives the reward name and amount.
 */
public class Placement {
    private final String placementName;

    public Placement(String placementName) {
        this.placementName = placementName;
    }
}
