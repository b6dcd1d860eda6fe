/* Stand-in for the Facebook Audience Network SDK, which no registry here serves: only what the app calls; it fills no ad. */
package com.facebook.ads;

import android.content.Context;

/** Never loaded: a load reports no fill to the listener, and show() shows nothing. */
public class InterstitialAd implements Ad {
    private InterstitialAdListener listener;

    public InterstitialAd(Context context, String placementId) {
    }

    public void setAdListener(InterstitialAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        if (listener != null) listener.onError(this, AdError.NO_FILL);
    }

    public boolean isAdLoaded() {
        return false;
    }

    public boolean show() {
        return false;
    }

    public void destroy() {
        listener = null;
    }
}
