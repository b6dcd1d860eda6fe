/*
 * A short-lived service that takes three actions: start stores boost 100, stop stores 0, and init
 * reads the stored level. Each action sets the static boostOn and strNotify and then reposts one
 * notification whose button sends the opposite action back to this service. After any non-null
 * intent, it starts ServiceVolumeApp, which reads the same "prefSpeak"/"boost" value and applies
 * it, and then the service stops itself. updtNotify is a static hook, called after start and stop,
 * that lets other code refresh.
 */
package lanroria.cool.volume.speakerboost;

import android.annotation.SuppressLint;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.BitmapFactory;
import android.os.IBinder;

import androidx.core.app.NotificationCompat;

public class NotificationServiceManage extends Service
{
	public static final String STR_START = "action_start";
	public static final String STR_STOP = "action_stop";
	public static final String INIT_ACT = "action_init";
	/**
	 * Static notification text, set by each action before sendNotification reads it.
	 */
	private static String strNotify;
	private static boolean boostOn;
	public static UpdateNotify updtNotify = null;
	private SharedPreferences prefSett = null;
	
	private void saveBoost(int newVal)
	{
		// commit writes before returning, so the ServiceVolumeApp started at the end of
		// onStartCommand sees the new level.
		SharedPreferences.Editor editor = prefSett.edit();
		editor.putInt("boost", newVal);
		editor.commit();
	}
	
	@Override
	public void onCreate()
	{
		prefSett = getSharedPreferences("prefSpeak", MODE_PRIVATE);
	}
	
	@Override
	public IBinder onBind(Intent intent)
	{
		return null;
	}
	
	@Override
    public int onStartCommand(Intent intent, int flags, int startId)
    {
		if (intent != null)
	    {
			String action = intent.getAction();
			if (action != null)
			{
				// Read before the branches, but only the init action uses it.
				int storedBoost = prefSett.getInt("boost", 0);
				if (action.equalsIgnoreCase(STR_START))
			    {
					boostOn = true;
					saveBoost(100);
					strNotify = "Boost: 100%";
					this.sendNotification();
					if (updtNotify != null) updtNotify.onNotificationUpdate();
			    }
				else if (action.equalsIgnoreCase(STR_STOP))
				{
					boostOn = false;
					saveBoost(0);
					strNotify = "Boost: OFF";
					this.sendNotification();
					if (updtNotify != null) updtNotify.onNotificationUpdate();
				}
				else if (action.equalsIgnoreCase(INIT_ACT))
				{
					// Boost counts as on only when the stored level is above 0.
					boostOn = storedBoost > 0;
					strNotify = "Boost: " + (storedBoost > 0 ? storedBoost + "%" : "OFF");
					this.sendNotification();
				}
			}
		    // ServiceVolumeApp is started for every non-null intent, even one with no or an
		    // unknown action, so the stored level is always reapplied.
		    this.startService(new Intent(this, ServiceVolumeApp.class));
	    }
		// The service stops itself even on a null intent, so it lives only for one command.
		stopSelf();
        return START_STICKY;
    }
	
	/**
	 * Lets other code send one of the three action strings without building the intent itself.
	 */
	public static void startOnInit(Context context, String strAction)
	{
        Intent intent = new Intent(context, NotificationServiceManage.class);
        intent.setAction(strAction);
        context.startService(intent);
	}
	
	@SuppressLint("InlinedApi")
	private void sendNotification()
	{
		Intent toggleIntent = new Intent(this, NotificationServiceManage.class);
		// The button carries the opposite action: when boost is on it sends STR_STOP, otherwise
		// STR_START.
		toggleIntent.setAction(boostOn ? STR_STOP : STR_START);
		PendingIntent togglePendingIntent = PendingIntent.getService(this, 0, toggleIntent, 0);
		NotificationCompat.Action wearAction = boostOn 
		?
				new NotificationCompat.Action(R.drawable.on, "ON", togglePendingIntent)
		:
				new NotificationCompat.Action(R.drawable.off, "OFF", togglePendingIntent);
		NotificationCompat.Builder builder = new NotificationCompat.Builder(this);
		builder.setSmallIcon(R.drawable.icon128);
		builder.setLargeIcon(BitmapFactory.decodeResource(getResources(), R.drawable.icon128));
		builder.setContentTitle("Speaker Booster Pro");
		builder.setContentText(strNotify);
		NotificationCompat.WearableExtender wearableExtender = new NotificationCompat.WearableExtender();
		wearableExtender.addAction(wearAction);
		wearableExtender.setBackground(BitmapFactory.decodeResource(getResources(), R.drawable.bgr));
		builder.extend(wearableExtender);
		builder.setStyle(new NotificationCompat.BigTextStyle().bigText(strNotify));
		builder.setDefaults(Notification.DEFAULT_LIGHTS);
		// The same toggle is also added as an unlabelled action on the notification itself.
		if (boostOn) builder.addAction(R.drawable.on, "", togglePendingIntent);
		else builder.addAction(R.drawable.off, "", togglePendingIntent);
		Intent intent = new Intent(this, CallSplash.class);
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
		// Tapping the notification opens CallSplash in a fresh task, clearing any existing one.
		PendingIntent contentIntent = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
		builder.setContentIntent(contentIntent);
        NotificationManager notificationManager = (NotificationManager)this.getSystemService(Context.NOTIFICATION_SERVICE);
		// A fixed id makes each call replace the previous notification instead of adding another.
		notificationManager.notify(710927, builder.build());
	}
	
	@Override
	public void onDestroy()
	{
	}
	
	public static interface UpdateNotify
	{
		/**
		* Called from the notification
		*/
		void onNotificationUpdate();
	}
}
