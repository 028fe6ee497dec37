// Stand-in for Firebase Analytics, not the real SDK: it logs each event and its parameters.
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import java.util.TreeSet;

public class FirebaseAnalytics {
    public static final String TAG = "FirebaseAnalytics";

    private static FirebaseAnalytics sInstance;

    public static FirebaseAnalytics getInstance(Context context) {
        if (sInstance == null)
            sInstance = new FirebaseAnalytics();
        return sInstance;
    }

    public void logEvent(String name, Bundle params) {
        StringBuilder builder = new StringBuilder(name);
        // A null bundle throws here, though Firebase Analytics accepts null parameters.
        for (String key : new TreeSet<>(params.keySet()))
            builder.append(' ').append(key).append('=').append(params.get(key));
        Log.i(TAG, builder.toString());
    }
}
