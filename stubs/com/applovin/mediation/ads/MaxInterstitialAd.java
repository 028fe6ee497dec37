// Stand-in for the AppLovin SDK's interstitial, not the real SDK: a load delivers an ad built from
// the unit id; showing a loaded ad displays and hides it, showing none fails display.
package com.applovin.mediation.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;

public class MaxInterstitialAd {
    private final String adUnitId;
    private final Handler handler = new Handler(Looper.getMainLooper());
    protected MaxAdListener listener;
    private boolean ready;

    public MaxInterstitialAd(String adUnitId, Context context) {
        this.adUnitId = adUnitId;
    }

    public void setListener(MaxAdListener listener) {
        this.listener = listener;
    }

    /**
     * Every load here succeeds, while the AppLovin SDK can call onAdLoadFailed instead.
     */
    public void loadAd() {
        handler.post(() -> {
            ready = true;
            listener.onAdLoaded(new MaxAd(adUnitId));
        });
    }

    public boolean isReady() {
        return ready;
    }

    public void showAd() {
        MaxAd ad = new MaxAd(adUnitId);
        if (!ready) {
            handler.post(() -> listener.onAdDisplayFailed(ad, new MaxError(-1, "no ad is loaded")));
            return;
        }
        ready = false;
        handler.post(() -> {
            listener.onAdDisplayed(ad);
            onDisplayed(ad);
            listener.onAdHidden(ad);
        });
    }

    protected void onDisplayed(MaxAd ad) {
    }
}
