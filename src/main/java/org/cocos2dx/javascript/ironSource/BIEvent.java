/*
 * Sends analytics events for ad clicks and ad value, and tags each event with how many ads of that
 * format were shown today. The placement-type entry point maps the type to a format string and
 * reads or bumps a daily counter kept in the activity's shared preferences. It then hands
 * everything to the general overload, which copies revenue and network data into a bundle and logs
 * it through Analytic. Only calls with isShown true bump the counter, so callers decide which
 * events count as a show.
 */
package org.cocos2dx.javascript.ironSource;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;

import com.ironsource.mediationsdk.adunit.adapter.utility.AdInfo;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.cocos2dx.javascript.ads.AdPlacementType;
import org.cocos2dx.javascript.firebase.Analytic;
import org.cocos2dx.javascript.firebase.BundleBuilder;
import org.cocos2dx.javascript.utils.GlobalObject;

class BIEvent {
    private static final String SHARE_PREF_NAME = "Ads";
    private static final String SHARE_PREF_KEY_AD_NUMBER = "adNumber";
    private static final String SHARE_PREF_KEY_LAST_DATE = "lastDate";

    private static final String TAG = "BI";

    public static void logAdInfo(String logEvent, AdInfo info, AdPlacementType adPlacementType, String placementID, Boolean isShown) {
        String adFormat = "";
        switch (adPlacementType) {
            case Banner: adFormat = "banner"; break;
            case Interstitial: adFormat = "interstitial"; break;
            case Rewarded: adFormat = "rewarded"; break;
            default: break;
        }
        // Clicks pass false here, so they read the count without changing it.
        int adNumber = adNumberToday(adFormat, isShown);
        logAdInfo(logEvent, info, "ironSource", adFormat, placementID, adNumber);
    }
    /**
     * When isNewAdShown is false this returns the stored count, or 1 if none was ever saved,
     * without checking the date. So a read on a new day still returns the previous day's count
     * until the next show resets it.
     */
    private static int adNumberToday(String adType, boolean isNewAdShown) {
        SharedPreferences sp = GlobalObject.getActivity().getSharedPreferences(SHARE_PREF_NAME, Context.MODE_PRIVATE);
        // Keys are per format, e.g. adNumber_banner and lastDate_banner, so each format keeps its
        // own count and its own last day.
        String adNumberKey = SHARE_PREF_KEY_AD_NUMBER + "_" + adType;
        String lastDateKey = SHARE_PREF_KEY_LAST_DATE + "_" + adType;
        // get number
        int adNumber = sp.getInt(adNumberKey, 1);
        // check if should add 1
        if (!isNewAdShown)
            return adNumber;
        // On the same day the count goes up by one, e.g. 3 becomes 4. The first show ever, or a show
        // on any other calendar day, starts it at 1.
        int nextAdNumber = adNumber + 1;
        // compare dates
        String lastAdShownDate = sp.getString(lastDateKey, "");
        // Formats in the device's default time zone, so a new day starts at local midnight.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        String today = simpleDateFormat.format(new Date());
        if (!today.equals(lastAdShownDate))
            nextAdNumber = 1; // reset adNumber
        // save data
        SharedPreferences.Editor sharedPrefsEditor = sp.edit();
        sharedPrefsEditor.putInt(adNumberKey, nextAdNumber);
        sharedPrefsEditor.putString(lastDateKey, today);
        // apply() updates the in-memory preferences at once and writes to disk in the background,
        // so a following read already sees the new count.
        sharedPrefsEditor.apply();
        // return new number
        return nextAdNumber;
    }

    /**
     * Both revenue keys get the same info.getRevenue() value, with the currency fixed as USD, and
     * both unit-id keys get info.getAdUnit().
     */
    public static void logAdInfo(String logEvent, AdInfo info, String adSource, String adFormat, String placementID, int adNumber) {
        Log.i(TAG, info.toString());
        Bundle bundle = new BundleBuilder()
                .putString("ad_source", adSource)
                .putString("ad_source_unit_id", info.getAdUnit())
                .putString("ad_platform", info.getAdNetwork())
                .putString("ad_platform_unit_id", info.getAdUnit())
                .putString("ad_format", adFormat)
                .putDouble("estimated_value", info.getRevenue())
                .putString("est_value_currency", "USD")
                .putString("precision_type", info.getPrecision())
                .putDouble("est_value_usd", info.getRevenue())
                .putInt("ad_number", adNumber)
                .putString("ad_placement", placementID)
                .log(TAG)
                .build();
        Analytic.getInstance().logEvent(logEvent, bundle);
    }
}
