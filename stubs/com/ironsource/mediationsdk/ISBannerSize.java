// Stand-in for the ironSource SDK's banner size, not the real SDK.
package com.ironsource.mediationsdk;

public class ISBannerSize {
    public static final ISBannerSize SMART = new ISBannerSize();
}
