/* Stand-in for the StartApp SDK, which no registry here serves: only what the app calls; it fills no ad. */
package com.startapp.android.publish.ads.banner;

import android.content.Context;
import android.view.View;

/** An empty view. */
public class Banner extends View {
    public Banner(Context context) {
        super(context);
    }
}
