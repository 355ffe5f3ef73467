/*
 * Starts an APK download when the service is started with an "apkurl" extra. It posts a
 * custom-layout notification, creates an UpdateHandler2 and sends it one message, then records
 * whether external storage is mounted. Finally it launches a DownloadThread with this service and
 * the URL.
 */
package com.garlebex.qymerchant;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.util.Log;
import android.widget.RemoteViews;
import android.widget.Toast;

import java.io.File;
import java.io.FileOutputStream;

public class QY_UpdateService extends Service {

	File apkFile = null;
	FileOutputStream outputStream; 
	boolean downloading = false;
	boolean sdCardMounted = false;
	
	/**
	 * Static, so these values are shared by every instance of the service rather than held per
	 * object.
	 */
	static int progress = 0;
	static int notificationId = 6626;
	
	String apkName = "qymerchant.apk";
	static NotificationManager notificationManager;
	static Notification notification;
	static RemoteViews remoteViews;
	
	UpdateHandler2 handler;
		
	@Override
	public IBinder onBind(Intent arg0) {
		// Returning null means clients can only start this service, never bind to it.
		return null;
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		
		notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
		
		notification = new Notification();
		notification.icon = R.drawable.app_icon;
		notification.tickerText = getString(R.string.opdate_begindownload);
		notification.when = System.currentTimeMillis();
		notification.defaults = Notification.DEFAULT_LIGHTS;
		// FLAG_AUTO_CANCEL removes the notification once the user taps it.
		notification.flags |= Notification.FLAG_AUTO_CANCEL;
		
		remoteViews = new RemoteViews(this.getPackageName(), R.layout.qy_view_default_progressbar);

		Intent intent2 = new Intent(Intent.ACTION_VIEW);
		PendingIntent pendingIntent = PendingIntent.getActivity(this, 0,
				intent2, 0);
		notification.contentIntent = pendingIntent;

		notification.contentView = remoteViews;

		// The fixed id means any later notify with 6626 replaces this notification instead of
		// adding another.
		notificationManager.notify(notificationId, notification);

		// onStartCommand runs on the main thread, so the handler is bound to the main looper.
		handler = new UpdateHandler2(Looper.myLooper(), QY_UpdateService.this);

		// obtainMessage(3, 0) sets what to 3 and obj to a boxed Integer 0.
		Message message = handler.obtainMessage(3, 0);
		handler.sendMessage(message);
		
		try {
			if (Environment.MEDIA_MOUNTED.equals(Environment
					.getExternalStorageState())) {
				// The flag is only ever set to true here and never reset, so it keeps true from an
				// earlier start.
				sdCardMounted = true;
				Log.d("down", "isSDcard = true");
			} else
				Log.d("down", "isSDcard = false");
		} catch (Exception e) {
			Log.d("down", e.getMessage());
		}

		// The intent must carry extras; if getExtras() returns null this line throws before the
		// download starts.
		String apkurl = (String) intent.getExtras().get("apkurl");
		Toast.makeText(this, getString(R.string.opdate_begindownload), 0).show();
		new DownloadThread(QY_UpdateService.this, apkurl).start();
		// START_REDELIVER_INTENT makes the system restart the service with this same intent if its
		// process is killed.
		return START_REDELIVER_INTENT;
	}
}
