/*
 * Wraps one AppLovin rewarded ad unit as an AdPlacement: the constructor gets the SDK's
 * MaxRewardedAd for the unit, attaches a listener and starts the first load, and load, show and
 * isReady pass straight through to that ad. The inner Listener logs each SDK callback and forwards
 * it to the script as a MAX.instance call. Its first argument is the Rewarded ordinal (2 in the
 * tests), followed by the ad, reward or error as JSON text. A hidden ad or a failed display starts
 * a new load, while a failed load retries only with autoRefresh.
 */
package org.cocos2dx.javascript.applovin;

import android.app.Activity;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.MaxReward;
import com.applovin.mediation.MaxRewardedAdListener;
import com.applovin.mediation.ads.MaxRewardedAd;

import org.cocos2dx.javascript.ads.AdPlacement;
import org.cocos2dx.javascript.ads.AdPlacementType;
import org.cocos2dx.javascript.ads.LogLevel;
import org.cocos2dx.javascript.utils.NativeBuilder;

public class Rewarded extends AdPlacement {
    private final MaxRewardedAd rewardedAd;

    @Override
    public void load() {
        rewardedAd.loadAd();
    }

    @Override
    public void show() {
        rewardedAd.showAd();
    }

    @Override
    public boolean isReady() {
        return rewardedAd.isReady();
    }

    public Rewarded(String placement, Boolean autoRefresh, LogLevel logLevel, Boolean biEvent, Activity context) {
        super(placement, autoRefresh, logLevel, biEvent);
        // The placement string is the ad unit id itself: a config with "rewarded":"r-1" gives ads
        // whose adUnitId is r-1.
        rewardedAd = MaxRewardedAd.getInstance(placement, context);
        // The listener is attached before the first load() so the first callback is delivered.
        rewardedAd.setListener(new Listener());
        // Loading starts as soon as the placement is built, so isReady() can turn true before the
        // script asks for anything.
        load();
    }

    /**
     * An inner, non-static class, so that its callbacks can call the outer placement's load() and
     * retry() and read its autoRefresh.
     */
    private class Listener implements MaxRewardedAdListener {
        @Override
        public void onAdLoaded(MaxAd ad) {
            logInfo("Rewarded: onAdLoaded");
            Rewarded.this.onAdLoaded();
            NativeBuilder.create(MAXNative.CLASS_NATIVE, "onAdLoaded")
                    .addParam(AdPlacementType.Rewarded.ordinal())
                    .addJSONString(ad)
                    .invoke();
        }

        @Override
        public void onAdDisplayed(MaxAd ad) {
            logInfo("Rewarded: onAdDisplayed");
            NativeBuilder.create(MAXNative.CLASS_NATIVE, "onAdDisplayed")
                    .addParam(AdPlacementType.Rewarded.ordinal())
                    .addJSONString(ad)
                    .invoke();
        }

        @Override
        public void onUserRewarded(MaxAd ad, MaxReward reward) {
            logInfo("Rewarded: onUserRewarded");
            // The reward goes as a second JSON argument after the ad, such as
            // '{"label":"","amount":0}' in the test.
            NativeBuilder.create(MAXNative.CLASS_NATIVE, "onUserRewarded")
                    .addParam(AdPlacementType.Rewarded.ordinal())
                    .addJSONString(ad)
                    .addJSONString(reward)
                    .invoke();
        }

        @Override
        public void onAdHidden(MaxAd ad) {
            logInfo("Rewarded: onAdHidden");
            NativeBuilder.create(MAXNative.CLASS_NATIVE, "onAdHidden")
                    .addParam(AdPlacementType.Rewarded.ordinal())
                    .addJSONString(ad)
                    .invoke();
            // A rewarded ad is used up once shown, so the next one is loaded.
            load();
        }

        @Override
        public void onAdClicked(MaxAd ad) {
            logInfo("Rewarded: onAdClicked");
            NativeBuilder.create(MAXNative.CLASS_NATIVE, "onAdClicked")
                    .addParam(AdPlacementType.Rewarded.ordinal())
                    .addJSONString(ad)
                    .invoke();
        }

        @Override
        public void onAdLoadFailed(String adUnitId, MaxError error) {
            logError("Rewarded: onAdLoadFailed");
            // A plain String passed to addJSONString arrives quoted, as the interstitial's '"i-1"'
            // does in the MAX test.
            NativeBuilder.create(MAXNative.CLASS_NATIVE, "onAdLoadFailed")
                    .addParam(AdPlacementType.Rewarded.ordinal())
                    .addJSONString(adUnitId)
                    .addJSONString(error)
                    .invoke();
            // Without autoRefresh, a failed load is left alone until something calls load() again.
            if (autoRefresh) {
                retry();
            }
        }

        @Override
        public void onAdDisplayFailed(MaxAd ad, MaxError error) {
            logError("Rewarded: onAdDisplayFailed");
            NativeBuilder.create(MAXNative.CLASS_NATIVE, "onAdDisplayFailed")
                    .addParam(AdPlacementType.Rewarded.ordinal())
                    .addJSONString(ad)
                    .addJSONString(error)
                    .invoke();
            // Unlike a failed load, a failed display reloads whatever autoRefresh says.
            load();
        }
    }
}
