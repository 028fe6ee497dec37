// Stand-in for the AppLovin SDK's rewarded ad, not the real SDK: it behaves as the interstitial and
// rewards the unit's reward, which no dashboard sets here, between display and hide.
package com.applovin.mediation.ads;

import android.content.Context;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxReward;
import com.applovin.mediation.MaxRewardedAdListener;

public class MaxRewardedAd extends MaxInterstitialAd {
    private MaxRewardedAd(String adUnitId, Context context) {
        super(adUnitId, context);
    }

    /**
     * This stub builds a new ad on each call, unlike AppLovin, which returns one instance per unit
     * id.
     */
    public static MaxRewardedAd getInstance(String adUnitId, Context context) {
        return new MaxRewardedAd(adUnitId, context);
    }

    @Override
    protected void onDisplayed(MaxAd ad) {
        ((MaxRewardedAdListener) listener).onUserRewarded(ad, new MaxReward("", 0));
    }
}
