/*
 * Drives the LevelPlay rewarded video through static IronSource calls, with a listener registered
 * and a first load started in the constructor. onAdAvailable marks the ad loaded, and
 * onAdUnavailable retries when autoRefresh is set. A failed show or a close starts a new load. BI
 * events are logged when the ad opens and on clicks, and the click and reward callbacks also
 * forward the placement as a second JSON value.
 */
package org.cocos2dx.javascript.ironSource;

import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.adunit.adapter.utility.AdInfo;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.model.Placement;
import com.ironsource.mediationsdk.sdk.LevelPlayRewardedVideoListener;

import org.cocos2dx.javascript.ads.AdPlacement;
import org.cocos2dx.javascript.ads.AdPlacementType;
import org.cocos2dx.javascript.ads.LogLevel;
import org.cocos2dx.javascript.utils.NativeBuilder;

public class Rewarded extends AdPlacement {
    private class Listener implements LevelPlayRewardedVideoListener {
        @Override
        public void onAdAvailable(AdInfo adInfo) {
            logInfo("Rewarded: onAdAvailable");
            // Calls the inherited AdPlacement hook, as the other formats do.
            onAdLoaded();
            NativeBuilder.create(LevelPlayNative.CLASS_NATIVE, "onAdAvailable")
                    .addParam(AdPlacementType.Rewarded.ordinal())
                    .addJSONString(adInfo)
                    .invoke();
        }

        @Override
        public void onAdUnavailable() {
            logError("Rewarded: onAdUnavailable");
            // Treated as a failed load: retried only when autoRefresh is set.
            if (autoRefresh)
                retry();
            NativeBuilder.create(LevelPlayNative.CLASS_NATIVE, "onAdUnavailable")
                    .addParam(AdPlacementType.Rewarded.ordinal())
                    .invoke();
        }

        @Override
        public void onAdOpened(AdInfo adInfo) {
            logInfo("Rewarded: onAdOpened");
            // Opening counts as the show here, so it passes true and adds one to today's rewarded
            // count.
            if (biEvent)
                BIEvent.logAdInfo("bi_ad_value", adInfo, AdPlacementType.Rewarded, mAdId, true);
            NativeBuilder.create(LevelPlayNative.CLASS_NATIVE, "onAdOpened")
                    .addParam(AdPlacementType.Rewarded.ordinal())
                    .addJSONString(adInfo)
                    .invoke();
        }

        @Override
        public void onAdShowFailed(IronSourceError ironSourceError, AdInfo adInfo) {
            logError("Rewarded: onAdShowFailed - " + ironSourceError.getErrorMessage());
            // Reloads regardless of autoRefresh, so another video starts loading after a failed
            // show.
            load();
            NativeBuilder.create(LevelPlayNative.CLASS_NATIVE, "onAdShowFailed")
                    .addParam(AdPlacementType.Rewarded.ordinal())
                    .addJSONString(ironSourceError)
                    .addJSONString(adInfo)
                    .invoke();
        }

        @Override
        public void onAdClicked(Placement placement, AdInfo adInfo) {
            logInfo("Rewarded: onAdClicked");
            if (biEvent)
                BIEvent.logAdInfo("bi_ad_click", adInfo, AdPlacementType.Rewarded, mAdId, false);
            NativeBuilder.create(LevelPlayNative.CLASS_NATIVE, "onAdClicked")
                    .addParam(AdPlacementType.Rewarded.ordinal())
                    .addJSONString(adInfo)
                    .addJSONString(placement)
                    .invoke();
        }

        @Override
        public void onAdRewarded(Placement placement, AdInfo adInfo) {
            logInfo("Rewarded: onAdRewarded");
            // The reward is only forwarded here; granting it is left to the script side.
            NativeBuilder.create(LevelPlayNative.CLASS_NATIVE, "onAdRewarded")
                    .addParam(AdPlacementType.Rewarded.ordinal())
                    .addJSONString(adInfo)
                    .addJSONString(placement)
                    .invoke();
        }

        @Override
        public void onAdClosed(AdInfo adInfo) {
            logInfo("Rewarded: onAdClosed");
            // Loads the next video once this one closes.
            load();
            NativeBuilder.create(LevelPlayNative.CLASS_NATIVE, "onAdClosed")
                    .addParam(AdPlacementType.Rewarded.ordinal())
                    .addJSONString(adInfo)
                    .invoke();
        }
    }

    public Rewarded(String adId, Boolean autoRefresh, LogLevel logLevel, Boolean biEvent) {
        super(adId, autoRefresh, logLevel, biEvent);
        IronSource.setLevelPlayRewardedVideoListener(new Listener());
        load();
    }

    @Override
    public void load() {
        // Takes no placement name; mAdId is used only by show.
        IronSource.loadRewardedVideo();
    }

    @Override
    public void show() {
        IronSource.showRewardedVideo(mAdId);
    }

    @Override
    public boolean isReady() {
        // Readiness comes straight from the SDK, not from the onAdAvailable hook.
        return IronSource.isRewardedVideoAvailable();
    }
}
