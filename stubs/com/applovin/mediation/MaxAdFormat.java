// Stand-in for the AppLovin SDK's ad format, not the real SDK: a banner is 50 dp high across the
// display.
package com.applovin.mediation;

import android.content.Context;
import android.util.DisplayMetrics;
import android.util.Size;

public class MaxAdFormat {
    public static final MaxAdFormat BANNER = new MaxAdFormat(50);

    private final int height;

    private MaxAdFormat(int height) {
        this.height = height;
    }

    public Size getAdaptiveSize(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        // Fixed height of 50, unlike AppLovin, whose adaptive height can exceed it.
        return new Size(Math.round(metrics.widthPixels / metrics.density), height);
    }
}
