/*
 * Runs the main screen of a volume and speaker-boost app, holding a volume percent and a boost
 * percent and keeping a dial, a seek bar, three preset buttons and a status text in step with
 * them. Every change goes through setVolumes, which passes both percents to ServiceVolumeApp and
 * refreshes the text, and most then restart NotificationServiceManage with "action_init". Two
 * preference files are shared: "preftheme" holds the theme and terms acceptance, and "prefSpeak"
 * holds the stored boost and the headset-warning switch. On start it fetches a promoted-app list
 * over Retrofit, shows the terms dialog until accepted, and loads banner or native ads depending
 * on VariableConstant.checkAdd.
 */
package lanroria.cool.volume.speakerboost;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Paint;
import android.media.AudioManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Vibrator;
import android.provider.MediaStore;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.onesignal.OneSignal;
import com.startapp.android.publish.ads.nativead.NativeAdDetails;
import com.startapp.android.publish.ads.nativead.NativeAdPreferences;
import com.startapp.android.publish.ads.nativead.StartAppNativeAd;
import com.startapp.android.publish.adsCommon.Ad;
import com.startapp.android.publish.adsCommon.SDKAdPreferences;
import com.startapp.android.publish.adsCommon.StartAppAd;
import com.startapp.android.publish.adsCommon.StartAppSDK;
import com.startapp.android.publish.adsCommon.adListeners.AdDisplayListener;
import com.startapp.android.publish.adsCommon.adListeners.AdEventListener;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.scalars.ScalarsConverterFactory;

import lanroria.cool.volume.speakerboost.FolderAdd.ApplicationsIDs;
import lanroria.cool.volume.speakerboost.FolderAdd.ExitPage;
import lanroria.cool.volume.speakerboost.FolderAdd.FbookAllAds;
import lanroria.cool.volume.speakerboost.FolderAdd.GetSetClass;
import lanroria.cool.volume.speakerboost.FolderAdd.ServiceJsons;
import lanroria.cool.volume.speakerboost.FolderAdd.TermsConditions;
import lanroria.cool.volume.speakerboost.FolderAdd.VariableConstant;

public class FirstPage extends Activity {

	/**
	 * Container made visible when checkAdd is not "facebook"; it is hidden in the other mode.
	 */
	RelativeLayout startAppBanner;
    /**
     * Passed to FbookAllAds.bannerFBookLoad together with the shimmer view when checkAdd is
     * "facebook".
     */
    RelativeLayout bannerPlaceholder;

	private ShimmerFrameLayout shimBanner;
	/**
	 * Rebuilt by warningDLGMethod on each extrnlDevicesChek that needs it, so it holds the most
	 * recent warning dialog.
	 */
	public Dialog warnDilog;

	/**
	 * Artist and track from SongDataReceiver; both stay null until the first metadata callback,
	 * and effectVolumes only schedules the song line once either is set.
	 */
	public String strArtist = null;
	/**
	 * Separate interstitial objects for the normal preset and for the warning dialog's "got it"
	 * button, so the two ad flows do not share load state.
	 */
	StartAppAd interStart1 = new StartAppAd(FirstPage.this);
	StartAppAd interStart2 = new StartAppAd(FirstPage.this);
	/**
	 * Boost percent, 0 to 100 to match the seek bar max; restored from "boost" in prefSpeak in
	 * onCreate.
	 */
	public int intBoost=0;
	public SeekBar barSeek=null;
	private Handler appHandler=null;
	private TextView infoText=null;
	private ImageView muteButton=null,normalButton=null;
	private ImageRoundedView imageRoundedView=null;
	private Runnable songInfoRunnable=null;
	private AudioManager audioManager;
	public String track=null;
	private Vibrator app_vibrates=null;
    public SharedPreferences sett_sharing;
	/**
	 * Filled by loadAd in onCreate; the listener below reads its ads when a load succeeds.
	 */
	private StartAppNativeAd startAppNativeAd = new StartAppNativeAd(this);

