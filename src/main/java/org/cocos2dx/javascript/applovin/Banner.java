/*
 * Shows a MAX banner in an overlay pinned to the bottom centre of the activity. The constructor
 * builds the view, sizes it, attaches it hidden and starts loading, while show and hide only
 * toggle its visibility. After destroy the view is gone, so load, show and hide do nothing and
 * isReady stays false. The inner listener passes each SDK callback to the CLASS_NATIVE target
 * through NativeBuilder, tagged with the Banner type ordinal.
 */
package org.cocos2dx.javascript.applovin;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdFormat;
import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxAdView;
import com.applovin.sdk.AppLovinSdkUtils;

import org.cocos2dx.javascript.ads.AdPlacement;
import org.cocos2dx.javascript.ads.AdPlacementType;
import org.cocos2dx.javascript.ads.LogLevel;
import org.cocos2dx.javascript.utils.NativeBuilder;

public class Banner extends AdPlacement {
    /**
     * Set in the constructor and nulled by destroy, which is why every method checks it first.
     */
    private MaxAdView adView;

    @Override
    public void load() {
        if (adView != null) {
            adView.loadAd();
        }
    }

    @Override
    public void show() {
        if (adView != null) {
            adView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void hide() {
        if (adView != null) {
            // INVISIBLE rather than GONE, so the banner keeps its space in the layout.
            adView.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public boolean isReady() {
        // True from construction until destroy, whether or not an ad has loaded yet.
        return adView != null;
    }

    @Override
    public void destroy() {
        if (adView != null) {
            adView.destroy();
            // Nulling the view turns later calls into no-ops; this object cannot create a new
            // banner.
            adView = null;
        }
    }

    public Banner(String placement, Boolean autoRefresh, LogLevel logLevel,
                  Boolean biEvent, Activity context) {
        super(placement, autoRefresh, logLevel, biEvent);
        adView = new MaxAdView(placement, context);
        // Starts hidden so a loaded ad stays off screen until show is called.
        adView.setVisibility(View.INVISIBLE);
        adView.setListener(new Listener());

        // The adaptive height is given in dp, so it is converted to pixels for the layout params,
        // and the width fills the parent.
        final int adaptiveHeight = AppLovinSdkUtils.dpToPx(context, MaxAdFormat.BANNER.getAdaptiveSize(context).getHeight());
        adView.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, adaptiveHeight));
        adView.setExtraParameter("adaptive_banner", "true");
        adView.setLocalExtraParameter("adaptive_banner_width", 400);

        final RelativeLayout rootView = new RelativeLayout(context);
        // Blocks focus for the banner and its children so they cannot take focus.
        rootView.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        rootView.addView(adView);
        // addContentView layers the wrapper above the existing content instead of replacing it.
        context.addContentView(rootView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));

        // Runs after the listener is set so the callbacks from the first load are caught.
        load();
    }

    /**
     * Each callback logs, then calls the method of the same name on CLASS_NATIVE with the Banner
     * ordinal and the ad or the error as JSON.
     */
    private class Listener implements MaxAdViewAdListener {
        @Override
        public void onAdExpanded(MaxAd ad) {
            logInfo("Banner: onAdExpanded");
            NativeBuilder.create(MAXNative.CLASS_NATIVE, "onAdExpanded")
                    .addParam(AdPlacementType.Banner.ordinal())
                    .addJSONString(ad)
                    .invoke();
        }

        @Override
        public void onAdCollapsed(MaxAd ad) {
            logInfo("Banner: onAdCollapsed");
            NativeBuilder.create(MAXNative.CLASS_NATIVE, "onAdCollapsed")
                    .addParam(AdPlacementType.Banner.ordinal())
                    .addJSONString(ad)
                    .invoke();
        }

        @Override
        public void onAdLoaded(MaxAd ad) {
            logInfo("Banner: onAdLoaded");
            // Clears the retry counter kept in the base class.
            Banner.this.onAdLoaded();
            NativeBuilder.create(MAXNative.CLASS_NATIVE, "onAdLoaded")
                    .addParam(AdPlacementType.Banner.ordinal())
                    .addJSONString(ad)
                    .invoke();
        }

        @Override
        public void onAdDisplayed(MaxAd ad) {
            logInfo("Banner: onAdDisplayed");
            NativeBuilder.create(MAXNative.CLASS_NATIVE, "onAdDisplayed")
                    .addParam(AdPlacementType.Banner.ordinal())
                    .addJSONString(ad)
                    .invoke();
        }

        @Override
        public void onAdHidden(MaxAd ad) {
            logInfo("Banner: onAdHidden");
            NativeBuilder.create(MAXNative.CLASS_NATIVE, "onAdHidden")
                    .addParam(AdPlacementType.Banner.ordinal())
                    .addJSONString(ad)
                    .invoke();
        }

        @Override
        public void onAdClicked(MaxAd ad) {
            logInfo("Banner: onAdClicked");
            NativeBuilder.create(MAXNative.CLASS_NATIVE, "onAdClicked")
                    .addParam(AdPlacementType.Banner.ordinal())
                    .addJSONString(ad)
                    .invoke();
        }

        @Override
        public void onAdLoadFailed(String adUnitId, MaxError error) {
            logError("Banner: onAdLoadFailed");
            // No retry is scheduled here; the ad unit ID is passed as a plain string, followed by
            // the error as JSON.
            NativeBuilder.create(MAXNative.CLASS_NATIVE, "onAdLoadFailed")
                    .addParam(AdPlacementType.Banner.ordinal())
                    .addParamString(adUnitId)
                    .addJSONString(error)
                    .invoke();
        }

        @Override
        public void onAdDisplayFailed(MaxAd ad, MaxError error) {
            logError("Banner: onAdDisplayFailed");
            NativeBuilder.create(MAXNative.CLASS_NATIVE, "onAdDisplayFailed")
                    .addParam(AdPlacementType.Banner.ordinal())
                    .addJSONString(ad)
                    .addJSONString(error)
                    .invoke();
        }
    }
}
