/*
 * Static helpers that create a Facebook Audience Network ad for a given placement id and load it.
 * A shimmer placeholder and a covering layout are passed in; they are stopped and hidden only in
 * onAdLoaded. The native banner is rendered and added to its container once it loads, while the
 * banner view is added before loading. Each call replaces the matching static field with the new
 * ad.
 */
package lanroria.cool.volume.speakerboost.FolderAdd;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeAdListener;
import com.facebook.ads.NativeBannerAd;
import com.facebook.ads.NativeBannerAdView;
import com.facebook.shimmer.ShimmerFrameLayout;

public class FbookAllAds {
    public static NativeBannerAd fbNativeBnr;
    public static AdView fbookBanner;

    /**
     * ExitPage passes ApplicationsIDs.fbook_native_banner2 as id. mShimmerViewContainer and rel
     * are the placeholder views to clear on success.
     */
    public static void nativBannerFbook(final Context context, final NativeAdLayout native_ad_container, String id, final ShimmerFrameLayout mShimmerViewContainer,final  RelativeLayout rel) {

        // This replaces the previous static instance. onAdLoaded renders the ad that loaded.
        fbNativeBnr = new NativeBannerAd(context, id);
        fbNativeBnr.setAdListener(new NativeAdListener() {
            @Override
            public void onMediaDownloaded(Ad ad) {

            }

            // Errors are ignored, so on failure the shimmer keeps running and rel stays visible.
            @Override
            public void onError(Ad ad, AdError adError) {

            }

            @Override
            public void onAdLoaded(Ad ad) {
                rel.setVisibility(View.GONE);
                mShimmerViewContainer.stopShimmerAnimation();
                // The SDK template renders the ad at 50dp height. The view is appended, so loading
                // twice into the same container stacks two ads.
                View adView = NativeBannerAdView.render(context, (NativeBannerAd) ad, NativeBannerAdView.Type.HEIGHT_50);
                native_ad_container.addView(adView);
            }

            @Override
            public void onAdClicked(Ad ad) {

            }

            @Override
            public void onLoggingImpression(Ad ad) {

            }
        });
        fbNativeBnr.loadAd();


    }

    /**
     * The AdView is added to the container before loadAd, so it shows content in place once
     * loaded. Errors are only logged, which leaves the placeholder up.
     */
    public static void bannerFBookLoad(final Context context, final RelativeLayout bnrAdContainer, String fbook, final ShimmerFrameLayout mShimmerViewContainer, final RelativeLayout rel) {
        fbookBanner = new AdView(context, fbook, AdSize.BANNER_HEIGHT_50);
        bnrAdContainer.addView(fbookBanner);


        fbookBanner.setAdListener(new AdListener() {
            @Override
            public void onError(Ad ad, AdError adError) {
                Log.e("Errort", adError.toString());
            }

            @Override
            public void onAdLoaded(Ad ad) {
                // Success hides the cover layout and stops the shimmer, the same as the native
                // banner path.
                rel.setVisibility(View.GONE);
                mShimmerViewContainer.stopShimmerAnimation();
            }

            @Override
            public void onAdClicked(Ad ad) {
            }

            @Override
            public void onLoggingImpression(Ad ad) {
            }


        });
        fbookBanner.loadAd();

    }
}
