// Stand-in for the ironSource SDK's impression listener, not the real SDK.
package com.ironsource.mediationsdk.impressionData;

public interface ImpressionDataListener {
    void onImpressionSuccess(ImpressionData impressionData);
}
