/*
 * Fills in fallback placement names for whichever of banner, interstitial or rewarded is null or
 * empty after parsing.
 */
package org.cocos2dx.javascript.ironSource;

import org.cocos2dx.javascript.ads.AdConfig;

class LevelPlayConfig extends AdConfig {
    public void defaultValues() {
        if (banner == null || banner.isEmpty())
            banner = "DefaultBanner";
        if (interstitial == null || interstitial.isEmpty())
            interstitial = "DefaultInterstitial";
        if (rewarded == null || rewarded.isEmpty())
            rewarded = "DefaultRewardedVideo";
    }
}
