/* Stand-in for the StartApp SDK, which no registry here serves: only what the app calls; it fills no ad. */
package com.startapp.android.publish.ads.nativead;

import android.graphics.Bitmap;
import android.view.View;

public interface NativeAdDetails {
    String getTitle();

    float getRating();

    Bitmap getImageBitmap();

    void registerViewForInteraction(View view);
}
