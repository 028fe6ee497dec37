// Stand-in for the Adjust SDK, not the real SDK: it logs the start and each tracked event.
package com.adjust.sdk;

import android.util.Log;

public class Adjust {
    public static final String TAG = "Adjust";

    /**
     * Only logs, unlike the Adjust SDK, which starts tracking.
     */
    public static void initSdk(AdjustConfig config) {
        Log.i(TAG, "initSdk " + config.appToken + " " + config.environment);
    }

    public static void trackEvent(AdjustEvent event) {
        Log.i(TAG, "trackEvent " + event.eventToken + " " + event.partnerParameters);
    }
}
