/*
 * Checks the bi_ad_value and bi_ad_click events that LevelPlay logs to Firebase when biEvent is
 * on. Each shown ad raises a per-format counter that is sent as ad_number, and clicks report the
 * counter without raising it. The counter starts again at 1 on a new day; it is kept in the "Ads"
 * preferences under adNumber_ and lastDate_ keys per format.
 */
package org.cocos2dx.javascript.ironSource;

import static org.cocos2dx.javascript.TestSupport.field;
import static org.cocos2dx.javascript.TestSupport.idle;
import static org.cocos2dx.javascript.TestSupport.logs;
import static org.cocos2dx.javascript.TestSupport.startActivity;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Context;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.ironsource.mediationsdk.IronSourceBannerLayout;
import com.ironsource.mediationsdk.adunit.adapter.utility.AdInfo;
import com.ironsource.mediationsdk.sdk.LevelPlayBannerListener;

import org.cocos2dx.javascript.ads.AdPlacementType;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.stream.Collectors;

@RunWith(RobolectricTestRunner.class)
public class BIEventTest {
    private Activity activity;

    @Before
    public void setUp() {
        activity = startActivity();
    }

    private void init(boolean biEvent) {
        // The interstitial placement is named Level_End, and the rewarded one keeps its default,
        // which shows up as DefaultRewardedVideo.
        LevelPlayNative.init("{\"appKey\":\"app-1\",\"interstitial\":\"Level_End\",\"biEvent\":" + biEvent + "}");
        idle();
    }

    private void showInterstitial() {
        LevelPlayNative.showInterstitial();
        idle();
    }

    private List<String> events() {
        // Removes each revenue-related key together with the space before it and the non-space
        // text after it, so only format, number and placement are compared.
        return logs(FirebaseAnalytics.TAG).stream()
                .map(event -> event.replaceAll(" (ad_platform|ad_source|est_value|estimated|precision)\\S*", ""))
                .collect(Collectors.toList());
    }

    @Test
    public void shownAdsCountUpPerFormatAndDay() {
        init(true);
        showInterstitial();
        showInterstitial();
        LevelPlayNative.showRewarded();
        idle();
        // The rewarded count is kept apart from the interstitial one, so it starts at 1 after two
        // interstitials.
        assertEquals(List.of("bi_ad_value ad_format=interstitial ad_number=1 ad_placement=Level_End",
                "bi_ad_value ad_format=interstitial ad_number=2 ad_placement=Level_End",
                "bi_ad_value ad_format=rewarded ad_number=1 ad_placement=DefaultRewardedVideo"), events());
    }

    @Test
    public void clickLogsWithoutCounting() throws Exception {
        init(true);
        Object layout = field(Banner.class, "mBanner").get(LevelPlay.getInstance().getAdPlacement(AdPlacementType.Banner));
        LevelPlayBannerListener listener = (LevelPlayBannerListener) field(IronSourceBannerLayout.class, "listener").get(layout);
        AdInfo info = new AdInfo("banner", "ironSource", 0.5, "bid");
        listener.onAdClicked(info);
        listener.onAdScreenPresented(info);
        listener.onAdClicked(info);
        // Both clicks carry ad_number=1, the same as the presentation between them, so a click
        // never moves the counter.
        assertEquals(List.of("bi_ad_click ad_format=banner ad_number=1 ad_placement=DefaultBanner",
                "bi_ad_value ad_format=banner ad_number=1 ad_placement=DefaultBanner",
                "bi_ad_click ad_format=banner ad_number=1 ad_placement=DefaultBanner"), events());
    }

    @Test
    public void anotherDayStartsAgainAtOne() {
        // Seeds a count of 7 under a past date, and commit writes it at once; the next show still
        // logs 1.
        activity.getSharedPreferences("Ads", Context.MODE_PRIVATE).edit()
                .putInt("adNumber_interstitial", 7).putString("lastDate_interstitial", "2000-01-01").commit();
        init(true);
        showInterstitial();
        assertEquals(List.of("bi_ad_value ad_format=interstitial ad_number=1 ad_placement=Level_End"), events());
    }

    @Test
    public void nothingIsLoggedWithBiEventOff() {
        init(false);
        showInterstitial();
        // With biEvent off, no event is logged at all.
        assertEquals(List.of(), events());
    }
}
