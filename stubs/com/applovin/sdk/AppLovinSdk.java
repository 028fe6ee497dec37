// Stand-in for the AppLovin SDK, not the real SDK: initialisation answers its listener on the main
// looper.
package com.applovin.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class AppLovinSdk {
    public interface SdkInitializationListener {
        void onSdkInitialized(AppLovinSdk sdk);
    }

    private static AppLovinSdk sInstance;

    public static AppLovinSdk getInstance(Context context) {
        if (sInstance == null)
            sInstance = new AppLovinSdk();
        return sInstance;
    }

    /**
     * This stub ignores the name, which the AppLovin SDK records as the mediation provider.
     */
    public void setMediationProvider(String mediationProvider) {
    }

    public static void initializeSdk(Context context, SdkInitializationListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> listener.onSdkInitialized(getInstance(context)));
    }
}
