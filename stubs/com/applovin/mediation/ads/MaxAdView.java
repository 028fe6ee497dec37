// Stand-in for the AppLovin SDK's banner view, not the real SDK: a load delivers an ad built from
// the unit id, and destroy takes the view out of its layout.
package com.applovin.mediation.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdViewAdListener;

public class MaxAdView extends FrameLayout {
    private final String adUnitId;
    private MaxAdViewAdListener listener;

    public MaxAdView(String adUnitId, Context context) {
        super(context);
        this.adUnitId = adUnitId;
    }

    public void setListener(MaxAdViewAdListener listener) {
        this.listener = listener;
    }

    /**
     * This stub ignores the key and value, while the AppLovin SDK sends them with the banner's ad
     * requests.
     */
    public void setExtraParameter(String key, String value) {
    }

    public void setLocalExtraParameter(String key, Object value) {
    }

    /**
     * Every load here calls onAdLoaded, while the AppLovin SDK may call onAdLoadFailed instead.
     */
    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null)
                listener.onAdLoaded(new MaxAd(adUnitId));
        });
    }

    public void destroy() {
        listener = null;
        if (getParent() != null)
            ((ViewGroup) getParent()).removeView(this);
    }
}
