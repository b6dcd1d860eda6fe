/*
 * On startup this Application initializes the Audience Network SDK and then asynchronously fetches
 * ad configuration from the server. From the returned array it takes the entry whose PackageName
 * equals this app's package and copies its unit ids and flags into static fields of
 * ApplicationsIDs and VariableConstant, which the screens read later. When the network flag is
 * "facebook", it builds a fresh interstitial through ManageFBook and attaches a listener that
 * opens FirstPage when the ad is dismissed. Because the request is asynchronous, any screen
 * created before the response arrives sees whatever those fields held before.
 */
package lanroria.cool.volume.speakerboost.FolderAdd;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import androidx.multidex.MultiDex;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AudienceNetworkAds;
import com.facebook.ads.InterstitialAdListener;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.scalars.ScalarsConverterFactory;

import lanroria.cool.volume.speakerboost.FirstPage;

public class AppManifest extends Application {


    @Override
    public void onCreate() {
        super.onCreate();
        // The SDK is initialized here, before the request is sent, so it is set up before
        // parseAdIds can create an interstitial.
        AudienceNetworkAds.initialize(this);
        AudienceNetworkAds.isInAdsProcess(this);
        //fetch ad ids from the server
        requestAdIds();
    }


    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Installing MultiDex in attachBaseContext lets classes in secondary dex files load on
        // older platforms before onCreate runs.
        MultiDex.install(this);
    }


    //parse rest api json data
    private void parseAdIds(String addId) {
        // Malformed JSON or a missing key throws JSONException, which stops parsing at that point.
        // Fields already assigned keep their new values. For example, if "fbinter2" is missing,
        // the native banner, banner and fbinter1 ids are updated but the rest are not.
        try {
            JSONObject jsonObject = new JSONObject(addId);
            Log.e("resp111", "resp" + addId);
            JSONArray jsonArray = jsonObject.getJSONArray("array");

            // Every entry is checked, so if several entries carry this package name, the last one
            // wins.
            for (int z = 0; z < jsonArray.length(); z++) {
                JSONObject jsonObject1 = jsonArray.getJSONObject(z);

                //only take the entry for this app's package
                if (jsonObject1.getString("PackageName").equals(getPackageName())) {
                    ApplicationsIDs.fbook_native_banner1 = jsonObject1.getString("fbnativebanner1");
                    ApplicationsIDs.fbook_native_banner2 = jsonObject1.getString("fbnativebanner2");
                    ApplicationsIDs.fbook_banner1 = jsonObject1.getString("fbbanner1");
                    ApplicationsIDs.fbookInter1 = jsonObject1.getString("fbinter1");
                    ApplicationsIDs.fbookInter2 = jsonObject1.getString("fbinter2");
                    ApplicationsIDs.fbookInter3 = jsonObject1.getString("fbinter3");
                    ApplicationsIDs.idForStartapp = jsonObject1.getString("startappid");

                    VariableConstant.checkAdd = jsonObject1.getString("isadd");
                    VariableConstant.showCheck = jsonObject1.getBoolean("isshow");

                }
            }
            if (ApplicationsIDs.fbookInter1 != null) {
                // Only the "facebook" value builds the interstitial here; any other value leaves
                // ad objects untouched.
                if (VariableConstant.checkAdd.equalsIgnoreCase("facebook")) {
                    // The constructor replaces the static ManageFBook.fbookInter with a new ad for
                    // fbookInter1 and loads it only when showCheck is true.
                    new ManageFBook(this);
                    try {
                        // The listener is attached to the instance just created. Any exception
                        // from attaching it is swallowed.
                        ManageFBook.fbookInter.setAdListener(new InterstitialAdListener() {
                            @Override
                            public void onInterstitialDisplayed(Ad ad) {

                            }

                            @Override
                            public void onInterstitialDismissed(Ad ad) {
                                // loadingAds is the dialog FlashVolume creates in its onCreate.
                                // NEW_TASK is required because this starts an activity from the
                                // Application context rather than from an activity.
                                FlashVolume.loadingAds.dismiss();
                                Intent intent = new Intent(AppManifest.this, FirstPage.class);
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                startActivity(intent);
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
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    //service class implementation
    private void requestAdIds() {
        // The scalars converter returns the body as raw text, which parseAdIds then parses by
        // hand.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(VariableConstant.CORE_URL)
                .addConverterFactory(ScalarsConverterFactory.create())
                .build();
        ServiceJsons service = retrofit.create(ServiceJsons.class);
        // The package name is posted as a form field. enqueue sends it off the main thread, and
        // Retrofit on Android delivers the callbacks on the main thread.
        Call<String> jsonCall = service.addIdsGet(getPackageName());
        jsonCall.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                try {
                    Log.i("ResponseData", "" + response.body());
                    // Non-success responses and failures are dropped without logging, so the ad
                    // ids keep their previous values.
                    if (!response.isSuccessful()) {
                    } else {
                        if (null != response.body()) {
                            Log.i("onSuccess", response.body());

                            parseAdIds(response.body());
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
}
