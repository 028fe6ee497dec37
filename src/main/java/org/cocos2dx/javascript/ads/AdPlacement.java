/*
 * Base for one ad slot: it keeps the ad unit ID and settings, leaves load, show and readiness to
 * subclasses, and gives them backoff retries and a log filtered by level.
 */
package org.cocos2dx.javascript.ads;

import android.os.Handler;
import android.util.Log;

import java.util.concurrent.TimeUnit;

public abstract class AdPlacement {

    public final static String TAG = "AdPlacement";

    protected LogLevel logLevel;
    protected Boolean autoRefresh;
    protected Boolean biEvent;
    protected int retryAttempt;

    protected String mAdId;

    public void setAdId(String adId) {
        mAdId = adId;
    }

    public AdPlacement(String adId, Boolean autoRefresh, LogLevel logLevel, Boolean biEvent) {
        setAdId(adId);
        this.autoRefresh = autoRefresh;
        this.logLevel = logLevel;
        retryAttempt = 0;
        this.biEvent = biEvent;
    }

    public abstract void load();

    protected void retry() {
        retryAttempt++;
        // The delay is 2^min(6, attempt) seconds: attempt 1 waits 2 s, attempt 3 waits 8 s, and
        // attempt 6 or later is capped at 64 s.
        long delayMillis = TimeUnit.SECONDS.toMillis((long) Math.pow(2, Math.min(6, retryAttempt)));
        // The no-arg Handler posts to the calling thread's Looper, so the retried load runs on
        // that thread.
        new Handler().postDelayed(this::load, delayMillis);
    }

    protected void onAdLoaded() {
        retryAttempt = 0;
    }

    public abstract void show();

    public void hide() {
    }

    public abstract boolean isReady();

    public void destroy() {
    }

    public void logInfo(String message) {
        log(message, LogLevel.INFO);
    }

    public void logError(String message) {
        log(message, LogLevel.ERROR);
    }

    public void log(String message, LogLevel level) {
        // ERROR is 0 and INFO is 1, so a slot set to ERROR drops INFO messages, and a slot set to
        // INFO prints both.
        if (level.ordinal() > logLevel.ordinal())
            return;

        switch (level) {
            case ERROR:
                Log.e(TAG, message);
                break;
            case INFO:
                Log.i(TAG, message);
                break;
        }
    }
}
