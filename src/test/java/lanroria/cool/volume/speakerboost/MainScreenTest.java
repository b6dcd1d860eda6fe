/*
 * Drives FirstPage through its controls as a user would, and checks the results in the "preftheme"
 * and "prefSpeak" preferences, the music stream volume, the info text, the dialogs and the posted
 * notification. Within a test, start() can be called again to open a fresh page over the same
 * preferences, which is how stored choices are checked. Volumes are compared through percentOfMax,
 * so the checks hold whatever maximum the audio service reports.
 */
package lanroria.cool.volume.speakerboost;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.media.AudioManager;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLegacyTypeface;
import org.robolectric.shadows.ShadowToast;

import lanroria.cool.volume.speakerboost.FolderAdd.ApplicationsIDs;
import lanroria.cool.volume.speakerboost.FolderAdd.TermsConditions;

/** The main screen as a person uses it. */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {
    private Context app;
    private AudioManager audio;

    @Before
    public void setUp() throws Exception {
        // Resets the app's static state and serves an empty JSON object, so nothing from a server
        // or from an earlier test changes what the screen shows.
        TestHost.newProcess();
        app = RuntimeEnvironment.getApplication();
        audio = (AudioManager) app.getSystemService(Context.AUDIO_SERVICE);
    }

    private FirstPage start() {
        return Robolectric.buildActivity(FirstPage.class).setup().get();
    }

    private void acceptTerms() {
        // Storing the acceptance directly skips the terms dialog, so the headset warning is the
        // dialog that start() then shows.
        app.getSharedPreferences("preftheme", 0).edit().putString("accept", "1").commit();
    }

    private static Dialog dialogWith(int viewId) {
        // Only the most recently created dialog is examined. Null comes back when it is closed or
        // lacks the view, so an assertNull passes as long as the latest dialog is some other one.
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing() && dialog.findViewById(viewId) != null ? dialog : null;
    }

    private static int imageOf(FirstPage page, int id) {
        // The drawable's source resource id is how the tests tell a lit preset button (the …1
        // drawable) from an unlit one (the …2 drawable).
        return shadowOf(((ImageView) page.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    private static String info(FirstPage page) {
        return ((TextView) page.findViewById(R.id.infoTextView)).getText().toString();
    }

    private int volume() {
        return audio.getStreamVolume(AudioManager.STREAM_MUSIC);
    }

    private int percentOfMax(int percent) {
        // The result is truncated toward zero: with a maximum of 15, 80 gives 12, and 33 gives 4
        // (4.95 cut down).
        return (int) (percent / 100f * audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC));
    }

    @Test
    public void firstStartAsksForTermsUntilTickedAndAccepted() {
        start();
        Dialog terms = dialogWith(R.id.termsOfServiceTextView);
        assertNotNull(terms);
        // Pressing OK with the box unticked must only show a toast; the dialog stays open and
        // nothing is stored.
        terms.findViewById(R.id.ok_btn).performClick();
        assertEquals("Please Check the Checkbox and agree policy then continue", ShadowToast.getTextOfLatestToast());
        assertTrue(terms.isShowing());

        ((CheckBox) terms.findViewById(R.id.checkbox)).setChecked(true);
        terms.findViewById(R.id.ok_btn).performClick();
        assertFalse(terms.isShowing());
        assertEquals("1", app.getSharedPreferences("preftheme", 0).getString("accept", null));
        // Accepting leads straight on to the headset warning, which is found by its Got it button.
        assertNotNull(dialogWith(R.id.gotItButton));

        start();
        assertNull(dialogWith(R.id.termsOfServiceTextView));
    }

    @Test
    public void termsCancelClosesTheAppAndThePrivacyLinkLoadsThePolicy() {
        // The policy address is set before start(), so the WebView check compares against this
        // value.
        ApplicationsIDs.apppolicy = "http://developer.example/privacy_policy.html";
        FirstPage page = start();
        Dialog terms = dialogWith(R.id.termsOfServiceTextView);
        terms.findViewById(R.id.txt_start_privacy).performClick();
        Intent policy = shadowOf(page).getNextStartedActivity();
        assertEquals(TermsConditions.class.getName(), policy.getComponent().getClassName());
        // The started intent is only recorded, so the test builds TermsConditions from it to see
        // which address the page loads.
        TermsConditions shown = Robolectric.buildActivity(TermsConditions.class, policy).setup().get();
        assertEquals(ApplicationsIDs.apppolicy, shadowOf((WebView) shown.findViewById(R.id.webview)).getLastLoadedUrl());

        terms.findViewById(R.id.cancelButton).performClick();
        assertTrue(page.isFinishing());
    }

    @Test
    public void headsetWarningShowsUntilStoppedAndNotWithAHeadset() {
        acceptTerms();
        start();
        Dialog warning = dialogWith(R.id.gotItButton);
        // Got it closes the warning without storing anything, so the next start shows the warning
        // again.
        warning.findViewById(R.id.gotItButton).performClick();
        assertFalse(warning.isShowing());

        start();
        warning = dialogWith(R.id.gotItButton);
        warning.findViewById(R.id.stopItButton).performClick();
        assertFalse(warning.isShowing());
        // Stop it writes showPopupDialog false to prefSpeak, and with that flag stored the next
        // start shows no warning.
        assertFalse(app.getSharedPreferences("prefSpeak", 0).getBoolean("showPopupDialog", true));
        start();
        assertNull(dialogWith(R.id.gotItButton));

        app.getSharedPreferences("prefSpeak", 0).edit().clear().commit();
        // With the preferences cleared, the flag no longer holds the warning back, so its absence
        // here comes from the wired headset being reported on.
        audio.setWiredHeadsetOn(true);
        start();
        assertNull(dialogWith(R.id.gotItButton));
    }

    /** Moves a finger around the dial's centre by the given degrees, 10 degrees a move. */
    private static void turn(View dial, int fromDegrees, int degrees) {
        // The finger circles at a third of the width from the centre. Angle 0 points right and,
        // because screen y grows downward, positive angles go clockwise.
        float r = dial.getWidth() / 3f;
        long now = SystemClock.uptimeMillis();
        // degrees must be a multiple of 10 for a to land exactly on the loop's bound, and 0 gives
        // no moves. turn(dial, 0, 300) passes through 10, 20 … 300, which is thirty events;
        // turn(dial, 40, -40) passes through 30, 20, 10 and 0.
        int step = degrees > 0 ? 10 : -10;
        for (int a = fromDegrees + step; a != fromDegrees + degrees + step; a += step) {
            double rad = Math.toRadians(a);
            // Only move events are sent, with no down or up event, and all of them share one
            // timestamp.
            dial.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_MOVE,
                    dial.getWidth() / 2f + r * (float) Math.cos(rad), dial.getHeight() / 2f + r * (float) Math.sin(rad), 0));
        }
    }

    @Test
    public void turningTheDialSetsTheMusicVolume() {
        FirstPage page = start();
        turn(page.findViewById(R.id.potentiometerView), 0, 300);
        // 30 moves of 3 degrees from the bottom stop: (90 * 3.7) / 10 = 33%.
        assertEquals(percentOfMax(33), volume());
        // The info line reports the volume as a percentage and the boost separately; the boost
        // stays at 0 because only the dial moved.
        assertEquals("Speaker Booster Pro \nVolume: 33%   Boost: 0%", info(page));
    }

    @Test
    public void dialStopsAtItsEndsAndSnapsTheTopToFullVolume() {
        FirstPage page = start();
        ImageRoundedView dial = page.findViewById(R.id.potentiometerView);
        // Starting near the top, at 980, means a 10-degree turn is enough to reach 100%.
        dial.setProgress(980);
        turn(dial, 0, 10);
        assertEquals("Speaker Booster Pro \nVolume: 100%   Boost: 0%", info(page));
        turn(dial, 10, 30);
        // Turning further past the top must not carry the angle beyond 136 degrees, and the volume
        // must land exactly on the stream's maximum rather than on a rounded percentage.
        assertTrue(dial.angleFlot <= 136);
        assertEquals(audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC), volume());

        dial.setProgress(30);
        // From progress 30, a 40-degree turn back runs past the bottom; the dial must read 0% and
        // hold its angle at -136 or above.
        turn(dial, 40, -40);
        assertEquals("Speaker Booster Pro \nVolume: 0%   Boost: 0%", info(page));
        assertTrue(dial.angleFlot >= -136);
    }

    @Test
    public void boostBarStoresTheBoostAppliesGainAndRefreshesTheNotification() throws Exception {
        FirstPage page = start();
        SeekBar bar = page.findViewById(R.id.boostSeekBar);
        long now = SystemClock.uptimeMillis();
        // x lies 60% of the way along the track between the paddings. The loose 50 to 70 range
        // below allows for how the bar maps the touch to a value.
        float y = bar.getHeight() / 2f, x = bar.getPaddingLeft() + (bar.getWidth() - bar.getPaddingLeft() - bar.getPaddingRight()) * 0.6f;
        bar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, y, 0));
        int boost = bar.getProgress();
        assertTrue(boost > 50 && boost < 70);
        assertEquals(boost, app.getSharedPreferences("prefSpeak", 0).getInt("boost", -1));
        // The gain follows the boost times 80, so a boost of 60 gives 4800; 0.5 is the float
        // tolerance.
        assertEquals(boost * 80, TestHost.enhancer().getTargetGain(), 0.5f);
        assertTrue(TestHost.enhancer().getEnabled());

        // Running the services that the boost change started updates the notification, whose text
        // must then carry the new percentage.
        TestHost.runStartedServices();
        String text = shadowOf(shadowOf((android.app.NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE))
                .getNotification(710927)).getContentText().toString();
        assertEquals("Boost: " + boost + "%", text);
    }

    @Test
    public void presetsApplyTheirLevelsAndLightTheirButton() {
        FirstPage page = start();
        // Each preset both sets the stream volume and writes the boost to prefSpeak. Lighting one
        // button must unlight the one lit before it: boost here, normal next, mute last.
        page.findViewById(R.id.boostImageView).performClick();
        assertEquals(audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC), volume());
        assertEquals(100, app.getSharedPreferences("prefSpeak", 0).getInt("boost", -1));
        assertEquals(R.drawable.boost1, imageOf(page, R.id.boostImageView));
        assertEquals(R.drawable.mute2, imageOf(page, R.id.muteImageView));

        page.findViewById(R.id.normalImageView).performClick();
        assertEquals(percentOfMax(80), volume());
        assertEquals(0, app.getSharedPreferences("prefSpeak", 0).getInt("boost", -1));
        assertEquals(R.drawable.normal1, imageOf(page, R.id.normalImageView));
        assertEquals(R.drawable.boost2, imageOf(page, R.id.boostImageView));

        page.findViewById(R.id.muteImageView).performClick();
        assertEquals(0, volume());
        assertEquals(R.drawable.mute1, imageOf(page, R.id.muteImageView));
        assertEquals(R.drawable.normal2, imageOf(page, R.id.normalImageView));
    }

    @Test
    public void resumeLightsThePresetMatchingVolumeAndBoost() {
        int max = audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        // A button lights only when both the volume and the boost match its preset. The last two
        // cases each match one value of a preset but not the other, so all three buttons stay
        // unlit.
        int[][] cases = { // stream volume, stored boost, the button that lights (0: none)
                {max, 100, R.id.boostImageView}, {percentOfMax(80), 0, R.id.normalImageView},
                {0, 0, R.id.muteImageView}, {max, 0, 0}, {percentOfMax(80), 100, 0}};
        for (int[] c : cases) {
            // Volume and boost are set before start() because the page reads them while it is
            // built and resumed.
            audio.setStreamVolume(AudioManager.STREAM_MUSIC, c[0], 0);
            app.getSharedPreferences("prefSpeak", 0).edit().putInt("boost", c[1]).commit();
            FirstPage page = start();
            assertEquals(c[2] == R.id.boostImageView ? R.drawable.boost1 : R.drawable.boost2, imageOf(page, R.id.boostImageView));
            assertEquals(c[2] == R.id.normalImageView ? R.drawable.normal1 : R.drawable.normal2, imageOf(page, R.id.normalImageView));
            assertEquals(c[2] == R.id.muteImageView ? R.drawable.mute1 : R.drawable.mute2, imageOf(page, R.id.muteImageView));
        }
    }

    @Test
    public void songInfoShowsAndReturnsTwoSecondsAfterAVolumeChange() {
        FirstPage page = start();
        // A music player's metachanged broadcast carries the artist and the track as extras; the
        // page shows the track above the artist.
        app.sendBroadcast(new Intent("com.android.music.metachanged").putExtra("artist", "The Band").putExtra("track", "A Song"));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("A Song\nThe Band", info(page));

        page.findViewById(R.id.boostImageView).performClick();
        assertEquals("Speaker Booster Pro \nVolume: 100%   Boost: 100%", info(page));
        // Waiting 1.9 s and then a further 0.2 s, on the main looper's clock, brackets the 2 s
        // hold after the volume change.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1900));
        assertEquals("Speaker Booster Pro \nVolume: 100%   Boost: 100%", info(page));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertEquals("A Song\nThe Band", info(page));
    }

    @Test
    public void songButtonOpensTheMusicPlayerOrToasts() {
        // With checkActivities on, starting an activity that nothing resolves fails as it would on
        // a device, and that is the case the toast covers.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        FirstPage page = start();
        page.findViewById(R.id.songButton).performClick();
        assertEquals("No music player found", ShadowToast.getTextOfLatestToast());

        ResolveInfo player = new ResolveInfo();
        player.activityInfo = new ActivityInfo();
        player.activityInfo.packageName = "com.example.musicplayer";
        player.activityInfo.name = "com.example.musicplayer.Player";
        // Registering a resolver for the music-player intent makes the second press start the
        // player instead of showing the toast.
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent(MediaStore.INTENT_ACTION_MUSIC_PLAYER), player);
        page.findViewById(R.id.songButton).performClick();
        assertEquals(MediaStore.INTENT_ACTION_MUSIC_PLAYER, shadowOf(page).getNextStartedActivity().getAction());
    }

    @Test
    public void screenRunsThroughPushSetUpAndShowsTheCustomFont() {
        FirstPage page = start();
        // The page must not finish while its push set-up runs in this host.
        assertFalse(page.isFinishing());
        // The shadow typeface keeps the asset path the font was created from, so the family name
        // is that path.
        ShadowLegacyTypeface font = Shadow.extract(((TextView) page.findViewById(R.id.appTitle)).getTypeface());
        assertEquals("fonts/DejaVuSansMono-Oblique.ttf", font.getFontDescription().getFamilyName());
    }
}
