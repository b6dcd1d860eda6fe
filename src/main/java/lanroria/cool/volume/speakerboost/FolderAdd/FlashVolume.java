/*
 * Splash screen. It resets the "last" preference, reports the first launch after install to the
 * server, and creates the loading dialog and a fresh interstitial. After a three-second countdown
 * it either shows the interstitial behind the loading dialog or opens FirstPage directly. The
 * interstitial is shown only when checkAdd is "facebook" and an ad has loaded; in that case the
 * dismiss listener opens FirstPage and finishes this activity. loadingAds is static, so
 * AppManifest's listener can dismiss it as well.
 */
package lanroria.cool.volume.speakerboost.FolderAdd;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.util.Log;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;
import com.startapp.android.publish.adsCommon.StartAppAd;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.scalars.ScalarsConverterFactory;

import lanroria.cool.volume.speakerboost.FirstPage;
import lanroria.cool.volume.speakerboost.R;

public class FlashVolume extends Activity {

    CountDownTimer downTimer = null;
    public static LoadingAds loadingAds;
    private static String STR_INSTA = "new_install";

    ManageFBook manageFBook;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.start_splash_screen);

        SavePreferences("last", "0");


        // newInstallCheckUpdates returns false only while the flag is unset, and it sets the flag
        // in the same call. On the first launch it returns false, so the count is reported; on
        // later launches it returns true, so nothing is sent. The flag is set before the request,
        // so a failed report is not retried.
        if (!newInstallCheckUpdates(this))
            countDownloader();

        // Stored statically so ad listeners outside this activity can dismiss it.
        loadingAds = new LoadingAds(this, R.drawable.spinner);
        // This replaces the static interstitial with a new one for fbookInter1, which is loaded
        // only when showCheck is true.
        manageFBook = new ManageFBook(this);

        if (VariableConstant.checkAdd.equalsIgnoreCase("facebook")) {

            try {
                // The listener goes on the interstitial just created. On dismissal it closes the
                // loading dialog, opens FirstPage and finishes the splash.
                ManageFBook.fbookInter.setAdListener(new InterstitialAdListener() {
                    @Override
                    public void onInterstitialDisplayed(Ad ad) {

                    }

                    @Override
                    public void onInterstitialDismissed(Ad ad) {
                        loadingAds.dismiss();
                        Intent intent = new Intent(FlashVolume.this, FirstPage.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);
                        finish();
                    }

                    @Override
                    public void onLoggingImpression(Ad ad) {

                    }

                    @Override
                    public void onError(Ad ad, AdError adError) {

                    }

                    @Override
                    public void onAdLoaded(Ad ad) {

                    }

                    @Override
                    public void onAdClicked(Ad ad) {

                    }
                });
            } catch (Exception ignored) {

            }
        }

        // The countdown runs for 3000 ms with 500 ms ticks. The ticks do nothing, and the choice
        // is made only in onFinish.
        downTimer = new CountDownTimer(3000, 500) {
            @Override
            public void onTick(long millisUntilFinished) {
            }

            @Override
            public void onFinish() {
                if (VariableConstant.checkAdd.equalsIgnoreCase("facebook")) {
                    // If the ad has not finished loading within the countdown, or was never loaded
                    // because showCheck is false, the splash goes straight to FirstPage.
                    if (ManageFBook.fbookInter != null && ManageFBook.fbookInter.isAdLoaded()) {
                        // The interstitial is shown 2 s after the loading dialog appears. On this
                        // path the activity is not finished here; the dismiss listener opens
                        // FirstPage and finishes it.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                ManageFBook.fbookInter.show();
                            }
                        }, 2000);
                        loadingAds.show();
                    } else {
                        Intent intent = new Intent(FlashVolume.this, FirstPage.class);
                        startActivity(intent);
                        downTimer.cancel();
                        finish();
                    }
                } else {
                    // For other networks, the interstitial built in onCreate is loaded here, but
                    // this path does not show it.
                    ManageFBook.loadInterstitial();
                    Intent intent = new Intent(FlashVolume.this, FirstPage.class);
                    startActivity(intent);
                    downTimer.cancel();
                    finish();
                }

            }
        };
        downTimer.start();
    }

    //report the app install count
    private void countDownloader() {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(VariableConstant.CORE_URL)
                .addConverterFactory(ScalarsConverterFactory.create())
                .build();
        ServiceJsons service = retrofit.create(ServiceJsons.class);
        Call<String> jsonCall = service.countSave(getPackageName());
        jsonCall.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                try {
                    if (!response.isSuccessful()) {
                    } else {
                        if (null != response.body()) {
                            Log.i("onSuccessDown", response.body());
                        } else {

                            Log.i("onEmptyResponse", "Returned empty response");
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {

            }
        });
    }

    /**
     * The method returns the previous value of the flag and writes true when the flag was unset.
     * The flag lives in a preferences file named after the package, separate from "pref", so any
     * caller consumes the first-install state.
     */
    public static boolean newInstallCheckUpdates(final Context context) {
        final SharedPreferences sharedPreferences = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
        boolean isInstalled = sharedPreferences.getBoolean(STR_INSTA, false);
        if (!isInstalled) sharedPreferences.edit().putBoolean(STR_INSTA, true).commit();

        return isInstalled;
    }

    @Override
    public void onDestroy() {
        // Cancelling stops onFinish from opening FirstPage or showing the ad after the splash is
        // destroyed.
        downTimer.cancel();
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    private void SavePreferences(String key, String value) {
        SharedPreferences sharedPreferences = getSharedPreferences("pref", MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString(key, value);
        editor.commit();
    }


    protected void onResume() {
        // StartApp's splash ad is turned off each time the splash resumes.
        StartAppAd.disableSplash();
        super.onResume();

    }
}
