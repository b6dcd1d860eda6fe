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

/**
 * A short-lived service. It handles one action, posts the notification, starts ServiceVolumeApp
 * and then stops itself.
 */
public class NotificationServiceManage extends Service
{
	public static final String STR_START = "action_start";
	public static final String STR_STOP = "action_stop";
	public static final String INIT_ACT = "action_init";
	/**
	 * Static so that text and state outlive each instance, which is stopped after every command.
	 */
	private static String strNotify;
	/**
	 * When true the notification button sends STR_STOP, otherwise STR_START.
	 */
	private static boolean checkServ;
	public static UpdateNotify updtNotify = null;
	private SharedPreferences prefSett = null;
	
	private void saveBoost(int newVal)
	{
		SharedPreferences.Editor editor = prefSett.edit();
		editor.putInt("boost", newVal);
		// commit writes before it returns, so ServiceVolumeApp, started below, reads the new
		// "boost" value.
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
			String strPend = intent.getAction();
			if (strPend != null)
			{
				// Read for every action, but only INIT_ACT uses it.
				int proCount = prefSett.getInt("boost", 0);
				if (strPend.equalsIgnoreCase(STR_START))
			    {
					checkServ = true;
					// Turning on always sets full 100% boost, not the previously stored level.
					saveBoost(100);
					strNotify = "Boost: 100%";
					this.sendNotification();
					if (updtNotify != null) updtNotify.onNotificationUpdate();
			    }
				else if (strPend.equalsIgnoreCase(STR_STOP))
				{
					checkServ = false;
					saveBoost(0);
					strNotify = "Boost: OFF";
					this.sendNotification();
					if (updtNotify != null) updtNotify.onNotificationUpdate();
				}
				else if (strPend.equalsIgnoreCase(INIT_ACT))
				{
					// Boost counts as on only when the stored level is above 0.
					checkServ = proCount > 0;
					strNotify = "Boost: " + (proCount > 0 ? proCount + "%" : "OFF");
					this.sendNotification();
				}
			}
		    // Runs for any non-null intent, even one with no action or an unknown action.
		    this.startService(new Intent(this, ServiceVolumeApp.class));
	    }
		stopSelf();
        return START_STICKY;
    }
	
	public static void startOnInit(Context contexVar, String strAction)
	{
        Intent to = new Intent(contexVar, NotificationServiceManage.class);
        to.setAction(strAction);
        contexVar.startService(to);
	}
	
	@SuppressLint("InlinedApi")
	private void sendNotification()
	{
		Intent startThis = new Intent(this, NotificationServiceManage.class);
		// The button toggles: while on it sends stop, while off it sends start.
		startThis.setAction(checkServ ? STR_STOP : STR_START);
		// The start and stop intents differ by action, so they give different PendingIntents
		// despite the shared request code 0.
		PendingIntent piStart = PendingIntent.getService(this, 0, startThis, 0);
		NotificationCompat.Action actionVar = checkServ 
		?
				new NotificationCompat.Action(R.drawable.on, "ON", piStart)
		:
				new NotificationCompat.Action(R.drawable.off, "OFF", piStart);
		NotificationCompat.Builder driver = new NotificationCompat.Builder(this);
		driver.setSmallIcon(R.drawable.icon128);
		driver.setLargeIcon(BitmapFactory.decodeResource(getResources(), R.drawable.icon128));
		driver.setContentTitle("Speaker Booster Pro");
		driver.setContentText(strNotify);
		NotificationCompat.WearableExtender driverExtend = new NotificationCompat.WearableExtender();
		driverExtend.addAction(actionVar);
		driverExtend.setBackground(BitmapFactory.decodeResource(getResources(), R.drawable.bgr));
		driver.extend(driverExtend);
		driver.setStyle(new NotificationCompat.BigTextStyle().bigText(strNotify));
		driver.setDefaults(Notification.DEFAULT_LIGHTS);
		if (checkServ) driver.addAction(R.drawable.on, "", piStart);
		else driver.addAction(R.drawable.off, "", piStart);
		Intent intent = new Intent(this, CallSplash.class);
		// A tap opens CallSplash in a new task and clears any existing one.
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
		PendingIntent contentIntent = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
		driver.setContentIntent(contentIntent);
        NotificationManager notif = (NotificationManager)this.getSystemService(Context.NOTIFICATION_SERVICE);
		// A fixed id, so each call replaces the previous notification instead of adding another.
		notif.notify(710927, driver.build());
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

