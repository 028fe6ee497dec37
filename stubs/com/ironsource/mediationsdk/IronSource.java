// Stand-in for the ironSource SDK, not the real SDK: initialisation completes, the banner loads into
// its layout, the interstitial and the rewarded video load and show, and each shown ad is an
// impression for the listeners added. Every callback arrives on the main looper.
package com.ironsource.mediationsdk;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;

import com.ironsource.mediationsdk.adunit.adapter.utility.AdInfo;
import com.ironsource.mediationsdk.impressionData.ImpressionData;
import com.ironsource.mediationsdk.impressionData.ImpressionDataListener;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.model.Placement;
import com.ironsource.mediationsdk.sdk.LevelPlayInterstitialListener;
import com.ironsource.mediationsdk.sdk.LevelPlayRewardedVideoListener;

import java.util.LinkedHashSet;
import java.util.Set;

public class IronSource {
    public enum AD_UNIT {BANNER, INTERSTITIAL, REWARDED_VIDEO}

    public interface InitializationListener {
        void onInitializationComplete();
    }

    private static final Set<ImpressionDataListener> impressionListeners = new LinkedHashSet<>();
    private static LevelPlayInterstitialListener interstitialListener;
    private static LevelPlayRewardedVideoListener rewardedVideoListener;
    private static boolean interstitialReady;
    private static boolean rewardedVideoAvailable;

    private static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    private static AdInfo adInfo(AD_UNIT adUnit) {
        // Revenue is always 0.0 and the network always fixed in this stub, while ironSource
        // reports the serving network and its revenue.
        return new AdInfo(adUnit.name().toLowerCase(), "ironSource", 0.0, "undisclosed");
    }

    private static void impression(AdInfo adInfo, String placementName) {
        ImpressionData data = new ImpressionData(adInfo.getAdUnit(), placementName, adInfo.getRevenue());
        for (ImpressionDataListener listener : impressionListeners)
            listener.onImpressionSuccess(data);
    }

    /**
     * This stub ignores the app key and the ad units, which ironSource uses to initialise just
     * those units.
     */
    public static void init(Context context, String appKey, InitializationListener listener, AD_UNIT... adUnits) {
        post(listener::onInitializationComplete);
    }

    public static void addImpressionDataListener(ImpressionDataListener listener) {
        impressionListeners.add(listener);
    }

    /**
     * This stub ignores the size, unlike ironSource, which sizes the banner by it.
     */
    public static IronSourceBannerLayout createBanner(Activity activity, ISBannerSize size) {
        return new IronSourceBannerLayout(activity);
    }

    public static void loadBanner(IronSourceBannerLayout banner, String placementName) {
        post(() -> {
            if (banner.listener == null)
                return;
            AdInfo info = adInfo(AD_UNIT.BANNER);
            banner.listener.onAdLoaded(info);
            impression(info, placementName);
        });
    }

    public static void destroyBanner(IronSourceBannerLayout banner) {
        banner.listener = null;
        if (banner.getParent() != null)
            ((ViewGroup) banner.getParent()).removeView(banner);
    }

    public static void setLevelPlayInterstitialListener(LevelPlayInterstitialListener listener) {
        interstitialListener = listener;
    }

    /**
     * Every load here succeeds, while ironSource may call onAdLoadFailed instead.
     */
    public static void loadInterstitial() {
        post(() -> {
            interstitialReady = true;
            interstitialListener.onAdReady(adInfo(AD_UNIT.INTERSTITIAL));
        });
    }

    public static boolean isInterstitialReady() {
        return interstitialReady;
    }

    public static void showInterstitial(String placementName) {
        AdInfo info = adInfo(AD_UNIT.INTERSTITIAL);
        if (!interstitialReady) {
            post(() -> interstitialListener.onAdShowFailed(new IronSourceError(-1, "no interstitial is ready for " + placementName), info));
            return;
        }
        interstitialReady = false;
        post(() -> {
            interstitialListener.onAdOpened(info);
            interstitialListener.onAdShowSucceeded(info);
            impression(info, placementName);
            interstitialListener.onAdClosed(info);
        });
    }

    public static void setLevelPlayRewardedVideoListener(LevelPlayRewardedVideoListener listener) {
        rewardedVideoListener = listener;
    }

    /**
     * The video here always becomes available, while ironSource may call onAdUnavailable instead.
     */
    public static void loadRewardedVideo() {
        post(() -> {
            rewardedVideoAvailable = true;
            rewardedVideoListener.onAdAvailable(adInfo(AD_UNIT.REWARDED_VIDEO));
        });
    }

    public static boolean isRewardedVideoAvailable() {
        return rewardedVideoAvailable;
    }

    public static void showRewardedVideo(String placementName) {
        AdInfo info = adInfo(AD_UNIT.REWARDED_VIDEO);
        if (!rewardedVideoAvailable) {
            post(() -> rewardedVideoListener.onAdShowFailed(new IronSourceError(-1, "no rewarded video is available for " + placementName), info));
            return;
        }
        rewardedVideoAvailable = false;
        post(() -> {
            rewardedVideoListener.onAdOpened(info);
            impression(info, placementName);
            rewardedVideoListener.onAdRewarded(new Placement(placementName), info);
            rewardedVideoListener.onAdClosed(info);
        });
    }
}