    private AdEventListener nativeAdListener = new AdEventListener() {
		@Override
		public void onReceiveAd(Ad arg0) {
			// Five ads are requested in onCreate, but only the first is inflated and shown.
			ArrayList<NativeAdDetails> ads = startAppNativeAd.getNativeAds();
			NativeAdDetails nativeAd = null;    // take the first ad from the list
			if (ads.size() > 0)
				nativeAd = ads.get(0);

			LinearLayout startAppLayout = (LinearLayout) findViewById(R.id.nativeAdLayout);

			// An empty list ends here without touching the layout, so the container stays empty.
			if (nativeAd == null)
				return;

			LinearLayout ad = (LinearLayout) LayoutInflater.from(FirstPage.this).inflate(R.layout.smart_native_start, startAppLayout, false);
			startAppLayout.addView(ad);
			((TextView) ad.findViewById(R.id.texttitle)).setText("Title: "+(nativeAd.getTitle()));
            ((TextView) ad.findViewById(R.id.texttitle)).setSelected(true);
			((TextView) ad.findViewById(R.id.textrating)).setText("Rating: "+(nativeAd.getRating()));
			((ImageView) ad.findViewById(R.id.imageView)).setImageBitmap((nativeAd.getImageBitmap()));
			// The whole container is registered, not just the inflated row, so a tap anywhere in
			// it counts as ad interaction.
			nativeAd.registerViewForInteraction(startAppLayout);

		}

		@Override
		public void onFailedToReceiveAd(Ad arg0) {
			// On failure a plain error line is added in place of the ad.
			LinearLayout startAppLayout = (LinearLayout) findViewById(R.id.nativeAdLayout);
			TextView errorText = new TextView(FirstPage.this);
			errorText.setText("Error while loading Native Ad");
			startAppLayout.addView(errorText);
		}
	};
	
	private ImageView btn_boost=null;
	/**
	 * Volume percent, 0 to 100; the dial works in tenths of a percent, so every setProgress call
	 * multiplies by 10 (80 percent becomes 800).
	 */
	public int intVolume=100;

	/**
	 * Applies the "normal" preset of volume 80 and boost 0. In "facebook" mode it applies at once;
	 * otherwise an interstitial is loaded and shown first, and the preset is applied in adHidden
	 * or adNotDisplayed, so it takes effect whether or not the ad appears.
	 */
	public void clickMethod(View view)
	{
        if (VariableConstant.checkAdd.equalsIgnoreCase("facebook")) {
            intVolume = 80;
            intBoost = 0;
            // Dial and seek bar are set in code here; the seek bar listener ignores changes that
            // are not from the user, so this does not also trigger its handler.
            imageRoundedView.setProgress(intVolume * 10);
            barSeek.setProgress(intBoost);
            setAllButtons(false, true, false);
            setVolumes();
            NotificationServiceManage.startOnInit(FirstPage.this, "action_init");
            app_vibrates.vibrate(10);
        }
        else {

            interStart1.loadAd();
            interStart1.showAd(new AdDisplayListener() {
                @Override
                public void adHidden(Ad ad) {
                    intVolume = 80;
                    intBoost = 0;
                    imageRoundedView.setProgress(intVolume * 10);
                    barSeek.setProgress(intBoost);
                    setAllButtons(false, true, false);
                    setVolumes();
                    NotificationServiceManage.startOnInit(FirstPage.this, "action_init");
                    app_vibrates.vibrate(10);
                }

                @Override
                public void adDisplayed(Ad ad) {

                }

                @Override
                public void adClicked(Ad ad) {

                }

                @Override
                public void adNotDisplayed(Ad ad) {
                    intVolume = 80;
                    intBoost = 0;
                    imageRoundedView.setProgress(intVolume * 10);
                    barSeek.setProgress(intBoost);
                    setAllButtons(false, true, false);
                    setVolumes();
                    NotificationServiceManage.startOnInit(FirstPage.this, "action_init");
                    app_vibrates.vibrate(10);
                }
            });
        }
	}

