/*
 * Shows six theme previews in a grid. Tapping a tile stores the matching theme name under the key
 * "theme" in the "preftheme" preferences, calls ThemeUtilsFile.themeChangeMethod, closes this
 * screen and opens FirstPage. Before that, the tap runs an interstitial ad. Tiles 0 and 3 use a
 * preloaded Facebook interstitial when VariableConstant.checkAdd equals "facebook" ignoring case;
 * every other tile, and those two under any other value, use one of six StartApp interstitials.
 * The two Facebook interstitials are built and loaded in onCreate, and their dismissal listeners
 * do the save-and-open steps. A tap on those tiles only shows the ad, or does the steps at once
 * when no ad is ready.
 */
package lanroria.cool.volume.speakerboost;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SimpleAdapter;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.facebook.ads.NativeAdLayout;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.startapp.android.publish.ads.banner.Banner;
import com.startapp.android.publish.adsCommon.StartAppAd;
import com.startapp.android.publish.adsCommon.adListeners.AdDisplayListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import lanroria.cool.volume.speakerboost.FolderAdd.ApplicationsIDs;
import lanroria.cool.volume.speakerboost.FolderAdd.FbookAllAds;
import lanroria.cool.volume.speakerboost.FolderAdd.LoadingAds;
import lanroria.cool.volume.speakerboost.FolderAdd.VariableConstant;

/**
 * Two flags from VariableConstant steer everything here: checkAdd picks the ad network, and
 * showCheck gates the banner and the Facebook interstitial loads. The StartApp interstitials on
 * tap do not look at showCheck.
 */
public class ChangeThemeActivity extends AppCompatActivity {
    /**
     * Passed with shimerNativeBnr and nativeBnerRel to FbookAllAds.nativBannerFbook, and only on
     * the Facebook path.
     */
    NativeAdLayout adLayout;
    /**
     * Interstitial for grid position 0 (theme1), built in onCreate from
     * ApplicationsIDs.fbookInter2 and destroyed in onDestroy.
     */
    private InterstitialAd fbookInter;
    /**
     * Interstitial for grid position 3 (theme4), built from ApplicationsIDs.fbookInter3.
     */
    private InterstitialAd fbookInter2;
    LinearLayout linNativeBnr;
    /**
     * Shown during the 2000 ms wait before a Facebook interstitial appears, and dismissed in that
     * interstitial's onInterstitialDismissed.
     */
    LoadingAds loadingAds;
    RelativeLayout nativeBnerRel;
    RelativeLayout rel_native_baner;
    /**
     * Its animation starts in onCreate whichever network is chosen.
     */
    ShimmerFrameLayout shimerNativeBnr;
    /**
     * One StartApp interstitial per grid position, numbered position + 1: startInter3 serves
     * position 2 and theme3. Each one is loaded only when its tile is tapped.
     */
    StartAppAd startInter1 = new StartAppAd(this);
    StartAppAd startInter2 = new StartAppAd(this);
    StartAppAd startInter3 = new StartAppAd(this);
    StartAppAd startInter4 = new StartAppAd(this);
    StartAppAd startInter5 = new StartAppAd(this);
    StartAppAd startInter6 = new StartAppAd(this);
    /**
     * Holds the StartApp banner and is visible only when checkAdd is not "facebook".
     */
    RelativeLayout linStartNative;
    /**
     * Drawable ids in grid order. Index i previews theme i + 1, so index 3 is design_theme4 and
     * its tile saves "theme4".
     */
    int[] themePreviews = {
            R.drawable.design_theme1,
            R.drawable.design_theme2,
            R.drawable.design_theme3,
            R.drawable.design_theme4,
            R.drawable.design_theme5,
            R.drawable.design_theme6,
    };


    /**
     * Writes into the private "preftheme" file. commit() returns only after the
     * write, so the value is stored before FirstPage is started.
     */
    private void SavePreferences(String key, String value) {


        // Only the "theme" key is ever written from this class, and a new editor is opened on each
        // call.
        SharedPreferences.Editor edit = getSharedPreferences("preftheme", MODE_PRIVATE).edit();
        edit.putString(key, value);
        edit.commit();
    }

