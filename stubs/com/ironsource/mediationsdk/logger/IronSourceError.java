// Stand-in for the ironSource SDK's error, not the real SDK: a plain value.
package com.ironsource.mediationsdk.logger;

public class IronSourceError {
    /**
     * This value is stored but can't be read here, unlike ironSource's error, which has
     * getErrorCode.
     */
    private final int errorCode;
    private final String errorMessage;

    public IronSourceError(int errorCode, String errorMessage) {
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
    }

    public String getErrorMessage() {
        return errorMessage;
    }
}
