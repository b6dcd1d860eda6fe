/* Stand-in for the Facebook Audience Network SDK, which no registry here serves: only what the app calls; it fills no ad. */
package com.facebook.ads;

import android.content.Context;

public class AudienceNetworkAds {
    public static void initialize(Context context) {
    }

    public static boolean isInAdsProcess(Context context) {
        return false;
    }
}
