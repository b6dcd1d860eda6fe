/* Stand-in for the Facebook Audience Network SDK, which no registry here serves: only what the app calls; it fills no ad. */
package com.facebook.ads;

import android.content.Context;
import android.view.View;

public class NativeBannerAdView {
    public enum Type {
        HEIGHT_50
    }

    /** An empty view. */
    public static View render(Context context, NativeBannerAd ad, Type type) {
        return new View(context);
    }
}
