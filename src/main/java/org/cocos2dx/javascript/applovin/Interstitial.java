/*
 * Runs one MAX interstitial: it loads on construction and keeps an ad queued by reloading after
 * each close or display failure. Load failures are retried with backoff only when autoRefresh is
 * on. Every SDK callback is passed to CLASS_NATIVE with the Interstitial type ordinal.
 */
package org.cocos2dx.javascript.applovin;

import android.app.Activity;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxInterstitialAd;

import org.cocos2dx.javascript.ads.AdPlacement;
import org.cocos2dx.javascript.ads.AdPlacementType;
import org.cocos2dx.javascript.ads.LogLevel;
import org.cocos2dx.javascript.utils.NativeBuilder;

public class Interstitial extends AdPlacement {
    /**
     * Final and set in the constructor, so no null checks are needed.
     */
    private final MaxInterstitialAd interstitialAd;

    @Override
    public void load() {
        interstitialAd.loadAd();
    }

    @Override
    public void show() {
        interstitialAd.showAd();
    }

    @Override
    public boolean isReady() {
        // Unlike Banner, this is true only once the SDK has an ad loaded.
        return interstitialAd.isReady();
    }

    public Interstitial(String placement, Boolean autoRefresh, LogLevel logLevel, Boolean biEvent, Activity context) {
        super(placement, autoRefresh, logLevel, biEvent);
        interstitialAd = new MaxInterstitialAd(placement, context);
        interstitialAd.setListener(new Listener());
        // The listener is attached first so the callbacks from the initial load are caught.
        load();
    }

    private class Listener implements MaxAdListener {
        @Override
        public void onAdLoaded(MaxAd ad) {
            logInfo("Interstitial: onAdLoaded");
            // Resets the backoff so the next failure waits 2 s again.
            Interstitial.this.onAdLoaded();
            NativeBuilder.create(MAXNative.CLASS_NATIVE, "onAdLoaded")
                    .addParam(AdPlacementType.Interstitial.ordinal())
                    .addJSONString(ad)
                    .invoke();
        }

        @Override
        public void onAdDisplayed(MaxAd ad) {
            logInfo("Interstitial: onAdDisplayed");
            NativeBuilder.create(MAXNative.CLASS_NATIVE, "onAdDisplayed")
                    .addParam(AdPlacementType.Interstitial.ordinal())
                    .addJSONString(ad)
                    .invoke();
        }

        @Override
        public void onAdHidden(MaxAd ad) {
            logInfo("Interstitial: onAdHidden");
            NativeBuilder.create(MAXNative.CLASS_NATIVE, "onAdHidden")
                    .addParam(AdPlacementType.Interstitial.ordinal())
                    .addJSONString(ad)
                    .invoke();
            // Reloads as soon as the ad closes so the next show has an ad ready; this happens even
            // when autoRefresh is off.
            load();
        }

        @Override
        public void onAdClicked(MaxAd ad) {
            logInfo("Interstitial: onAdClicked");
            NativeBuilder.create(MAXNative.CLASS_NATIVE, "onAdClicked")
                    .addParam(AdPlacementType.Interstitial.ordinal())
                    .addJSONString(ad)
                    .invoke();
        }

        @Override
        public void onAdLoadFailed(String adUnitId, MaxError error) {
            logError("Interstitial: onAdLoadFailed");
            // Both the ad unit ID and the error are passed as JSON strings.
            NativeBuilder.create(MAXNative.CLASS_NATIVE, "onAdLoadFailed")
                    .addParam(AdPlacementType.Interstitial.ordinal())
                    .addJSONString(adUnitId)
                    .addJSONString(error)
                    .invoke();
            if (autoRefresh) {
                // Waits 2, 4, 8 and so on, up to 64 s, before the next load.
                retry();
            }
        }

        @Override
        public void onAdDisplayFailed(MaxAd ad, MaxError error) {
            logError("Interstitial: onAdDisplayFailed");
            NativeBuilder.create(MAXNative.CLASS_NATIVE, "onAdDisplayFailed")
                    .addParam(AdPlacementType.Interstitial.ordinal())
                    .addJSONString(ad)
                    .addJSONString(error)
                    .invoke();
            // Reloads at once, with no backoff and without touching the retry counter.
            load();
        }
    }
}
