/*
 * Ad settings that MAX.init fills from JSON with Gson; keys missing from the JSON keep the
 * defaults below, because the no-arg constructor runs first.
 */
package org.cocos2dx.javascript.ads;

public class AdConfig {

    public String appKey;
    /**
     * Banner, interstitial and rewarded hold ad unit IDs; MAX skips any slot whose ID is empty.
     */
    public String banner;
    public String interstitial;
    public String rewarded;
    public Boolean autoRefresh = true;
    public Boolean biEvent = false;
    /**
     * Stored as a LogLevel ordinal, 0 for ERROR and 1 for INFO; MAX.init turns it back into the
     * enum.
     */
    public int logLevel = LogLevel.INFO.ordinal();

    @Override
    public String toString() {
        // Lists every field except logLevel; MAX.init writes this to the log.
        return new StringBuilder()
                .append("AdConfig: ")
                .append("{")
                .append("appKey")
                .append(":")
                .append(appKey)
                .append(", ")
                .append("banner")
                .append(":")
                .append(banner)
                .append(", ")
                .append("interstitial")
                .append(":")
                .append(interstitial)
                .append(", ")
                .append("rewarded")
                .append(":")
                .append(rewarded)
                .append(", ")
                .append("autoRefresh")
                .append(":")
                .append(autoRefresh)
                .append(", ")
                .append("biEvent")
                .append(":")
                .append(biEvent)
                .append("}")
                .toString();
    }
}
