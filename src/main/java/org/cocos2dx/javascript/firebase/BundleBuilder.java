/*
 * Wraps one Bundle that the put methods fill, each returning the builder for chaining. log writes
 * the Bundle's text under the given tag, and build returns that same Bundle rather than a copy, so
 * later puts still change it.
 */
package org.cocos2dx.javascript.firebase;

import android.os.Bundle;
import android.util.Log;

/**
 * Fills an event's Bundle in one chain.
 */
public class BundleBuilder {
    private final Bundle bundle = new Bundle();

    public BundleBuilder putString(String key, String value) {
        bundle.putString(key, value);
        return this;
    }

    public BundleBuilder putDouble(String key, double value) {
        bundle.putDouble(key, value);
        return this;
    }

    public BundleBuilder putInt(String key, int value) {
        bundle.putInt(key, value);
        return this;
    }

    public BundleBuilder log(String tag) {
        Log.i(tag, bundle.toString());
        return this;
    }

    public Bundle build() {
        return bundle;
    }
}
