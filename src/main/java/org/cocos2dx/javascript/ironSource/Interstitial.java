/*
 * Drives the LevelPlay interstitial through static IronSource calls. The constructor registers a
 * listener and starts the first load, show() displays the ad under the placement name mAdId, and
 * isReady asks the SDK. The listener keeps an ad queued: a closed or failed show triggers a new
 * load, while a failed load is retried only when autoRefresh is set. Each callback is forwarded to
 * the script side with the type's ordinal, and BI events are logged on a successful show and on
 * clicks.
 */
package org.cocos2dx.javascript.ironSource;

import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.adunit.adapter.utility.AdInfo;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.sdk.LevelPlayInterstitialListener;

import org.cocos2dx.javascript.ads.AdPlacement;
import org.cocos2dx.javascript.ads.AdPlacementType;
import org.cocos2dx.javascript.ads.LogLevel;
import org.cocos2dx.javascript.utils.NativeBuilder;

public class Interstitial extends AdPlacement {
    private class Listener implements LevelPlayInterstitialListener {
        @Override
        public void onAdReady(AdInfo adInfo) {
            logInfo("Interstitial: onAdReady");
            // Calls the inherited AdPlacement hook; no qualifier is needed because this listener
            // has no onAdLoaded method of its own.
            onAdLoaded();
            NativeBuilder.create(LevelPlayNative.CLASS_NATIVE, "onAdReady")
                    .addParam(AdPlacementType.Interstitial.ordinal())
                    .addJSONString(adInfo)
                    .invoke();
        }

        @Override
        public void onAdLoadFailed(IronSourceError ironSourceError) {
            logError("Interstitial: onAdLoadFailed - " + ironSourceError.getErrorMessage());
            // Without autoRefresh a failed load is not retried, and no further load starts from
            // this class until a show fails or an ad closes.
            if (autoRefresh)
                retry();
            NativeBuilder.create(LevelPlayNative.CLASS_NATIVE, "onAdLoadFailed")
                    .addParam(AdPlacementType.Interstitial.ordinal())
                    .addJSONString(ironSourceError)
                    .invoke();
        }

        @Override
        public void onAdOpened(AdInfo adInfo) {
            logInfo("Interstitial: onAdOpened");
            NativeBuilder.create(LevelPlayNative.CLASS_NATIVE, "onAdOpened")
                    .addParam(AdPlacementType.Interstitial.ordinal())
                    .addJSONString(adInfo)
                    .invoke();
        }

        @Override
        public void onAdShowSucceeded(AdInfo adInfo) {
            logInfo("Interstitial: onAdShowSucceeded");
            if (biEvent)
                BIEvent.logAdInfo("bi_ad_value", adInfo, AdPlacementType.Interstitial, mAdId, true);
            NativeBuilder.create(LevelPlayNative.CLASS_NATIVE, "onAdShowSucceeded")
                    .addParam(AdPlacementType.Interstitial.ordinal())
                    .addJSONString(adInfo)
                    .invoke();
        }

        @Override
        public void onAdShowFailed(IronSourceError ironSourceError, AdInfo adInfo) {
            logError("Interstitial: onAdShowFailed - " + ironSourceError.getErrorMessage());
            // Reloads whether or not autoRefresh is set, so a failed show still leaves a fresh ad
            // loading.
            load();
            NativeBuilder.create(LevelPlayNative.CLASS_NATIVE, "onAdShowFailed")
                    .addParam(AdPlacementType.Interstitial.ordinal())
                    .addJSONString(ironSourceError)
                    .addJSONString(adInfo)
                    .invoke();
        }

        @Override
        public void onAdClicked(AdInfo adInfo) {
            logInfo("Interstitial: onAdClicked");
            if (biEvent)
                BIEvent.logAdInfo("bi_ad_click", adInfo, AdPlacementType.Interstitial, mAdId, false);
            NativeBuilder.create(LevelPlayNative.CLASS_NATIVE, "onAdClicked")
                    .addParam(AdPlacementType.Interstitial.ordinal())
                    .addJSONString(adInfo)
                    .invoke();
        }

        @Override
        public void onAdClosed(AdInfo adInfo) {
            logInfo("Interstitial: onAdClosed");
            // Loads the next ad as soon as this one closes, again regardless of autoRefresh.
            load();
            NativeBuilder.create(LevelPlayNative.CLASS_NATIVE, "onAdClosed")
                    .addParam(AdPlacementType.Interstitial.ordinal())
                    .addJSONString(adInfo)
                    .invoke();
        }
    }

    public Interstitial(String adId, Boolean autoRefresh, LogLevel logLevel, Boolean biEvent) {
        super(adId, autoRefresh, logLevel, biEvent);
        // The listener is registered before the first load, so the result of that load reaches it.
        IronSource.setLevelPlayInterstitialListener(new Listener());
        load();
    }

    @Override
    public void load() {
        // Takes no placement name; mAdId is used only when showing.
        IronSource.loadInterstitial();
    }

    @Override
    public void show() {
        IronSource.showInterstitial(mAdId);
    }

    @Override
    public boolean isReady() {
        return IronSource.isInterstitialReady();
    }
}
