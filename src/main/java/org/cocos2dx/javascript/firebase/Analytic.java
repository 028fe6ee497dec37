/*
 * Keeps one lazily created Analytic and passes each event name and Bundle to FirebaseAnalytics.
 */
package org.cocos2dx.javascript.firebase;

import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

import org.cocos2dx.javascript.utils.GlobalObject;

/**
 * Hands analytics events to Firebase Analytics for the current activity.
 */
public class Analytic {
    private static Analytic mInstance;

    private Analytic() {
    }

    public static Analytic getInstance() {
        if (mInstance == null)
            mInstance = new Analytic();
        return mInstance;
    }

    public void logEvent(String name, Bundle bundle) {
        // The Firebase instance is looked up on every call for whatever activity GlobalObject
        // returns at that moment, so nothing is cached here.
        FirebaseAnalytics.getInstance(GlobalObject.getActivity()).logEvent(name, bundle);
    }
}
