/* Stand-in for the Facebook Audience Network SDK, which no registry here serves: only what the app calls; it fills no ad. */
package com.facebook.ads;

public class AdError {
    public static final AdError NO_FILL = new AdError("No fill");

    private final String errorMessage;

    public AdError(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    @Override
    public String toString() {
        return "AdError: " + errorMessage;
    }
}
