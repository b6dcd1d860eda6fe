/* Stand-in for the StartApp SDK, which no registry here serves: only what the app calls; it fills no ad. */
package com.startapp.android.publish.adsCommon;

import android.app.Activity;
import android.content.Context;

import com.startapp.android.publish.adsCommon.adListeners.AdDisplayListener;

/** An interstitial that never loads: showAd reports it was not displayed. */
public class StartAppAd extends Ad {
    public StartAppAd(Context context) {
    }

    public void loadAd() {
    }

    public boolean showAd(AdDisplayListener listener) {
        listener.adNotDisplayed(this);
        return false;
    }

    public static void disableSplash() {
    }

    public static void onBackPressed(Activity activity) {
    }
}