	/**
	 * Shows the headset warning only when no wired headset is reported and the user has not turned
	 * it off; "showPopupDialog" defaults to true, so it appears until "stop it" is pressed.
	 */
	public void extrnlDevicesChek()
	{
		AudioManager mngr = (AudioManager) getSystemService(AUDIO_SERVICE);
		boolean headsetOn = mngr.isWiredHeadsetOn();
		if (!headsetOn && sett_sharing.getBoolean("showPopupDialog", true) )
		{
			warningDLGMethod();
			// The dialog is built anew just before each show, so listeners always refer to the
			// current instance.
			warnDilog.show();
		}
	}
	
	/**
	 * warning dialog shown when no wired headset is connected
	 */
	private void warningDLGMethod()
	{
		warnDilog=new Dialog(this);
		warnDilog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		warnDilog.setContentView(R.layout.warn_dialog);
		warnDilog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);

		// Dismissing does nothing extra; the only persisted choice comes from the stop button.
		warnDilog.setOnDismissListener(new DialogInterface.OnDismissListener() {
			
			@Override
			public void onDismiss(DialogInterface dialog) 
			{
			}
		});

		TextView tv=(TextView) warnDilog.findViewById(R.id.textView1);
		tv.setText(Html.fromHtml(getString(R.string.for_maximum_results_2_colors)));
		Button btn=(Button) warnDilog.findViewById(R.id.gotItButton);
		Button btn_stopit=(Button) warnDilog.findViewById(R.id.stopItButton);

