/*
 * Drives MAXNative as the script would and checks the script calls that come back. init builds and
 * loads one placement per non-empty unit id, and the tests then show, hide and fail ads. Failures
 * are staged by calling, through reflection, the listener an ad registered, and timing is checked
 * by advancing the main looper's clock.
 */
package org.cocos2dx.javascript.applovin;

import static org.cocos2dx.javascript.TestSupport.count;
import static org.cocos2dx.javascript.TestSupport.field;
import static org.cocos2dx.javascript.TestSupport.idle;
import static org.cocos2dx.javascript.TestSupport.idleFor;
import static org.cocos2dx.javascript.TestSupport.logs;
import static org.cocos2dx.javascript.TestSupport.scriptCalls;
import static org.cocos2dx.javascript.TestSupport.startActivity;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxInterstitialAd;

import org.cocos2dx.javascript.ads.AdPlacement;
import org.cocos2dx.javascript.ads.AdPlacementType;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MAXTest {
    /**
     * Left open so that init can add members before the closing brace, as the autoRefresh test
     * does.
     */
    private static final String CONFIG = "{\"appKey\":\"k\",\"banner\":\"b-1\",\"interstitial\":\"i-1\",\"rewarded\":\"r-1\"";

    private Activity activity;

    @Before
    public void setUp() throws Exception {
        // mInstance is static, so it is cleared before each test to start with no MAX instance.
        field(MAX.class, "mInstance").set(null, null);
        activity = startActivity();
    }

    private void init(String moreConfig) {
        MAXNative.init(CONFIG + moreConfig + "}");
        // Idles so that the calls init posted reach the script before a test asserts on them.
        idle();
    }

    /**
     * Reaches the listener that the Interstitial placement set on its MaxInterstitialAd, so a test
     * can fire SDK callbacks by hand.
     */
    private MaxAdListener interstitialListener() throws Exception {
        AdPlacement interstitial = MAX.getInstance().getAdPlacement(AdPlacementType.Interstitial);
        Object ad = field(Interstitial.class, "interstitialAd").get(interstitial);
        return (MaxAdListener) field(MaxInterstitialAd.class, "listener").get(ad);
    }

    @Test
    public void initCreatesPlacementsThenTellsTheScript() {
        init("");
        // onInitialized comes first, then one load per placement in type order: banner 0,
        // interstitial 1, rewarded 2.
        assertEquals(List.of("MAX.instance.onInitialized()",
                "MAX.instance.onAdLoaded(0,'{\"adUnitId\":\"b-1\"}')",
                "MAX.instance.onAdLoaded(1,'{\"adUnitId\":\"i-1\"}')",
                "MAX.instance.onAdLoaded(2,'{\"adUnitId\":\"r-1\"}')"), scriptCalls());
    }

    @Test
    public void emptyIdLeavesThePlacementOut() {
        MAXNative.init("{\"appKey\":\"k\",\"banner\":\"\",\"interstitial\":\"\",\"rewarded\":\"\"}");
        idle();
        assertEquals(List.of("MAX.instance.onInitialized()"), scriptCalls());
        assertFalse(MAXNative.isInterstitial());
        assertFalse(MAXNative.isRewarded());
        MAXNative.showRewarded();
        // With no rewarded placement, showRewarded only logs this message under AdPlacement.TAG.
        assertTrue(logs(AdPlacement.TAG).contains("ad is not created"));
    }

    @Test
    public void bannerShowsHidesAndIsDestroyedForGood() throws Exception {
        init("");
        AdPlacement banner = MAX.getInstance().getAdPlacement(AdPlacementType.Banner);
        View view = (View) field(Banner.class, "adView").get(banner);
        // The banner view sits inside a container that is itself added to the content view.
        assertSame(activity.findViewById(android.R.id.content), view.getParent().getParent());
        assertEquals(View.INVISIBLE, view.getVisibility());
        MAXNative.showBanner();
        assertEquals(View.VISIBLE, view.getVisibility());
        MAXNative.hideBanner();
        assertEquals(View.INVISIBLE, view.getVisibility());
        // After destroyBanner, showBanner changes nothing: the view stays detached and invisible,
        // and the placement reports not ready.
        MAXNative.destroyBanner();
        MAXNative.showBanner();
        assertNull(view.getParent());
        assertEquals(View.INVISIBLE, view.getVisibility());
        assertFalse(banner.isReady());
    }

    @Test
    public void interstitialShowsAndReloads() {
        init("");
        assertTrue(MAXNative.isInterstitial());
        MAXNative.showInterstitial();
        // The second show comes before any reload, so it fails. The counts are one display, one
        // hide, one display failure and three loads: the first, the one after hiding and the one
        // after the failure.
        MAXNative.showInterstitial();
        idle();
        assertEquals(1, count("MAX.instance.onAdDisplayed(1,"));
        assertEquals(1, count("MAX.instance.onAdHidden(1,"));
        assertEquals(1, count("MAX.instance.onAdDisplayFailed(1,"));
        assertEquals(3, count("MAX.instance.onAdLoaded(1,"));
        assertTrue(MAXNative.isInterstitial());
    }

    @Test
    public void failedInterstitialLoadRetriesAfterTwoSecondsWithAutoRefresh() throws Exception {
        init("");
        interstitialListener().onAdLoadFailed("i-1", new MaxError(-1, "no fill"));
        // At 1999 ms the retry has not run, so only the load from init is counted; one more
        // millisecond brings the second.
        idleFor(Duration.ofMillis(1999));
        assertEquals(1, count("MAX.instance.onAdLoadFailed(1,'\"i-1\"'"));
        assertEquals(1, count("MAX.instance.onAdLoaded(1,"));
        idleFor(Duration.ofMillis(1));
        assertEquals(2, count("MAX.instance.onAdLoaded(1,"));
    }

    @Test
    public void failedInterstitialLoadWaitsWithoutAutoRefresh() throws Exception {
        init(",\"autoRefresh\":false");
        interstitialListener().onAdLoadFailed("i-1", new MaxError(-1, "no fill"));
        // Without autoRefresh, nothing reloads even after 64 seconds.
        idleFor(Duration.ofSeconds(64));
        assertEquals(1, count("MAX.instance.onAdLoaded(1,"));
    }

    @Test
    public void rewardedShowsRewardsAndReloads() {
        init("");
        assertTrue(MAXNative.isRewarded());
        MAXNative.showRewarded();
        idle();
        // subList(4, 8) skips the four calls from init. The reward comes between display and hide,
        // and the reload comes after the hide.
        assertEquals(List.of("MAX.instance.onAdDisplayed(2,'{\"adUnitId\":\"r-1\"}')",
                "MAX.instance.onUserRewarded(2,'{\"adUnitId\":\"r-1\"}','{\"label\":\"\",\"amount\":0}')",
                "MAX.instance.onAdHidden(2,'{\"adUnitId\":\"r-1\"}')",
                "MAX.instance.onAdLoaded(2,'{\"adUnitId\":\"r-1\"}')"), scriptCalls().subList(4, 8));
        assertTrue(MAXNative.isRewarded());
    }
}
