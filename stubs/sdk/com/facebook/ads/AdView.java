/* Stand-in for the Facebook Audience Network SDK, which no registry here serves: only what the app calls; it fills no ad. */
package com.facebook.ads;

import android.content.Context;
import android.view.View;

/** An empty view; a load reports no fill to the listener. */
public class AdView extends View implements Ad {
    private AdListener listener;

    public AdView(Context context, String placementId, AdSize adSize) {
        super(context);
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        if (listener != null) listener.onError(this, AdError.NO_FILL);
    }
}