		btn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
                // In "facebook" mode the dialog closes directly; otherwise an interstitial is
                // shown first and the dialog closes when it is hidden or fails to show.
                if (VariableConstant.checkAdd.equalsIgnoreCase("facebook"))
                {
                    warnDilog.dismiss();
                }
                else {
                    interStart2.loadAd();
                    interStart2.showAd(new AdDisplayListener() {
                        @Override
                        public void adHidden(Ad ad) {
                            warnDilog.dismiss();
                        }

                        @Override
                        public void adDisplayed(Ad ad) {

                        }

                        @Override
                        public void adClicked(Ad ad) {

                        }

                        @Override
                        public void adNotDisplayed(Ad ad) {
                            warnDilog.dismiss();
                        }
                    });
                }
			}
		});

		btn_stopit.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Writes false so extrnlDevicesChek skips the dialog on every later start; commit
				// writes synchronously before dismissing.
				SharedPreferences.Editor editor = sett_sharing.edit();
				editor.putBoolean("showPopupDialog",false);
				editor.commit();
				warnDilog.dismiss();
			}
		});
	}
	
	/**
	 * events occur when song pressed
	 * @param view
	 */
	public void songPressed(View view)
	{

		try {
			// The catch shows a toast when no activity can take the music-player intent, instead
			// of letting startActivity crash the screen.
			Intent intent=new Intent(MediaStore.INTENT_ACTION_MUSIC_PLAYER);
			startActivity(intent);
		}
		catch (Exception e)
		{
			Toast.makeText(this, "No music player found", Toast.LENGTH_LONG).show();
		}
	}

	public void themePress(View view)
	{

		try {
			Intent intent=new Intent(FirstPage.this,ChangeThemeActivity.class);
			startActivity(intent);
		}
		catch (Exception e)
		{
			Toast.makeText(this, "No music player found", Toast.LENGTH_LONG).show();
		}
	}

	
	/**
	 * Builds the song line as track, then a newline and artist when known; a null track becomes
	 * empty, so an artist-only update shows a blank first line followed by the artist.
	 */
	public void infoSongChange()
	{
		String st_trck =track;
		if (track==null)
			st_trck="";

		if (strArtist!=null)
			st_trck+="\n"+strArtist;

		infoText.setText(st_trck);
	}

	/**
	 * Terms dialog that cannot be cancelled by back or an outside tap, so the user must press OK
	 * or cancel.
	 */
	public void termsConditions(){

		final Dialog dialogPerm = new Dialog(this);
		dialogPerm.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialogPerm.setCancelable(false);
		dialogPerm.setContentView(R.layout.terms_conditions_dialog);
		dialogPerm.getWindow().setBackgroundDrawableResource(R.drawable.transp);
		dialogPerm.show();

		TextView termsText=(TextView)dialogPerm.findViewById(R.id.termsOfServiceTextView);
		TextView privacyText = (TextView) dialogPerm.findViewById(R.id.txt_start_privacy);
		RelativeLayout can_btn=(RelativeLayout)dialogPerm.findViewById(R.id.cancelButton);
		RelativeLayout ok_btn=(RelativeLayout)dialogPerm.findViewById(R.id.ok_btn);
		final CheckBox checkbox = (CheckBox) dialogPerm.findViewById(R.id.checkbox);

		ok_btn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// OK only proceeds when the box is ticked; it stores "accept"="1" so onCreate
				// skips this dialog next time, then runs the headset check that onCreate held
				// back. By the time a click arrives onCreate has finished, so sett_sharing is set.
				if (checkbox.isChecked()) {
					SavePreferences("accept", "1");
					dialogPerm.dismiss();
					extrnlDevicesChek();

				} else {
					Toast.makeText(getApplicationContext(), "Please Check the Checkbox and agree policy then continue", Toast.LENGTH_SHORT).show();
				}

			}
		});
		can_btn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Cancel closes this activity and the others in its task.
				dialogPerm.dismiss();
				finishAffinity ();
				finish();

			}
		});

		String st_s="<ol>\n" +
				"\t<li> We DO NOT collect or gather any personal information while you visit, download or upgrade any application, your personal information like your first name and last name, physical addresses, telephone numbers, fax numbers and information stored within your device. We will not collect or store your Personal Information and we will not use, transfer or disclose your Personal Information, excepting the personal information that you submit to us when you create a user account, send an error report or participate in online surveys and other activities. In the following circumstances, we may disclose your personal information according to your wish or regulations by law:</li> \n" +
				"\t<li> Protecting your privacy is important to us. We hope the following statement will help you understand how InstaShot deals with the personal identifiable information ('PII') you may occasionally provide to us via Internet (the'Google Play'Platform)\"</li>\n" +
				"\t<li> Your prior permission.</li>\n" +
				"\t<li> By the applicable law within or outside your country of residence, legal process, litigation requests.</li>\n" +
				"\t<li> By requests from public and governmental authorities.</li>\n" +
				"\t<li> Ad Networks and Cross Promotion Ads\\n\\n" +
				"We welcome the third parties ad networks for accepting advertisements (banners, interstitials and video ads etc\\u2026). In our apps and games, these advertisements authorized to be displayed. Advertisers may use cookies and other web-tracking technologies to collect data, in case that user clicks on any of these advertisements.\\n\\n" +
				"We promote third parties games, apps and services in different types of ways. That might include cross promoting of third parties games or app while you are using a different games or apps of ours.\\n\\n" +
				"We display ads to cross promote apps and games of third parties.\\n\\n" +
				"We do not gather or share any of your personal identification information to display ads.</li>\n" +
				"\t<li> Privacy Policy Changes.</li>\n" +
				"\t<li> Our Privacy Policy may change from time to time, we will post any privacy policy changes on this page, so please review it periodically. We may provide you additional forms of notice of modifications or updates as appropriate under the circumstances.</li>\n" +
				"</ol>";

		// Html.fromHtml renders the ordered list markup into styled text for the view.
		termsText.setText(Html.fromHtml(st_s));
		// Underlines the privacy link by adding the flag to the existing paint flags rather than
		// replacing them.
		privacyText.setPaintFlags(privacyText.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
		privacyText.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view)
			{
				Intent intent = new Intent(getApplicationContext(), TermsConditions.class);
				intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				startActivity(intent);
			}

		});

	}

	/**
	 * Asks the server at CORE_URL for the promoted-app list for this package; the scalars
	 * converter returns the body as a raw String for parseAppGrid. The call is asynchronous and a
	 * failure is ignored, so the shared lists keep whatever they held before.
	 */
	private void requestAppGrid()
	{

		//Creating an object of our api interface
		ServiceJsons api = new Retrofit.Builder().baseUrl(VariableConstant.CORE_URL).addConverterFactory(ScalarsConverterFactory.create()).build().create(ServiceJsons.class);

		final Call<String> call = api.localGetAdd(getPackageName());

		/*
		 * Calling JSON
		 */
		call.enqueue(new Callback<String>() {
			@Override
			public void onResponse(Call<String> call, Response<String> response) {
				// Any exception from parsing or logging is caught here so it cannot escape the
				// callback.
				try {
					Log.i("Responsestring1", "" + response.body());

					//Checking if the response is successful or not
					if (response.isSuccessful()) {

						if (response.body() != null) {

							Log.i("onSuccess1", response.body());

							parseAppGrid(response.body());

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
	 * Expects an object with "app_policy", "app_moreapp" and a "data" array of items with
	 * "appName", "appIcon" and "appPackageName". Both lists are cleared first so a repeated
	 * response does not duplicate entries; a missing key throws JSONException, which leaves the
	 * lists holding only the items read before it.
	 */
	private void parseAppGrid(String response)
	{
		try
		{
			JSONObject obj = new JSONObject(response);
			ApplicationsIDs.promotedApps.clear();
			ApplicationsIDs.gridApps.clear();

			ApplicationsIDs.apppolicy = obj.getString("app_policy");
			ApplicationsIDs.moreapp = obj.getString("app_moreapp");

			JSONArray array = obj.getJSONArray("data");

			//traversing through all the object
			for (int i = 0; i < array.length(); i++) {

				//getting product object from json array
				JSONObject product = array.getJSONObject(i);
				String appname = product.getString("appName");
				String appicon = product.getString("appIcon");
				String appPackage = product.getString("appPackageName");

				Log.e("aa", "aaa"+appname);
				Log.e("aa1", "aaa1"+appicon);
				Log.e("aa2","aaa2"+appPackage);

				Log.e("Respo", appname);

				// The same object is added to both lists, so a change through one list is seen
				// through the other.
				GetSetClass getSetValues = new GetSetClass();
				getSetValues.setAppIcon(appicon);
				getSetValues.setAppName(appname);
				getSetValues.setAppPackageName(appPackage);

				ApplicationsIDs.promotedApps.add(getSetValues);
				ApplicationsIDs.gridApps.add(getSetValues);

			}

		}
		catch (JSONException e)
		{
			e.printStackTrace();
		}


	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// The theme must be chosen before setContentView for the layout to use it; the chain maps
		// the stored name to a style and falls back to thmDesign2. Because getpreferences defaults
		// to "theme1", a fresh install gets thmDesign1.
		ThemeUtilsFile.onActivityCreateSetTheme(this);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setTheme(R.style.thmDesign2);
		if (getpreferences("theme").equalsIgnoreCase("theme1")) {
			setTheme(R.style.thmDesign1);
		} else if (getpreferences("theme").equalsIgnoreCase("theme5")) {
			setTheme(R.style.thmDesign5);
		} else if (getpreferences("theme").equalsIgnoreCase("theme4")) {
			setTheme(R.style.thmDesign4);
		} else if (getpreferences("theme").equalsIgnoreCase("theme3")) {
			setTheme(R.style.thmDesign3);
		} else if (getpreferences("theme").equalsIgnoreCase("theme2")) {
			setTheme(R.style.thmDesign2);
		} else if (getpreferences("theme").equalsIgnoreCase("theme6")) {
			setTheme(R.style.thmDesign6);
		} else {
			setTheme(R.style.thmDesign2);
		}

		setContentView(R.layout.first_page);


		OneSignal.startInit(this).inFocusDisplaying(OneSignal.OSInFocusDisplayOption.Notification)
				.unsubscribeWhenNotificationsAreDisabled(true)
				.init();

		requestAppGrid();

		// The StartApp SDK is set up only when ads are not in "facebook" mode, matching the other
		// checkAdd branches.
		if (!VariableConstant.checkAdd.equalsIgnoreCase("facebook"))
		{
			StartAppSDK.init(this, ApplicationsIDs.idForStartapp, new SDKAdPreferences()
					.setAge(35)
					.setGender(SDKAdPreferences.Gender.MALE), true);

			StartAppAd.disableSplash();

		}

		// getpreferences returns "theme1" when "accept" is unset, which is not "1", so first
		// launches show the terms dialog.
		if (!getpreferences("accept").equalsIgnoreCase("1"))
		{
			termsConditions();
		}

		ProgressDialog p = new ProgressDialog(FirstPage.this);
		p.setTitle("Setting Layout");
		p.setMessage("Please Wait");
		
		app_vibrates=(Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
		audioManager=(AudioManager) getSystemService(Context.AUDIO_SERVICE);	
		sett_sharing=getSharedPreferences("prefSpeak",Context.MODE_PRIVATE);
		// With terms already accepted the headset check runs now; otherwise it waits for the OK
		// button.
		if (getpreferences("accept").equalsIgnoreCase("1"))
			extrnlDevicesChek();
			
		ServiceVolumeApp.init(this);
		
		//start of module to initialize,
		muteButton=(ImageView) findViewById(R.id.muteImageView);
		normalButton=(ImageView) findViewById(R.id.normalImageView);
		
		btn_boost=(ImageView) findViewById(R.id.boostImageView);

		// The stored boost is applied to the seek bar before its listener is attached, so
		// restoring it does not call setVolumes.
		intBoost=sett_sharing.getInt("boost", 0);
		barSeek =(SeekBar) findViewById(R.id.boostSeekBar) ;
		barSeek.setMax(100);
		barSeek.setProgress(intBoost);
		
		barSeek.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

			@Override
			public void onStopTrackingTouch(SeekBar arg0) 
			{
				// The notification is refreshed once when a drag ends rather than on each step.
				NotificationServiceManage.startOnInit(FirstPage.this, "action_init");
			}
			
			@Override
			public void onStartTrackingTouch(SeekBar arg0) 
			{				
			}
			
			@Override
			public void onProgressChanged(SeekBar arg0, int arg1, boolean arg2) 
			{
				// Only user drags update the boost; code-driven setProgress calls pass false and
				// are ignored here.
				if (arg2) 
				{	
					intBoost = arg1;
					setAllButtons(false, false, false);
					setVolumes();		
				}				
			}
		});
		
		imageRoundedView=(ImageRoundedView) findViewById(R.id.potentiometerView);
		imageRoundedView.setPotentiometerListener(new ImageRoundedView.PotMeterListener() {
			
			// The dial reports 0 to 1000. Values above 990 snap to 1000 so the top reaches 100
			// percent; for example 995 would divide to 99, but snaps to 1000 and gives 100, while
			// 985 gives 98.
			@Override
			public void onPotentiometerChanged(int value) 
			{
				int level = value;
				if (990 < level)
				{
					level=1000;
				}
				level /=10;
				intVolume = level;
				setAllButtons(false, false, false);
				setVolumes();
				
			}
		});
		
		infoText=(TextView) findViewById(R.id.infoTextView);
		appHandler=new Handler();
		// Restores the song line; effectVolumes posts it two seconds after each volume change.
		songInfoRunnable=new Runnable() 
		{
			
			@Override
			public void run()
			{
				infoSongChange();
			}
		};
				
		// If registration throws, the error is dropped and the notification start below is skipped
		// as well.
		try
		{
			SongDataReceiver.receiverInitializeMethod(FirstPage.this, new SongDataReceiver.OnMetaChanged() 
			{
				
				@Override
				public void onMetaChanged(String strArtist_s, String track_t)
				{
					strArtist=strArtist_s;
					track=track_t;
					infoSongChange();
				}
			});
			
			NotificationServiceManage.startOnInit(FirstPage.this, "action_init");
		}
		catch (Exception e) {}
		
		startAppBanner = (RelativeLayout) findViewById(R.id.start_baner);
        bannerPlaceholder = (RelativeLayout) findViewById(R.id.rel1);

		shimBanner= (ShimmerFrameLayout) findViewById(R.id.simer_frame_layout);
		shimBanner.startShimmerAnimation();

		// In "facebook" mode the shimmer placeholder shows while the banner loads; otherwise the
		// shimmer is hidden and native ads go into the StartApp container. Neither loads when
		// showCheck is false.
		RelativeLayout adLayout = (RelativeLayout) findViewById(R.id.adMobView_banner);
		if(VariableConstant.checkAdd.equalsIgnoreCase("facebook"))
		{

			shimBanner.setVisibility(View.VISIBLE);
			startAppBanner.setVisibility(View.GONE);
			if (VariableConstant.showCheck)
			{
				FbookAllAds.bannerFBookLoad(FirstPage.this,adLayout, ApplicationsIDs.fbook_banner1, shimBanner, bannerPlaceholder);
			}
		}

		else
		{
			shimBanner.setVisibility(View.GONE);
			startAppBanner.setVisibility(View.VISIBLE);
			if (VariableConstant.showCheck) {
				startAppNativeAd.loadAd(new NativeAdPreferences()
						.setAdsNumber(5)
						.setAutoBitmapDownload(true)
						.setPrimaryImageSize(2), nativeAdListener);
			}
		}

	}

	/**
	 * function for Setting Volumes of devices
	 */
	public void setVolumes()
	{
		ServiceVolumeApp.setVolume(intVolume, intBoost);
		effectVolumes();
	}
	
	/**
	 * Function to effect the Volume levels
	 */
	public void effectVolumes()
	{		
		
		infoText.setText("Speaker Booster Pro \nVolume: "+intVolume+"%   Boost: "+intBoost+"%");
		
		if (track!=null || strArtist!=null) 
		{
			appHandler.removeCallbacks(songInfoRunnable);
			appHandler.postDelayed(songInfoRunnable, 2000);
		}		
	}

	/**
	 * Mute preset: both percents to 0, dial and bar moved to match, only the mute button lit.
	 */
	public void muteButtonMethod(View view)
	{
		intVolume = 0;
		intBoost=0;
		imageRoundedView.setProgress(intVolume*10);
	    barSeek.setProgress(intBoost);
	    setAllButtons(true, false, false);
		setVolumes();
		NotificationServiceManage.startOnInit(FirstPage.this, "action_init");
		app_vibrates.vibrate(10);
	}
	
	/**
	 * Each flag picks the lit (1) or unlit (2) image for one button; presets light one, manual
	 * changes pass all false.
	 */
	public void setAllButtons(boolean boo_mut,boolean boo_normal,boolean boo_boost)
	{
		if (boo_mut)
			muteButton.setImageResource(R.drawable.mute1);
		else
			muteButton.setImageResource(R.drawable.mute2);
		
		if (boo_normal)
			normalButton.setImageResource(R.drawable.normal1);
		else
			normalButton.setImageResource(R.drawable.normal2);
		
		if (boo_boost)
			btn_boost.setImageResource(R.drawable.boost1);
		else
			btn_boost.setImageResource(R.drawable.boost2);		
	}
	
	/**
	 * boost of volume when boost button is pressed
	 * @param view
	 */
	public void clickBoost(View view)
	{		
		intVolume = 100;
		intBoost=100;
		imageRoundedView.setProgress(intVolume*10);
	    barSeek.setProgress(intBoost);
		setAllButtons(false, false, true);
	    setVolumes();
		NotificationServiceManage.startOnInit(FirstPage.this, "action_init");
		app_vibrates.vibrate(10);		
	}
	

	@Override
	public void onResume()
	{
        // Disabling the splash before super.onResume keeps the StartApp splash from showing on
        // return.
        StartAppAd.disableSplash();
		super.onResume();
		if (getpreferences("theme").equalsIgnoreCase("theme1")) {
			setTheme(R.style.thmDesign1);
		} else if (getpreferences("theme").equalsIgnoreCase("theme5")) {
			setTheme(R.style.thmDesign5);
		} else if (getpreferences("theme").equalsIgnoreCase("theme4")) {
			setTheme(R.style.thmDesign4);
		} else if (getpreferences("theme").equalsIgnoreCase("theme3")) {
			setTheme(R.style.thmDesign3);
		} else if (getpreferences("theme").equalsIgnoreCase("theme2")) {
			setTheme(R.style.thmDesign2);
		} else if (getpreferences("theme").equalsIgnoreCase("theme6")) {
			setTheme(R.style.thmDesign6);
		} else {
			setTheme(R.style.thmDesign2);
		}

		// Reads the music stream level back as a percent; for example 7 of 15 gives 0.4667 times
		// 100, truncated by the int cast to 46. The boost is not re-read here and keeps its
		// in-memory value.
		intVolume = (int) (((float)audioManager.getStreamVolume(AudioManager.STREAM_MUSIC)/audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC))*100);
		imageRoundedView.setProgress(intVolume*10);
		lightPresetButton();
		effectVolumes();

		// Registered while the screen is in the foreground and cleared in onPause, so notification
		// updates reach the views only while they are visible. The callback re-reads "boost" from
		// prefSpeak and relights the presets.
		NotificationServiceManage.updtNotify=new NotificationServiceManage.UpdateNotify()
		{
			
			@Override
			public void onNotificationUpdate()
			{
				intBoost=sett_sharing.getInt("boost",0);
				barSeek.setProgress(intBoost);
				lightPresetButton();
				effectVolumes();
			}
		};
	}		
	
	/**
	 * Lights the button whose preset matches the current pair exactly: 100/100 boost, 80/0 normal,
	 * 0/0 mute; any other pair lights none, so volume 80 with boost 1 shows no preset.
	 */
	public void lightPresetButton()
	{
		
		if (100==intVolume && 100==intBoost) 
		{
			setAllButtons(false, false, true);
		}
		else if (80==intVolume && 0==intBoost)
			setAllButtons(false, true, false);
		
		else if (intVolume==0 && intBoost==0)
			setAllButtons(true, false, false);
		else
			setAllButtons(false, false, false);		
	}
	
	
	
	@Override
	public void onPause()
	{
		NotificationServiceManage.updtNotify=null;
		super.onPause();		
	}
	
	/**
	 * super.onBackPressed is not called, so back does not finish this screen; ExitPage is started
	 * on top instead.
	 */
	@Override
	public void onBackPressed() {
        if (!VariableConstant.checkAdd.equalsIgnoreCase("facebook")) {
            StartAppAd.onBackPressed(this);

        }

		Intent exit=new Intent(FirstPage.this,ExitPage.class);
		startActivity(exit);
		
	}

	/*****************************preferences method **************************/
	private String getpreferences(String type) {
		// Reads from "preftheme" with "theme1" as the default for every key, including "accept".
		return getSharedPreferences("preftheme", Context.MODE_PRIVATE)
				.getString(type, "theme1");
	}

	/**
	 * Writes one string to "preftheme"; commit is synchronous, so the value is stored before the
	 * caller continues.
	 */
	private void SavePreferences(String key, String value) {
		SharedPreferences sharedPreferences = getSharedPreferences("preftheme", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = sharedPreferences.edit();
		editor.putString(key, value);
		editor.commit();
	}
}
