/*
 * Drives LevelPlayNative and checks the IronSource.instance calls sent to the script, where each
 * format has its own callback names. The banner uses onAdLoaded, the interstitial onAdReady and
 * the rewarded ad onAdAvailable. Unlike MAX, an empty banner name still creates the banner, under
 * DefaultBanner, and names left out take defaults. Load failures are staged through listeners that
 * IronSource keeps in static fields, and the two-second retry is timed on the looper's clock.
 */
package org.cocos2dx.javascript.ironSource;

import static org.cocos2dx.javascript.TestSupport.count;
import static org.cocos2dx.javascript.TestSupport.field;
import static org.cocos2dx.javascript.TestSupport.idle;
import static org.cocos2dx.javascript.TestSupport.idleFor;
import static org.cocos2dx.javascript.TestSupport.scriptCalls;
import static org.cocos2dx.javascript.TestSupport.startActivity;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.sdk.LevelPlayInterstitialListener;
import com.ironsource.mediationsdk.sdk.LevelPlayRewardedVideoListener;

import org.cocos2dx.javascript.ads.AdPlacement;
import org.cocos2dx.javascript.ads.AdPlacementType;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class LevelPlayTest {
    /**
     * The ad info as the script receives it: JSON text in single quotes, here with revenue 0.0 and
     * precision "undisclosed".
     */
    private static final String INTERSTITIAL = "'{\"adUnit\":\"interstitial\",\"adNetwork\":\"ironSource\",\"revenue\":0.0,\"precision\":\"undisclosed\"}'";
    private static final String REWARDED = "'{\"adUnit\":\"rewarded_video\",\"adNetwork\":\"ironSource\",\"revenue\":0.0,\"precision\":\"undisclosed\"}'";

    private Activity activity;

    @Before
    public void setUp() {
        activity = startActivity();
    }

    private void init(String moreConfig) {
        // The banner name is empty and no rewarded name is given, so both take default names.
        LevelPlayNative.init("{\"appKey\":\"app-1\",\"banner\":\"\",\"interstitial\":\"Level_End\"" + moreConfig + "}");
        idle();
    }

    @Test
    public void initCreatesPlacementsWithDefaultNamesThenTellsTheScript() {
        init("");
        // The banner's load is also reported at once as an impression that names its placement and
        // revenue.
        assertEquals(List.of("IronSource.instance.onInitialized()",
                "IronSource.instance.onAdLoaded(0,'{\"adUnit\":\"banner\",\"adNetwork\":\"ironSource\",\"revenue\":0.0,\"precision\":\"undisclosed\"}')",
                "IronSource.instance.onImpressionSuccess('{\"adUnit\":\"banner\",\"placement\":\"DefaultBanner\",\"revenue\":0.0}')",
                "IronSource.instance.onAdReady(1," + INTERSTITIAL + ")",
                "IronSource.instance.onAdAvailable(2," + REWARDED + ")"), scriptCalls());
    }

    @Test
    public void bannerShowsHidesAndIsDestroyedForGood() throws Exception {
        init("");
        AdPlacement banner = LevelPlay.getInstance().getAdPlacement(AdPlacementType.Banner);
        View view = (View) field(Banner.class, "mBanner").get(banner);
        // As with MAX, the banner view sits in a container that is added to the content view.
        assertSame(activity.findViewById(android.R.id.content), view.getParent().getParent());
        assertEquals(View.INVISIBLE, view.getVisibility());
        LevelPlayNative.showBanner();
        assertEquals(View.VISIBLE, view.getVisibility());
        LevelPlayNative.hideBanner();
        assertEquals(View.INVISIBLE, view.getVisibility());
        // Once destroyed, the banner cannot be shown again: it stays detached, invisible and not
        // ready.
        LevelPlayNative.destroyBanner();
        LevelPlayNative.showBanner();
        assertNull(view.getParent());
        assertEquals(View.INVISIBLE, view.getVisibility());
        assertFalse(banner.isReady());
    }

    @Test
    public void interstitialShowsWithItsPlacementAndReloads() {
        init("");
        assertTrue(LevelPlayNative.isInterstitial());
        LevelPlayNative.showInterstitial();
        idle();
        // subList(5, 10) skips the five calls from init. The impression names the placement
        // Level_End, and the reload follows the close.
        assertEquals(List.of("IronSource.instance.onAdOpened(1," + INTERSTITIAL + ")",
                "IronSource.instance.onAdShowSucceeded(1," + INTERSTITIAL + ")",
                "IronSource.instance.onImpressionSuccess('{\"adUnit\":\"interstitial\",\"placement\":\"Level_End\",\"revenue\":0.0}')",
                "IronSource.instance.onAdClosed(1," + INTERSTITIAL + ")",
                "IronSource.instance.onAdReady(1," + INTERSTITIAL + ")"), scriptCalls().subList(5, 10));
        assertTrue(LevelPlayNative.isInterstitial());
    }

    @Test
    public void failedShowReloads() {
        init("");
        LevelPlayNative.showInterstitial();
        // Each second show comes before the reload, so it fails, and the interstitial error names
        // the placement it tried.
        LevelPlayNative.showInterstitial();
        LevelPlayNative.showRewarded();
        LevelPlayNative.showRewarded();
        idle();
        assertEquals(1, count("IronSource.instance.onAdShowFailed(1,'{\"errorCode\":-1,\"errorMessage\":\"no interstitial is ready for Level_End\"}'"));
        assertEquals(1, count("IronSource.instance.onAdShowFailed(2,"));
        // Three each: the first load, the reload after the close and the reload after the failed
        // show.
        assertEquals(3, count("IronSource.instance.onAdReady(1,"));
        assertEquals(3, count("IronSource.instance.onAdAvailable(2,"));
    }

    @Test
    public void rewardedShowsRewardsWithItsPlacementAndReloads() {
        init("");
        assertTrue(LevelPlayNative.isRewarded());
        LevelPlayNative.showRewarded();
        idle();
        // The impression comes before the reward, and the reward names the default placement
        // DefaultRewardedVideo.
        assertEquals(List.of("IronSource.instance.onAdOpened(2," + REWARDED + ")",
                "IronSource.instance.onImpressionSuccess('{\"adUnit\":\"rewarded_video\",\"placement\":\"DefaultRewardedVideo\",\"revenue\":0.0}')",
                "IronSource.instance.onAdRewarded(2," + REWARDED + ",'{\"placementName\":\"DefaultRewardedVideo\"}')",
                "IronSource.instance.onAdClosed(2," + REWARDED + ")",
                "IronSource.instance.onAdAvailable(2," + REWARDED + ")"), scriptCalls().subList(5, 10));
        assertTrue(LevelPlayNative.isRewarded());
    }

    /**
     * Fires a failed interstitial load and an unavailable rewarded ad through the listeners held
     * in IronSource's static fields.
     */
    private void failLoads() throws Exception {
        ((LevelPlayInterstitialListener) field(IronSource.class, "interstitialListener").get(null))
                .onAdLoadFailed(new IronSourceError(-1, "no fill"));
        ((LevelPlayRewardedVideoListener) field(IronSource.class, "rewardedVideoListener").get(null))
                .onAdUnavailable();
    }

    @Test
    public void failedLoadsRetryAfterTwoSecondsWithAutoRefresh() throws Exception {
        init("");
        failLoads();
        // At 1999 ms only the failures and the loads from init are seen; one more millisecond
        // brings a second load for both formats.
        idleFor(Duration.ofMillis(1999));
        assertEquals(1, count("IronSource.instance.onAdLoadFailed(1,"));
        assertEquals(1, count("IronSource.instance.onAdUnavailable(2)"));
        assertEquals(1, count("IronSource.instance.onAdReady(1,"));
        assertEquals(1, count("IronSource.instance.onAdAvailable(2,"));
        idleFor(Duration.ofMillis(1));
        assertEquals(2, count("IronSource.instance.onAdReady(1,"));
        assertEquals(2, count("IronSource.instance.onAdAvailable(2,"));
    }

    @Test
    public void failedLoadsWaitWithoutAutoRefresh() throws Exception {
        init(",\"autoRefresh\":false");
        failLoads();
        // Without autoRefresh, neither format reloads within 64 seconds.
        idleFor(Duration.ofSeconds(64));
        assertEquals(1, count("IronSource.instance.onAdReady(1,"));
        assertEquals(1, count("IronSource.instance.onAdAvailable(2,"));
    }
}
