/*
 * Holds the app-wide LevelPlay setup and the three ad placements. init parses the JSON config,
 * fills in defaults, registers for impression data and starts the SDK. Once the SDK reports ready,
 * the placements are built on the UI thread and the script side is sent onInitialized. Until then
 * getAdPlacement returns null for every type.
 */
package org.cocos2dx.javascript.ironSource;

import android.util.Log;

import com.google.gson.Gson;
import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.impressionData.ImpressionData;
import com.ironsource.mediationsdk.impressionData.ImpressionDataListener;

import javax.annotation.Nullable;

import org.cocos2dx.javascript.ads.AdPlacement;
import org.cocos2dx.javascript.ads.AdPlacementType;
import org.cocos2dx.javascript.ads.LogLevel;
import org.cocos2dx.javascript.utils.GlobalObject;
import org.cocos2dx.javascript.utils.NativeBuilder;

public class LevelPlay implements ImpressionDataListener {
    private static LevelPlay mInstance = null;
    private LevelPlay() {
    }

    /**
     * Volatile because they are written on the UI thread and read by callers, such as the
     * readiness checks, that do not switch threads.
     */
    private volatile Banner mBanner;
    private volatile Interstitial mInterstitial;
    private volatile Rewarded mRewarded;

    public void init(String jsonConfig) {
        LevelPlayConfig levelPlayConfig = new Gson().fromJson(jsonConfig, LevelPlayConfig.class);
        levelPlayConfig.defaultValues();
        Log.i("LevelPlay", levelPlayConfig.toString());
        // The config's number indexes LogLevel by declaration order; a value outside 0 to
        // values().length - 1 throws.
        LogLevel logLevel = LogLevel.values()[levelPlayConfig.logLevel];
        IronSource.addImpressionDataListener(this);
        IronSource.init(GlobalObject.getActivity(), levelPlayConfig.appKey, () -> {
            // Placements are created on the UI thread because the banner adds views to the
            // activity.
            GlobalObject.runOnUiThread(() -> {
                mBanner = new Banner(levelPlayConfig.banner, levelPlayConfig.autoRefresh, logLevel, levelPlayConfig.biEvent, GlobalObject.getActivity());
                mInterstitial = new Interstitial(levelPlayConfig.interstitial, levelPlayConfig.autoRefresh, logLevel, levelPlayConfig.biEvent);
                mRewarded = new Rewarded(levelPlayConfig.rewarded, levelPlayConfig.autoRefresh, logLevel, levelPlayConfig.biEvent);
                // Sent only after all three placements exist, so the script can use them as soon
                // as it receives this.
                NativeBuilder.create(LevelPlayNative.CLASS_NATIVE, "onInitialized").invoke();
            });
        }, IronSource.AD_UNIT.BANNER, IronSource.AD_UNIT.INTERSTITIAL, IronSource.AD_UNIT.REWARDED_VIDEO);
    }

    @Override
    public void onImpressionSuccess(ImpressionData impressionData) {
        Log.i(AdPlacement.TAG, "LevelPlay: onImpressionSuccess");
        NativeBuilder.create(LevelPlayNative.CLASS_NATIVE, "onImpressionSuccess")
                .addJSONString(impressionData)
                .invoke();
    }

    @Nullable
    public AdPlacement getAdPlacement(AdPlacementType adPlacementType) {
        switch (adPlacementType) {
            case Banner: return mBanner;
            case Interstitial: return mInterstitial;
            case Rewarded: return mRewarded;
            default:
                return null;
        }
    }

    /**
     * Lazily creates the single instance; synchronized so concurrent first calls cannot create
     * two.
     */
    public static synchronized LevelPlay getInstance() {
        if (mInstance == null)
            mInstance = new LevelPlay();
        return mInstance;
    }
}
