/*
 * Checks the notification and the boost service. The notification's first action flips the boost
 * between 100 and off, and tapping it leads through CallSplash to the splash. Each start of
 * ServiceVolumeApp applies the stored boost to a loudness effect and, while the boost is above 0,
 * schedules its own restart. Started services are run by hand through TestHost, because
 * Robolectric only records them.
 */
package lanroria.cool.volume.speakerboost;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.audiofx.LoudnessEnhancer;
import android.widget.SeekBar;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;

import lanroria.cool.volume.speakerboost.FolderAdd.FlashVolume;

/** The notification and the boost service. */
@RunWith(RobolectricTestRunner.class)
public class ServicesTest {
    private Context app;
    private SharedPreferences prefs;

    @Before
    public void setUp() throws Exception {
        TestHost.newProcess();
        app = RuntimeEnvironment.getApplication();
        prefs = app.getSharedPreferences("prefSpeak", 0);
    }

    private Notification notification() {
        // The notification is looked up by the fixed id the app posts it under.
        return shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(710927);
    }

    private String text() {
        return shadowOf(notification()).getContentText().toString();
    }

    @Test
    public void notificationTogglesBoostAndOpensTheApp() throws Exception {
        // Accepting the terms first keeps the terms dialog out of the way of the page.
        app.getSharedPreferences("preftheme", 0).edit().putString("accept", "1").commit();
        FirstPage page = Robolectric.buildActivity(FirstPage.class).setup().get();
        // Running what the page started posts the notification, which shows the boost as off.
        TestHost.runStartedServices();
        assertEquals("Boost: OFF", text());

        // Sending the action only starts a service, so the services are run again before the new
        // state is read. The open page's seek bar follows the stored value.
        notification().actions[0].actionIntent.send();
        TestHost.runStartedServices();
        assertEquals("Boost: 100%", text());
        assertEquals(100, prefs.getInt("boost", -1));
        assertEquals(100, ((SeekBar) page.findViewById(R.id.boostSeekBar)).getProgress());
        // 100 times 80 gives the target gain of 8000.
        assertEquals(8000, TestHost.enhancer().getTargetGain(), 0.5f);

        notification().actions[0].actionIntent.send();
        TestHost.runStartedServices();
        assertEquals("Boost: OFF", text());
        assertEquals(0, ((SeekBar) page.findViewById(R.id.boostSeekBar)).getProgress());

        Intent tap = shadowOf(notification().contentIntent).getSavedIntent();
        assertEquals(CallSplash.class.getName(), tap.getComponent().getClassName());
        CallSplash splash = Robolectric.buildActivity(CallSplash.class, tap).setup().get();
        assertEquals(FlashVolume.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void boostServiceAppliesTheStoredBoostAndRestartsItselfWhileOn() throws Exception {
        ShadowAlarmManager alarms = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
        prefs.edit().putInt("boost", 0).commit();
        // Each start uses a new service instance and a new start id. The effect lives in a static
        // field, so it carries over from one start to the next.
        Robolectric.buildService(ServiceVolumeApp.class).create().startCommand(0, 1);
        assertNull(TestHost.enhancer());
        assertNull(alarms.getNextScheduledAlarm());

        prefs.edit().putInt("boost", 60).commit();
        long now = System.currentTimeMillis();
        Robolectric.buildService(ServiceVolumeApp.class).create().startCommand(0, 2);
        LoudnessEnhancer effect = TestHost.enhancer();
        assertEquals(4800, effect.getTargetGain(), 0.5f);
        assertTrue(effect.getEnabled());
        ShadowAlarmManager.ScheduledAlarm alarm = alarms.getNextScheduledAlarm();
        // The restart alarm must fall about 5000 ms after the start; the 1000 ms tolerance covers
        // the wall clock moving between reading now and scheduling the alarm.
        assertEquals(now + 5000, alarm.getTriggerAtMs(), 1000);
        assertEquals(ServiceVolumeApp.class.getName(), shadowOf(alarm.operation).getSavedIntent().getComponent().getClassName());

        prefs.edit().putInt("boost", 0).commit();
        Robolectric.buildService(ServiceVolumeApp.class).create().startCommand(0, 3);
        // Going back to 0 clears the static effect and releases the old one, which then throws
        // IllegalStateException when it is queried.
        assertNull(TestHost.enhancer());
        assertThrows("released", IllegalStateException.class, effect::getEnabled);
    }
}
