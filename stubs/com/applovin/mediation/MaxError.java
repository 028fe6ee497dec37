// Stand-in for the AppLovin SDK's error, not the real SDK: a plain value.
package com.applovin.mediation;

/**
 * AppLovin's MaxError is an interface; this class has no getters.
 */
public class MaxError {
    private final int code;
    private final String message;

    public MaxError(int code, String message) {
        this.code = code;
        this.message = message;
    }
}
