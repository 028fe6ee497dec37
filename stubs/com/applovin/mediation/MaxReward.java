// Stand-in for the AppLovin SDK's reward, not the real SDK: a plain value.
package com.applovin.mediation;

/**
 * AppLovin's MaxReward is an interface; this class has no getters.
 */
public class MaxReward {
    private final String label;
    private final int amount;

    public MaxReward(String label, int amount) {
        this.label = label;
        this.amount = amount;
    }
}
