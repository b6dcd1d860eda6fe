/*
 * Exit screen with a three-column grid of apps from ApplicationsIDs.gridApps, an ad area chosen by
 * VariableConstant.checkAdd, and two buttons. The yes button opens a confirmation dialog through
 * onBackPressed; the no button resets the "last" preference and returns to FirstPage. The dialog
 * shows one promoted app and swaps it every delayTime milliseconds through a Handler runnable.
 * That runnable is kept in a field so onDestroy and the dialog's dismiss listener can remove it.
 */
package lanroria.cool.volume.speakerboost.FolderAdd;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.RequiresApi;
import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.facebook.ads.NativeAdLayout;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.startapp.android.publish.ads.banner.Banner;
import com.startapp.android.publish.adsCommon.StartAppAd;

import java.util.Collections;
import java.util.Objects;

import lanroria.cool.volume.speakerboost.FirstPage;
import lanroria.cool.volume.speakerboost.R;

public class ExitPage extends AppCompatActivity {
    LocalAppEdapters adapterApps;
    RecyclerView cyclerView;

    RelativeLayout startLinNative,relBanNat;
    ImageView imgAdd1;
    TextView textAdd1;


    LinearLayout bannerNAtiveLin;
    ShimmerFrameLayout nativeShim;
    RelativeLayout nativeRelativeBennr;
    NativeAdLayout nativeAdLayout;

    //auto scroll
    Handler handler = new Handler();
    Runnable runnable;
    /**
     * Milliseconds before the first promoted app is shown and between later swaps.
     */
    int delayTime = 3000;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.exit_page);

        TextView yesbtn = findViewById(R.id.btn_yes);
        yesbtn.setOnClickListener(new View.OnClickListener() {
            @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
            @Override
            public void onClick(View v) {
                // Routing through onBackPressed makes the button and the back key show the same
                // dialog.
                onBackPressed();
            }
        });

        TextView btnno = findViewById(R.id.btn_no);
        btnno.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // FlashVolume.onCreate writes the same "0" under "last" in the "pref" file.
                SavePreferences("last", "0");

                Intent intent = new Intent(ExitPage.this, FirstPage.class);
                startActivity(intent);
            }
        });




        cyclerView = findViewById(R.id.recycle_view_exit);
        // The adapter keeps a reference to the shared list, not a copy.
        adapterApps = new LocalAppEdapters(this, ApplicationsIDs.gridApps);
        cyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        cyclerView.setItemAnimator(new DefaultItemAnimator());
        cyclerView.setAdapter(adapterApps);

         startLinNative = findViewById(R.id.start_native_baner);
        bannerNAtiveLin = findViewById(R.id.liii1);

        relBanNat = findViewById(R.id.rel1);
        nativeShim = findViewById(R.id.native_ad_container1);
        // The shimmer acts as a placeholder until the native banner's onAdLoaded stops it and
        // hides relBanNat.
        nativeShim.startShimmerAnimation();


        nativeRelativeBennr = findViewById(R.id.adMobView);
        nativeRelativeBennr.setGravity(Gravity.CENTER);



        nativeAdLayout = findViewById(R.id.native_ad_container);


        // "facebook" selects the Facebook native banner container. Any other value, including an
        // empty one, selects the StartApp container. In both branches showCheck only controls
        // whether an ad is requested, so when it is false the chosen container stays visible but
        // empty.
        if (VariableConstant.checkAdd.equalsIgnoreCase("facebook")) {
            startLinNative.setVisibility(View.GONE);
            bannerNAtiveLin.setVisibility(View.VISIBLE);

            if (VariableConstant.showCheck)
                FbookAllAds.nativBannerFbook(this,nativeAdLayout,ApplicationsIDs.fbook_native_banner2,nativeShim,relBanNat);
        }
        else {
            bannerNAtiveLin.setVisibility(View.GONE);
            startLinNative.setVisibility(View.VISIBLE);
            if (VariableConstant.showCheck){
                // The StartApp banner is placed centred horizontally at the bottom of
                // startLinNative.
                Banner banner = new Banner(this);
                RelativeLayout.LayoutParams bannerParameters =
                        new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,
                                RelativeLayout.LayoutParams.WRAP_CONTENT);
                bannerParameters.addRule(RelativeLayout.CENTER_HORIZONTAL);
                bannerParameters.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                startLinNative.addView(banner, bannerParameters);
            }
        }

    }

    /**
     * commit writes synchronously on the calling thread before returning.
     */
    private void SavePreferences(String key, String value) {
        SharedPreferences sharedPreferences = getSharedPreferences("pref", MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString(key, value);
        editor.commit();
    }

    protected void onResume() {
        // StartApp's splash ad is turned off on every resume of this screen.
        StartAppAd.disableSplash();
        super.onResume();
    }


    @Override
    protected void onDestroy() {
        // This removes a pending swap so the runnable does not touch views after the activity is
        // gone.
        handler.removeCallbacks(runnable);
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // Each call builds a new dialog and assigns a new runnable to the field.
        final Dialog dialog = new Dialog(ExitPage.this);
        // The window is required here; requireNonNull throws if the dialog has no window.
        Objects.requireNonNull(dialog.getWindow()).getAttributes().windowAnimations = R.style.PauseDialogAnimation;
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.like_rating);
        dialog.setCancelable(true);

        TextView okButton = dialog.findViewById(R.id.ok_btn);
        okButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // finishAffinity closes this activity and those below it in the task that share
                // its affinity.
                finish();
                finishAffinity();
            }
        });

        TextView declineButton = dialog.findViewById(R.id.decline_btn);
        declineButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The decline button opens this app's Play Store page.
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName()));
                startActivity(intent);
            }
        });

        CardView card = dialog.findViewById(R.id.card);

        imgAdd1 = dialog.findViewById(R.id.adimg1);
        textAdd1 = dialog.findViewById(R.id.adtxt1);
        // A TextView with marquee ellipsizing scrolls only while it is selected.
        textAdd1.setSelected(true);


        try {
            // The runnable first runs after delayTime. It reposts itself while promotedApps is
            // non-empty, until the dialog is dismissed or this activity is destroyed.
            handler.postDelayed(runnable = new Runnable() {
                @Override
                public void run() {
                    // When the list is non-empty, the next swap is queued first. The list is then
                    // shuffled and element 0 is shown. For example, with three apps each tick
                    // shows a random one of the three. The card's click handler reads element 0
                    // when tapped, which is the app currently shown.
                    if (ApplicationsIDs.promotedApps.size() > 0) {
                        handler.postDelayed(runnable, delayTime);


                        // The shuffle reorders the shared static list in place, so every other
                        // reader of promotedApps sees the new order.
                        Collections.shuffle(ApplicationsIDs.promotedApps);
                        Glide.with(getApplicationContext()).load(ApplicationsIDs.promotedApps.get(0).getAppIcon()).into(imgAdd1);
                        textAdd1.setText(ApplicationsIDs.promotedApps.get(0).getAppName());
                        card.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + ApplicationsIDs.promotedApps.get(0).getAppPackageName()));
                                startActivity(intent);
                            }
                        });

                    } else {
                        // With no promoted apps, this opens this app's Play Store page once, after
                        // delayTime, and queues no further swaps.
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName()));
                        startActivity(intent);
                    }
                }
            }, delayTime);


        } catch (Exception e) {
        }
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface d) {
                // Dismissing the dialog by OK, by cancel or by back all stop the rotation.
                handler.removeCallbacks(runnable);
            }
        });
        dialog.show();
    }
}
