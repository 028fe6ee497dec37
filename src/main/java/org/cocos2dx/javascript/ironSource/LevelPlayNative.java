/*
 * Static entry points for the script side. Actions on ads are posted to the UI thread, while the
 * two readiness checks run on the calling thread because they must return a value. Before
 * initialization finishes every placement lookup gives null, so actions do nothing and checks
 * return false.
 */
package org.cocos2dx.javascript.ironSource;

import org.cocos2dx.javascript.ads.AdPlacement;
import org.cocos2dx.javascript.ads.AdPlacementType;
import org.cocos2dx.javascript.utils.GlobalObject;

public class LevelPlayNative {
    /**
     * Receiver name passed with every callback this package sends to the script side.
     */
    public static final String CLASS_NATIVE = "IronSource.instance";

    public static void init(String jsonLevelPlayConfig) {
        GlobalObject.runOnUiThread(() -> LevelPlay.getInstance().init(jsonLevelPlayConfig));
    }

    public static void showBanner() {
        GlobalObject.runOnUiThread(() -> LevelPlayNative.showAdPlacement(AdPlacementType.Banner));
    }

    public static void hideBanner() {
        GlobalObject.runOnUiThread(() -> {
            AdPlacement placement = LevelPlay.getInstance().getAdPlacement(AdPlacementType.Banner);
            if (placement != null)
                placement.hide();
        });
    }

    public static void destroyBanner() {
        GlobalObject.runOnUiThread(() -> {
            AdPlacement placement = LevelPlay.getInstance().getAdPlacement(AdPlacementType.Banner);
            if (placement != null)
                placement.destroy();
        });
    }

    public static void showInterstitial() {
        GlobalObject.runOnUiThread(() -> LevelPlayNative.showAdPlacement(AdPlacementType.Interstitial));
    }

    public static boolean isInterstitial() {
        return LevelPlayNative.isAdPlacementReady(AdPlacementType.Interstitial);
    }

    public static void showRewarded() {
        GlobalObject.runOnUiThread(() -> LevelPlayNative.showAdPlacement(AdPlacementType.Rewarded));
    }

    public static boolean isRewarded() {
        return LevelPlayNative.isAdPlacementReady(AdPlacementType.Rewarded);
    }

    /**
     * Runs on the calling thread without posting, so callers must already be on the UI thread, as
     * the show wrappers above are, because Banner.show changes view visibility.
     */
    public static void showAdPlacement(AdPlacementType adPlacementType) {
        AdPlacement placement = LevelPlay.getInstance().getAdPlacement(adPlacementType);
        if (placement != null)
            placement.show();
    }

    public static boolean isAdPlacementReady(AdPlacementType adPlacementType) {
        AdPlacement placement = LevelPlay.getInstance().getAdPlacement(adPlacementType);
        if (placement != null)
            return placement.isReady();
        return false;
    }
}
