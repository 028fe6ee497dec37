/*
 * Static entry points for the ad slots, backed by the MAX singleton. Show, hide, destroy and init
 * run on the UI thread. Ready checks run synchronously on the caller's thread and return false
 * when a slot is missing.
 */
package org.cocos2dx.javascript.applovin;

import android.util.Log;

import org.cocos2dx.javascript.ads.AdPlacement;
import org.cocos2dx.javascript.ads.AdPlacementType;
import org.cocos2dx.javascript.utils.GlobalObject;

public class MAXNative {
    /**
     * Target name passed to NativeBuilder for every callback in Banner, Interstitial and MAX.
     */
    public static final String CLASS_NATIVE = "MAX.instance";

    public static void init(String adConfigJSON) {
        // init itself runs on the UI thread, and the SDK completion callback then switches to it
        // again.
        GlobalObject.runOnUiThread(() -> MAX.getInstance().init(adConfigJSON));
    }

    public static void showBanner() {
        GlobalObject.runOnUiThread(() -> showAdPlacement(AdPlacementType.Banner));
    }

    public static void hideBanner() {
        GlobalObject.runOnUiThread(() -> {
            AdPlacement adPlacement = MAX.getInstance().getAdPlacement(AdPlacementType.Banner);
            if (adPlacement != null) {
                adPlacement.hide();
            }
        });
    }

    public static void destroyBanner() {
        GlobalObject.runOnUiThread(() -> {
            AdPlacement adPlacement = MAX.getInstance().getAdPlacement(AdPlacementType.Banner);
            if (adPlacement != null) {
                // After this the banner's isReady returns false and show does nothing.
                adPlacement.destroy();
            }
        });
    }

    public static void showInterstitial() {
        GlobalObject.runOnUiThread(() -> showAdPlacement(AdPlacementType.Interstitial));
    }

    public static boolean isInterstitial() {
        return isAdPlacementReady(AdPlacementType.Interstitial);
    }

    public static void showRewarded() {
        GlobalObject.runOnUiThread(() -> showAdPlacement(AdPlacementType.Rewarded));
    }

    public static boolean isRewarded() {
        return isAdPlacementReady(AdPlacementType.Rewarded);
    }

    /**
     * Runs on the caller's thread; the show methods above wrap it in runOnUiThread.
     */
    public static void showAdPlacement(AdPlacementType type) {
        AdPlacement adPlacement = MAX.getInstance().getAdPlacement(type);
        if (adPlacement != null) {
            adPlacement.show();
        } else {
            Log.e(AdPlacement.TAG, "ad is not created");
        }
    }

    public static boolean isAdPlacementReady(AdPlacementType type) {
        // Logs each query at error level.
        Log.e("MAX.instance", "isAdPlacementReady: ");
        AdPlacement adPlacement = MAX.getInstance().getAdPlacement(type);
        if (adPlacement != null) {
            return adPlacement.isReady();
        } else {
            // Reached before init finishes, or when the slot's ad unit ID was empty.
            return false;
        }
    }
}