    /**
     * Unless checkAdd is "facebook", the press goes to StartApp's onBackPressed first; the default
     * back handling runs in both cases.
     */
    public void onBackPressed() {

        if (!VariableConstant.checkAdd.equalsIgnoreCase("facebook")) {

            StartAppAd.onBackPressed(this);
        }

        super.onBackPressed();
    }

    /**
     * Both interstitials are constructed whatever the flags are, so after onCreate these calls
     * have an object to destroy even if nothing was loaded.
     */
    protected void onDestroy() {
        this.fbookInter.destroy();
        this.fbookInter2.destroy();
        super.onDestroy();
    }

    /**
     * Order in onCreate: build the grid data, set up the banner area, create the loading
     * indicator, create and possibly preload the two Facebook interstitials, then attach the
     * adapter and the tap handler.
     */
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.view_theme_grid);
        // Each row maps "flag" to a drawable id written as a string. SimpleAdapter turns a numeric
        // string bound to an ImageView into a resource id, which is why the int is stored this
        // way.
        List arrayList = new ArrayList();
        // The bound 6 is fixed, so themePreviews must hold at least six entries or this throws
        // ArrayIndexOutOfBoundsException.
        for (int i = 0; i < 6; i++) {
            HashMap hashMap = new HashMap();
            hashMap.put("flag", Integer.toString(this.themePreviews[i]));
            arrayList.add(hashMap);
        }
        // All of these view ids must exist in view_theme_grid. Otherwise a cast or a later method
        // call on a null view fails here.
        this.linStartNative = (RelativeLayout) findViewById(R.id.start_native_baner);
        this.linNativeBnr = (LinearLayout) findViewById(R.id.liii1);
        this.nativeBnerRel = (RelativeLayout) findViewById(R.id.rel1);
        this.shimerNativeBnr = (ShimmerFrameLayout) findViewById(R.id.native_ad_container1);
        this.shimerNativeBnr.startShimmerAnimation();
        this.rel_native_baner = (RelativeLayout) findViewById(R.id.adMobView);
        this.rel_native_baner.setGravity(Gravity.CENTER);
        this.adLayout = (NativeAdLayout) findViewById(R.id.native_ad_container);
        // Exactly one of the two banner containers is made visible. With showCheck false, no
        // banner ad is requested into the visible one.
        if (VariableConstant.checkAdd.equalsIgnoreCase("facebook")) {
            this.linStartNative.setVisibility(View.GONE);
            this.linNativeBnr.setVisibility(View.VISIBLE);
            if (VariableConstant.showCheck) {
                FbookAllAds.nativBannerFbook(this, this.adLayout, ApplicationsIDs.fbook_native_banner1, this.shimerNativeBnr, this.nativeBnerRel);
            }
        } else {
            this.linNativeBnr.setVisibility(View.GONE);
            this.linStartNative.setVisibility(View.VISIBLE);
            if (VariableConstant.showCheck) {
                // The StartApp banner is created in code and pinned to the bottom centre of
                // linStartNative with WRAP_CONTENT size.
                Banner banner = new Banner(this);
                RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
                layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                this.linStartNative.addView(banner, layoutParams);
            }
        }
        // Used by both Facebook tap paths and by both Facebook dismissal listeners.
        this.loadingAds = new LoadingAds(this, R.drawable.spinner);
        // Constructed in every case. The listener and loadAd below run only on the Facebook path
        // with showCheck set, so otherwise this ad is never loaded.
        this.fbookInter = new InterstitialAd(this, ApplicationsIDs.fbookInter2);
        if (VariableConstant.checkAdd.equalsIgnoreCase("facebook") && VariableConstant.showCheck) {
            // An exception while setting the listener or loading is caught and dropped. The ad
            // then stays unloaded, and a tap on position 0 takes the direct path.
            try {
                this.fbookInter.setAdListener(new InterstitialAdListener() {
                    // Runs after the user closes the ad shown from the tap handler. It hides the
                    // loading indicator, then saves theme1 before themeChangeMethod runs and
                    // FirstPage starts.
                    public void onInterstitialDismissed(Ad ad) {
                        ChangeThemeActivity.this.loadingAds.dismiss();
                        ChangeThemeActivity.this.SavePreferences("theme", "theme1");
                        ThemeUtilsFile.themeChangeMethod(ChangeThemeActivity.this, 1);
                        ChangeThemeActivity.this.finish();
                        ChangeThemeActivity.this.startActivity(new Intent(ChangeThemeActivity.this, FirstPage.class));
                        Toast.makeText(ChangeThemeActivity.this, "Theme Seleccted", Toast.LENGTH_SHORT).show();



                    }

                    // Only logs the message. isAdLoaded stays false, so a tap on position 0
                    // applies the theme without an ad.
                    public void onError(Ad ad, AdError adError) {
                        Log.e("FbStarteerror", adError.getErrorMessage());
                    }

                    public void onAdClicked(Ad ad) {
                    }

                    public void onAdLoaded(Ad ad) {
                    }

                    public void onInterstitialDisplayed(Ad ad) {
                    }

                    public void onLoggingImpression(Ad ad) {
                    }
                });
                // Preloads so that isAdLoaded in the tap handler can be true by the time tile 0 is
                // tapped.
                this.fbookInter.loadAd();
            } catch (Exception e) {
            }
        }
        this.fbookInter2 = new InterstitialAd(this, ApplicationsIDs.fbookInter3);
        if (VariableConstant.checkAdd.equalsIgnoreCase("facebook") && VariableConstant.showCheck) {
            try {
                this.fbookInter2.setAdListener(new InterstitialAdListener() {
                    // Same steps as the theme1 listener but saves theme4, for grid position 3.
                    // Here finish() comes before the save; finish only schedules the close, so the
                    // following calls still run.
                    public void onInterstitialDismissed(Ad ad) {
                        ChangeThemeActivity.this.loadingAds.dismiss();
                        ChangeThemeActivity.this.finish();
                        ChangeThemeActivity.this.SavePreferences("theme", "theme4");
                        ThemeUtilsFile.themeChangeMethod(ChangeThemeActivity.this, 1);
                        ChangeThemeActivity.this.startActivity(new Intent(ChangeThemeActivity.this, FirstPage.class));
                        Toast.makeText(ChangeThemeActivity.this, "Theme Seleccted", Toast.LENGTH_SHORT).show();



                    }

                    public void onError(Ad ad, AdError adError) {
                        Log.e("FbStarteerror", adError.getErrorMessage());
                    }

                    public void onAdClicked(Ad ad) {
                    }

                    public void onAdLoaded(Ad ad) {
                    }

                    public void onInterstitialDisplayed(Ad ad) {
                    }

                    public void onLoggingImpression(Ad ad) {
                    }
                });
                this.fbookInter2.loadAd();
            } catch (Exception e) {
            }
        }
        // Keys and target ids pair by index: "flag" is bound to R.id.flag in each theme_pattern
        // cell.
        SimpleAdapter simpleAdapter = new SimpleAdapter(getBaseContext(), arrayList, R.layout.theme_pattern, new String[]{"flag"}, new int[]{R.id.flag});
        GridView gridView = (GridView) findViewById(R.id.gridview);
        gridView.setAdapter(simpleAdapter);
        // Each grid position shows an interstitial, then saves the matching theme and reopens FirstPage
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                if (position != 0) {
                    if (position != 1) {
                        if (position != 2) {
                            if (position != 3) {
                                if (position != 4) {
                                    if (position == 5) {
                                        // Position 5. loadAd is called just before showAd on the
                                        // same object. Both adHidden and adNotDisplayed apply
                                        // theme6, so the theme is saved whether the ad closes or
                                        // fails to show.
                                        ChangeThemeActivity.this.startInter6.loadAd();
                                        ChangeThemeActivity.this.startInter6.showAd(new AdDisplayListener() {
                                            public void adHidden(com.startapp.android.publish.adsCommon.Ad ad) {
                                                ChangeThemeActivity.this.finish();
                                                ChangeThemeActivity.this.SavePreferences("theme", "theme6");
                                                ThemeUtilsFile.themeChangeMethod(ChangeThemeActivity.this, 1);
                                                ChangeThemeActivity.this.startActivity(new Intent(ChangeThemeActivity.this, FirstPage.class));
                                                Toast.makeText(ChangeThemeActivity.this, "Theme Seleccted", Toast.LENGTH_SHORT).show();

                                            }

                                            @Override
                                            public void adClicked(com.startapp.android.publish.adsCommon.Ad ad) {

                                            }

                                            public void adNotDisplayed(com.startapp.android.publish.adsCommon.Ad ad) {
                                                ChangeThemeActivity.this.finish();
                                                ChangeThemeActivity.this.SavePreferences("theme", "theme6");
                                                ThemeUtilsFile.themeChangeMethod(ChangeThemeActivity.this, 1);
                                                ChangeThemeActivity.this.startActivity(new Intent(ChangeThemeActivity.this, FirstPage.class));
                                                Toast.makeText(ChangeThemeActivity.this, "Theme Seleccted", Toast.LENGTH_SHORT).show();

                                            }

                                            public void adDisplayed(com.startapp.android.publish.adsCommon.Ad ad) {
                                            }
                                        });
                                    }
                                } else {
                                    // Position 4 follows the same pattern with startInter5, and
                                    // both callbacks apply theme5.
                                    ChangeThemeActivity.this.startInter5.loadAd();
                                    ChangeThemeActivity.this.startInter5.showAd(new AdDisplayListener() {
                                        public void adHidden(com.startapp.android.publish.adsCommon.Ad ad) {
                                            ChangeThemeActivity.this.finish();
                                            ChangeThemeActivity.this.SavePreferences("theme", "theme5");
                                            ThemeUtilsFile.themeChangeMethod(ChangeThemeActivity.this, 1);
                                            ChangeThemeActivity.this.startActivity(new Intent(ChangeThemeActivity.this, FirstPage.class));
                                            Toast.makeText(ChangeThemeActivity.this, "Theme Seleccted", Toast.LENGTH_SHORT).show();

                                        }

                                        @Override
                                        public void adClicked(com.startapp.android.publish.adsCommon.Ad ad) {

                                        }

                                        public void adNotDisplayed(com.startapp.android.publish.adsCommon.Ad ad) {
                                            ChangeThemeActivity.this.finish();
                                            ChangeThemeActivity.this.SavePreferences("theme", "theme5");
                                            ThemeUtilsFile.themeChangeMethod(ChangeThemeActivity.this, 1);
                                            ChangeThemeActivity.this.startActivity(new Intent(ChangeThemeActivity.this, FirstPage.class));
                                            Toast.makeText(ChangeThemeActivity.this, "Theme Seleccted", Toast.LENGTH_SHORT).show();

                                        }

                                        public void adDisplayed(com.startapp.android.publish.adsCommon.Ad ad) {
                                        }
                                    });
                                }
                            } else if (VariableConstant.checkAdd.equalsIgnoreCase("facebook")) {
                                // Position 3 with Facebook when the preloaded ad is missing or not
                                // ready: apply theme4 at once, then start a new load on
                                // fbookInter2.
                                if (ChangeThemeActivity.this.fbookInter2 == null || !ChangeThemeActivity.this.fbookInter2.isAdLoaded()) {
                                    ChangeThemeActivity.this.finish();
                                    ChangeThemeActivity.this.SavePreferences("theme", "theme4");
                                    ThemeUtilsFile.themeChangeMethod(ChangeThemeActivity.this, 1);
                                    ChangeThemeActivity.this.startActivity(new Intent(ChangeThemeActivity.this, FirstPage.class));
                                    Toast.makeText(ChangeThemeActivity.this, "Theme Seleccted", Toast.LENGTH_SHORT).show();
                                    ChangeThemeActivity.this.fbookInter2.loadAd();
                                    return;
                                }
                                // With a ready ad, the tap shows the loading indicator now and
                                // shows the ad 2000 ms later through a Handler on the tapping
                                // (main) thread. theme4 is applied later, in
                                // onInterstitialDismissed.
                                new Handler().postDelayed(new Runnable() {
                                    public void run() {
                                        ChangeThemeActivity.this.fbookInter2.show();
                                    }
                                }, 2000);
                                ChangeThemeActivity.this.loadingAds.show();
                                return;
                            } else {
                                // Position 3 when checkAdd is not "facebook": the StartApp
                                // interstitial startInter4, with both callbacks applying theme4.
                                ChangeThemeActivity.this.startInter4.loadAd();
                                ChangeThemeActivity.this.startInter4.showAd(new AdDisplayListener() {
                                    public void adHidden(com.startapp.android.publish.adsCommon.Ad ad) {
                                        ChangeThemeActivity.this.finish();
                                        ChangeThemeActivity.this.SavePreferences("theme", "theme4");
                                        ThemeUtilsFile.themeChangeMethod(ChangeThemeActivity.this, 1);
                                        ChangeThemeActivity.this.startActivity(new Intent(ChangeThemeActivity.this, FirstPage.class));
                                        Toast.makeText(ChangeThemeActivity.this, "Theme Seleccted", Toast.LENGTH_SHORT).show();

                                    }

                                    @Override
                                    public void adClicked(com.startapp.android.publish.adsCommon.Ad ad) {

                                    }

                                    public void adNotDisplayed(com.startapp.android.publish.adsCommon.Ad ad) {
                                        ChangeThemeActivity.this.finish();
                                        ChangeThemeActivity.this.SavePreferences("theme", "theme4");
                                        ThemeUtilsFile.themeChangeMethod(ChangeThemeActivity.this, 1);
                                        ChangeThemeActivity.this.startActivity(new Intent(ChangeThemeActivity.this, FirstPage.class));
                                        Toast.makeText(ChangeThemeActivity.this, "Theme Seleccted", Toast.LENGTH_SHORT).show();

                                    }

                                    public void adDisplayed(com.startapp.android.publish.adsCommon.Ad ad) {
                                    }
                                });
                            }
                        } else {
                            // Position 2 uses startInter3, and both callbacks apply theme3.
                            ChangeThemeActivity.this.startInter3.loadAd();
                            ChangeThemeActivity.this.startInter3.showAd(new AdDisplayListener() {
                                public void adHidden(com.startapp.android.publish.adsCommon.Ad ad) {
                                    ChangeThemeActivity.this.finish();
                                    ChangeThemeActivity.this.SavePreferences("theme", "theme3");
                                    ThemeUtilsFile.themeChangeMethod(ChangeThemeActivity.this, 1);
                                    ChangeThemeActivity.this.startActivity(new Intent(ChangeThemeActivity.this, FirstPage.class));
                                    Toast.makeText(ChangeThemeActivity.this, "Theme Seleccted", Toast.LENGTH_SHORT).show();

                                }

                                public void adNotDisplayed(com.startapp.android.publish.adsCommon.Ad ad) {
                                    ChangeThemeActivity.this.finish();
                                    ChangeThemeActivity.this.SavePreferences("theme", "theme3");
                                    ThemeUtilsFile.themeChangeMethod(ChangeThemeActivity.this, 1);
                                    ChangeThemeActivity.this.startActivity(new Intent(ChangeThemeActivity.this, FirstPage.class));
                                    Toast.makeText(ChangeThemeActivity.this, "Theme Seleccted", Toast.LENGTH_SHORT).show();

                                }

                                public void adClicked(com.startapp.android.publish.adsCommon.Ad ad) {

                                }

                                public void adDisplayed(com.startapp.android.publish.adsCommon.Ad ad) {
                                }
                            });
                        }
                    } else {
                        // Position 1 uses startInter2, and both callbacks apply theme2.
                        ChangeThemeActivity.this.startInter2.loadAd();
                        ChangeThemeActivity.this.startInter2.showAd(new AdDisplayListener() {
                            public void adHidden(com.startapp.android.publish.adsCommon.Ad ad) {
                                ChangeThemeActivity.this.finish();
                                ChangeThemeActivity.this.SavePreferences("theme", "theme2");
                                ThemeUtilsFile.themeChangeMethod(ChangeThemeActivity.this, 1);
                                ChangeThemeActivity.this.startActivity(new Intent(ChangeThemeActivity.this, FirstPage.class));
                                Toast.makeText(ChangeThemeActivity.this, "Theme Seleccted", Toast.LENGTH_SHORT).show();

                            }

                            public void adNotDisplayed(com.startapp.android.publish.adsCommon.Ad ad) {
                                ChangeThemeActivity.this.finish();
                                ChangeThemeActivity.this.SavePreferences("theme", "theme2");
                                ThemeUtilsFile.themeChangeMethod(ChangeThemeActivity.this, 1);
                                ChangeThemeActivity.this.startActivity(new Intent(ChangeThemeActivity.this, FirstPage.class));
                                Toast.makeText(ChangeThemeActivity.this, "Theme Seleccted", Toast.LENGTH_SHORT).show();

                            }

                            @Override
                            public void adClicked(com.startapp.android.publish.adsCommon.Ad ad) {

                            }

                            public void adDisplayed(com.startapp.android.publish.adsCommon.Ad ad) {
                            }
                        });
                    }
                } else if (VariableConstant.checkAdd.equalsIgnoreCase("facebook")) {
                    // Position 0 with Facebook. If fbookInter is not ready, it starts another load
                    // and applies theme1 right away. Unlike position 3, the load here is issued
                    // before the save and the activity switch.
                    if (ChangeThemeActivity.this.fbookInter == null || !ChangeThemeActivity.this.fbookInter.isAdLoaded()) {
                        ChangeThemeActivity.this.fbookInter.loadAd();
                        ChangeThemeActivity.this.SavePreferences("theme", "theme1");
                        ThemeUtilsFile.themeChangeMethod(ChangeThemeActivity.this, 1);
                        ChangeThemeActivity.this.finish();
                        ChangeThemeActivity.this.startActivity(new Intent(ChangeThemeActivity.this, FirstPage.class));
                        Toast.makeText(ChangeThemeActivity.this, "Theme Seleccted", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // The ad shows after 2000 ms while loadingAds is visible. The save and the
                    // switch to FirstPage wait for onInterstitialDismissed.
                    new Handler().postDelayed(new Runnable() {
                        public void run() {
                            ChangeThemeActivity.this.fbookInter.show();
                        }
                    }, 2000);
                    ChangeThemeActivity.this.loadingAds.show();
                } else {
                    // Position 0 without Facebook. Both callbacks save theme1 before calling
                    // finish, then open FirstPage.
                    ChangeThemeActivity.this.startInter1.loadAd();
                    ChangeThemeActivity.this.startInter1.showAd(new AdDisplayListener() {
                        public void adHidden(com.startapp.android.publish.adsCommon.Ad ad) {
                            ChangeThemeActivity.this.SavePreferences("theme", "theme1");
                            ThemeUtilsFile.themeChangeMethod(ChangeThemeActivity.this, 1);
                            ChangeThemeActivity.this.finish();
                            ChangeThemeActivity.this.startActivity(new Intent(ChangeThemeActivity.this, FirstPage.class));
                            Toast.makeText(ChangeThemeActivity.this, "Theme Seleccted", Toast.LENGTH_SHORT).show();

                        }

                        @Override
                        public void adClicked(com.startapp.android.publish.adsCommon.Ad ad) {

                        }

                        public void adNotDisplayed(com.startapp.android.publish.adsCommon.Ad ad) {
                            ChangeThemeActivity.this.SavePreferences("theme", "theme1");
                            ThemeUtilsFile.themeChangeMethod(ChangeThemeActivity.this, 1);
                            ChangeThemeActivity.this.finish();
                            ChangeThemeActivity.this.startActivity(new Intent(ChangeThemeActivity.this, FirstPage.class));
                            Toast.makeText(ChangeThemeActivity.this, "Theme Seleccted", Toast.LENGTH_SHORT).show();

                        }

                        public void adDisplayed(com.startapp.android.publish.adsCommon.Ad ad) {
                        }
                    });
                }
            }
        });
    }

}
