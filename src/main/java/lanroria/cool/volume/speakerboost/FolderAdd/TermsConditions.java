/*
 * Shows the app's policy page, taken from ApplicationsIDs.apppolicy, in a full-screen WebView. A
 * progress dialog opens before the load starts and closes when a page finishes. A failed load
 * shows an alert with the WebView's error description. Links are loaded in the same WebView, so
 * browsing stays inside this screen.
 */
package lanroria.cool.volume.speakerboost.FolderAdd;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.startapp.android.publish.adsCommon.StartAppAd;

import lanroria.cool.volume.speakerboost.R;

public class TermsConditions extends Activity {

      private WebView policyView;
      private ProgressDialog loadDialog;

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    protected void onResume() {

        StartAppAd.disableSplash();

        super.onResume();
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.trems_cond_view);

        policyView = (WebView)findViewById(R.id.webview);
        WebSettings webSettings = policyView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setBuiltInZoomControls(true);
        policyView.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);

        // Together with the wide viewport, this zooms out so a page wider than the screen fits the
        // screen width at first.
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setUseWideViewPort(true);

        // Shown when the page fails to load
        final AlertDialog dilogAlert = new  AlertDialog.Builder(TermsConditions.this)
                .create();

        // This dialog is opened before the load starts, so it is already showing when
        // onPageFinished first fires.
        loadDialog = ProgressDialog.show(this, "Please Wait...", "Loading...");

        policyView.setWebViewClient(new WebViewClient() {
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                // Returning true, after loading the URL in this view, keeps link navigation inside
                // this activity.
                return true;
            }
            public void onPageFinished(WebView view, String url){
                // onPageFinished fires again for each later page, after the dialog is gone, so it
                // is dismissed only once.
                if (loadDialog.isShowing()) {
                    loadDialog.dismiss();
                }
            }
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                // One alert is reused, so each error sets its title, message and button again
                // before showing it.
                dilogAlert.setTitle("Error");
                dilogAlert.setMessage(description);
                dilogAlert.setButton("OK", new DialogInterface.OnClickListener() {

                    public void onClick(DialogInterface dialog, int which) {
                    }
                });
                dilogAlert.show();
            }
        });

        policyView.loadUrl(ApplicationsIDs.apppolicy);
    }
}
