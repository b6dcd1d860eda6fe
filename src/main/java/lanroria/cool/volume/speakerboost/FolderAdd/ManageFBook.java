/*
 * Owns the single static Facebook interstitial. Each construction replaces fbookInter with a new
 * ad for ApplicationsIDs.fbookInter1 and loads it only when VariableConstant.showCheck is true;
 * AppManifest and FlashVolume attach listeners afterwards.
 */
package lanroria.cool.volume.speakerboost.FolderAdd;

import android.content.Context;

import com.facebook.ads.InterstitialAd;

public class ManageFBook {
    private Context ctx;
    public static InterstitialAd fbookInter;

    public ManageFBook(Context m) {
        this.ctx = m;
        createAd();
    }


    public void createAd() {
        //facebook interstitial
        fbookInter = new InterstitialAd(ctx, ApplicationsIDs.fbookInter1);
        if (VariableConstant.showCheck)
            loadInterstitial();
    }

    /**
     * createAd must have run first, because this loads whatever fbookInter currently holds.
     */
    public static void loadInterstitial() {
        fbookInter.loadAd();
    }




}
