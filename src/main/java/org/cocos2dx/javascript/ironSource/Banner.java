/*
 * Wraps one LevelPlay banner as an ad placement. The constructor builds a hidden smart banner,
 * pins it in a container at the bottom center of the activity's content, and starts loading it.
 * Show and hide only switch the view's visibility, so a loaded banner stays attached while hidden.
 * The inner listener forwards each SDK callback to the script side and adds BI events on click and
 * on screen presentation. Destroy releases the banner and nulls the field, after which load, show
 * and hide do nothing and isReady returns false.
 */
package org.cocos2dx.javascript.ironSource;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.ironsource.mediationsdk.ISBannerSize;
import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.IronSourceBannerLayout;
import com.ironsource.mediationsdk.adunit.adapter.utility.AdInfo;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.sdk.LevelPlayBannerListener;

import org.cocos2dx.javascript.ads.AdPlacement;
import org.cocos2dx.javascript.ads.AdPlacementType;
import org.cocos2dx.javascript.ads.LogLevel;
import org.cocos2dx.javascript.utils.NativeBuilder;

public class Banner extends AdPlacement {
    /**
     * Null after destroy; every method checks it first.
     */
    private IronSourceBannerLayout mBanner;

    private class Listener implements LevelPlayBannerListener {
        @Override
        public void onAdLoaded(AdInfo adInfo) {
            logInfo("Banner: onAdLoaded");
            // The Banner.this qualifier is needed because inside Listener the name onAdLoaded
            // resolves to the listener's own one-argument method, so an unqualified no-argument
            // call would not compile.
            Banner.this.onAdLoaded();
            // The placement type is sent as its enum ordinal, so reordering AdPlacementType
            // changes the number the script side receives.
            NativeBuilder.create(LevelPlayNative.CLASS_NATIVE, "onAdLoaded")
                    .addParam(AdPlacementType.Banner.ordinal())
                    .addJSONString(adInfo)
                    .invoke();
        }

        @Override
        public void onAdLoadFailed(IronSourceError ironSourceError) {
            // No reload or retry starts here; the failure is only logged and forwarded.
            logError("Banner: onAdLoadFailed - " + ironSourceError.getErrorMessage());
            NativeBuilder.create(LevelPlayNative.CLASS_NATIVE, "onAdLoadFailed")
                    .addParam(AdPlacementType.Banner.ordinal())
                    .addJSONString(ironSourceError)
                    .invoke();
        }

        @Override
        public void onAdClicked(AdInfo adInfo) {
            logInfo("Banner: onAdClicked");
            if (biEvent)
                BIEvent.logAdInfo("bi_ad_click", adInfo, AdPlacementType.Banner, mAdId, false);
            NativeBuilder.create(LevelPlayNative.CLASS_NATIVE, "onAdClicked")
                    .addParam(AdPlacementType.Banner.ordinal())
                    .addJSONString(adInfo)
                    .invoke();
        }

        @Override
        public void onAdLeftApplication(AdInfo adInfo) {
            logInfo("Banner: onAdLeftApplication");
            NativeBuilder.create(LevelPlayNative.CLASS_NATIVE, "onAdLeftApplication")
                    .addParam(AdPlacementType.Banner.ordinal())
                    .addJSONString(adInfo)
                    .invoke();
        }

        @Override
        public void onAdScreenPresented(AdInfo adInfo) {
            logInfo("Banner: onAdScreenPresented");
            // Presentation counts as a show, so it passes true and bumps today's banner count,
            // while the click handler above passes false and only reads it.
            if (biEvent)
                BIEvent.logAdInfo("bi_ad_value", adInfo, AdPlacementType.Banner, mAdId, true);
            NativeBuilder.create(LevelPlayNative.CLASS_NATIVE, "onAdScreenPresented")
                    .addParam(AdPlacementType.Banner.ordinal())
                    .addJSONString(adInfo)
                    .invoke();
        }

        @Override
        public void onAdScreenDismissed(AdInfo adInfo) {
            logInfo("Banner: onAdScreenDismissed");
            NativeBuilder.create(LevelPlayNative.CLASS_NATIVE, "onAdScreenDismissed")
                    .addParam(AdPlacementType.Banner.ordinal())
                    .addJSONString(adInfo)
                    .invoke();
        }
    }

    public Banner(String adId, Boolean autoRefresh, LogLevel logLevel, Boolean biEvent, Activity activity) {
        super(adId, autoRefresh, logLevel, biEvent);
        mBanner = IronSource.createBanner(activity, ISBannerSize.SMART);
        // Starts hidden so the banner appears only after show(), even once it has loaded.
        mBanner.setVisibility(View.INVISIBLE);
        mBanner.setLevelPlayBannerListener(new Listener());

        RelativeLayout bannerContainer = new RelativeLayout(activity);
        // Blocks the banner's views from taking focus.
        bannerContainer.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        bannerContainer.addView(mBanner);
        // Wrap-content size with bottom and center-horizontal gravity anchors the container at the
        // bottom middle, drawn over the existing content.
        activity.addContentView(bannerContainer, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));

        // Loading starts in the constructor, so the caller gets a placement that is already
        // fetching an ad under mAdId.
        load();
    }

    @Override
    public void load() {
        if (mBanner == null)
            return;
        IronSource.loadBanner(mBanner, mAdId);
    }

    @Override
    public void show() {
        if (mBanner == null)
            return;
        mBanner.setVisibility(View.VISIBLE);
    }

    @Override
    public boolean isReady() {
        // True as soon as the banner view exists, even before any ad has loaded; only destroy
        // makes it false.
        return mBanner != null;
    }

    @Override
    public void hide() {
        if (mBanner == null)
            return;
        mBanner.setVisibility(View.INVISIBLE);
    }

    @Override
    public void destroy() {
        if (mBanner != null) {
            IronSource.destroyBanner(mBanner);
            mBanner = null;
        }
    }
}
