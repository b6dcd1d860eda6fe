/*
 * Applies a loudness boost to the global audio output (session 0) and keeps it applied. init runs
 * once and picks the effect: before KitKat an Equalizer with every band raised, otherwise a
 * LoudnessEnhancer. Each start command reads "boost" from "prefSpeak" and applies it. A level
 * above zero also sets an alarm to restart this service five seconds later, so the level is
 * reapplied in a loop until it drops to zero. setVolume, the entry point for other code, needs
 * init to have run, because it uses prefSettings and audioManager.
 */
package lanroria.cool.volume.speakerboost;

import android.annotation.SuppressLint;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.AudioManager;
import android.media.audiofx.Equalizer;
import android.media.audiofx.LoudnessEnhancer;
import android.os.Build;
import android.os.IBinder;

import java.util.Calendar;

public class ServiceVolumeApp extends Service
{
	private static SharedPreferences prefSettings;
	private static AlarmManager alarmManager;
	private static Calendar calendar;
	private static boolean useEqualizer = true;
	private static Equalizer volumeEqua;
	private static LoudnessEnhancer boost_loud;
	private static AudioManager audioManager;
	private static boolean init = false;
	private static Context appContext;
	
	/**
	 * value is a percentage of the maximum music volume: 50 with a maximum of 15 gives 7.5,
	 * truncated to 7. progress is applied at once and stored for later restarts.
	 */
	public static void setVolume(int value, int progress)
	{
		applyBoost(progress);
		SharedPreferences.Editor editor = prefSettings.edit();
		editor.putInt("boost", progress);
		editor.commit();
		audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, (int)((value / 100f) * audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC)), AudioManager.FLAG_REMOVE_SOUND_AND_VIBRATE);
	}
	
	@Override
	public IBinder onBind(Intent intent)
	{
		return null;
	}
	
	@Override
	public void onCreate()
	{
		init(this);
	}
	
	private static void scheduleRestart()
	{
		// The PendingIntent always matches the same one, so each call replaces the pending alarm
		// rather than stacking alarms.
		PendingIntent pendingServ = PendingIntent.getService(appContext.getApplicationContext(), 0, new Intent(appContext.getApplicationContext(), ServiceVolumeApp.class), 0);
		calendar.setTimeInMillis(System.currentTimeMillis());
		calendar.add(Calendar.SECOND, 5);
		alarmManager.set(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), pendingServ);
	}
	
	@SuppressLint("NewApi")
	public static LoudnessEnhancer getLoudnessEnhancer()
	{
		// Returns null if the effect cannot be created; every caller checks for null.
		try { return new LoudnessEnhancer(0); }
		catch (Exception e) { return null; }
	}
	
	public static Equalizer getVolumeEqua()
	{
		// Priority 1 on audio session 0, the global output mix.
		try { return new Equalizer(1, 0); }
		catch (Exception e) { return null; }
	}
	
	@SuppressLint("NewApi")
	private static void applyBoost(int level)
	{
		// A zero or negative level releases the effect and drops its reference, so the next boost
		// creates a fresh one; no alarm is set, which ends the restart loop.
		if (level > 0)
		{
			if (useEqualizer) equaBoost(level);
			else loudBoost(level);
			scheduleRestart();
		}
		else
		{
			if (useEqualizer)
			{
				if (volumeEqua != null)
				{
					volumeEqua.setEnabled(false);
					volumeEqua.release();
					volumeEqua = null;
				}
			}
			else
			{
				if (boost_loud != null)
				{
					boost_loud.setEnabled(false);
					boost_loud.release();
					boost_loud = null;
				}
			}
		}
	}
	
	public static void equaBoost(int level)
	{
		if (volumeEqua == null)
			volumeEqua = getVolumeEqua();

		if (volumeEqua != null)
		{
			float scale = level / 100f;
			try
			{
				// Index 1 of the range is the maximum band level in millibels; level 50 with a
				// maximum of 1500 sets every band to 750.
				int range = volumeEqua.getBandLevelRange()[1];
				float targetGain = scale * range;
				short bands = volumeEqua.getNumberOfBands();
				for (short i = 0; i < bands; i++)
					volumeEqua.setBandLevel(i, (short)targetGain);
				volumeEqua.setEnabled(true);
			}
			catch (Exception e)
			{
			}
		}
	}
	
	/**
	 * appContext is replaced on each call, but the other statics are set only on the first, and
	 * the effect type follows the SDK version.
	 */
	public static void init(Context context)
	{
		appContext = context;
		if (!init)
		{
			init = true;
			audioManager = (AudioManager)appContext.getSystemService(Context.AUDIO_SERVICE);
			alarmManager = (AlarmManager)appContext.getSystemService(Context.ALARM_SERVICE);
			prefSettings = appContext.getSharedPreferences("prefSpeak", Context.MODE_PRIVATE);
			calendar = Calendar.getInstance();
			useEqualizer = Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT;
			if (useEqualizer)
				volumeEqua = getVolumeEqua();
			else boost_loud = getLoudnessEnhancer();
		}
	}
	
	@Override
	public void onStart(Intent intent, int startId)
	{
		applyBoost(prefSettings.getInt("boost", 0));
	}
	
	@Override
    public int onStartCommand(Intent intent, int flags, int startId)
    {
		applyBoost(prefSettings.getInt("boost", 0));
        // START_STICKY asks the system to recreate the service if it is killed, which reapplies
        // the stored level.
        return START_STICKY;
    }
	
	@SuppressLint("NewApi")
	public static void loudBoost(int level)
	{
		float scale = level / 100f;
		// At level 100 the target is 8000 millibels; level 50 gives 4000.
		float targetGain = scale * 8000f;
		if (boost_loud == null)
			boost_loud = getLoudnessEnhancer();

		if (boost_loud != null)
		{
			try
			{
				boost_loud.setTargetGain((int) targetGain);
				boost_loud.setEnabled(true);
			}
			catch (Throwable e)
			{
			}
		}
	}

	@Override
	public void onDestroy()
	{
	}
}
