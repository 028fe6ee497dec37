/*
 * Single holder of the three ad slots. init parses the config, starts the AppLovin SDK with MAX
 * mediation and, once the SDK reports back, creates on the UI thread only the slots whose IDs are
 * non-empty, then sends onInitialized to CLASS_NATIVE. Until that point getAdPlacement returns
 * null.
 */
package org.cocos2dx.javascript.applovin;

import android.app.Activity;
import android.util.Log;

import com.applovin.sdk.AppLovinSdk;
import com.google.gson.Gson;

import javax.annotation.Nullable;

import org.cocos2dx.javascript.ads.AdConfig;
import org.cocos2dx.javascript.ads.AdPlacement;
import org.cocos2dx.javascript.ads.AdPlacementType;
import org.cocos2dx.javascript.ads.LogLevel;
import org.cocos2dx.javascript.utils.GlobalObject;
import org.cocos2dx.javascript.utils.NativeBuilder;

public class MAX {
    private static MAX mInstance;

    public void init(String adConfigJSON) {
        AdConfig adConfig = new Gson().fromJson(adConfigJSON, AdConfig.class);
        Log.i("MAX", adConfig.toString());

        // The stored ordinal indexes the enum, so 0 gives ERROR and 1 gives INFO; any other value
        // throws ArrayIndexOutOfBoundsException.
        LogLevel logLevel = LogLevel.values()[adConfig.logLevel];

        final Activity context = GlobalObject.getActivity();
        final AppLovinSdk sdk = AppLovinSdk.getInstance(context);
        sdk.setMediationProvider("max");

        // The completion callback switches to the UI thread because creating the slots creates
        // views.
        AppLovinSdk.initializeSdk(context, configuration -> GlobalObject.runOnUiThread(() -> {
            if (!adConfig.banner.isEmpty()) {
                mBanner = new Banner(adConfig.banner, adConfig.autoRefresh, logLevel, adConfig.biEvent, context);
            }
            if (!adConfig.interstitial.isEmpty()) {
                mInterstitial = new Interstitial(adConfig.interstitial, adConfig.autoRefresh, logLevel, adConfig.biEvent, context);
            }
            if (!adConfig.rewarded.isEmpty()) {
                mRewarded = new Rewarded(adConfig.rewarded, adConfig.autoRefresh, logLevel, adConfig.biEvent, context);
            }

            // Sent only after the slots exist, so ads can be shown from this point on.
            NativeBuilder.create(MAXNative.CLASS_NATIVE, "onInitialized").invoke();
        }));
    }

    @Nullable
    public AdPlacement getAdPlacement(AdPlacementType type) {
        switch (type) {
            case Banner:
                return mBanner;
            case Interstitial:
                return mInterstitial;
            case Rewarded:
                return mRewarded;
        }
        return null;
    }

    /**
     * Volatile so that ready checks from other threads see slots assigned on the UI thread.
     */
    private volatile Banner mBanner = null;
    private volatile Rewarded mRewarded = null;
    private volatile Interstitial mInterstitial = null;

    private MAX() {
    }

    /**
     * Synchronized lazy creation, so the first caller builds the single instance.
     */
    public static synchronized MAX getInstance() {
        if (mInstance == null)
            mInstance = new MAX();
        return mInstance;
    }

}
