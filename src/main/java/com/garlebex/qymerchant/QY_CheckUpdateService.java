package com.garlebex.qymerchant;

import android.app.Service;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.util.Xml;

import com.garlebex.qymerchant.domain.UpdateInfoModel;

import org.xmlpull.v1.XmlPullParser;

import java.io.InputStream;

/**
 * Checks the server for a newer version: UpdateCheckThread fetches the update descriptor,
 * UpdateHandler broadcasts the result and stops the service. The extra "comefrom" names the
 * screen that asked ("MainActivity" checks silently).
 */
public final class QY_CheckUpdateService extends Service {

	/** The update descriptor: XML &lt;update&gt; with &lt;version&gt;, &lt;url&gt;, &lt;description&gt;. */
	private static final String UPDATE_URL = "http://api.example/app.do";

	/**
	 * Bound to the main looper, so messages sent from the check thread are handled on the main
	 * thread.
	 */
	Handler handler;

	/**
	 * Stays "" when no start carried the extra; a later start without the extra keeps the earlier
	 * value.
	 */
	String comeFrom = "";

	@Override
	public void onCreate() {
		super.onCreate();
		// Made in onCreate, which runs before any onStartCommand, so the thread started there
		// never sees a null handler.
		handler = new UpdateHandler(Looper.getMainLooper(), this);
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		// The intent can be null here; without the extra, comeFrom is left as it was.
		if (intent != null && intent.getStringExtra("comefrom") != null) {
			comeFrom = intent.getStringExtra("comefrom");
		}
		// Each start command starts its own thread, so two quick starts run two checks.
		new UpdateCheckThread(this, UPDATE_URL).start();
		// If the process is killed, the system does not restart the service to repeat the check.
		return START_NOT_STICKY;
	}

	@Override
	public IBinder onBind(Intent intent) {
		// Started only, never bound.
		return null;
	}

	/** The installed versionName, "" if the package cannot be read. */
	final String getAppVersion() {
		try {
			return getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
		} catch (PackageManager.NameNotFoundException e) {
			return "";
		}
	}

	/**
	 * Matches the three tags at any depth and ignores all others. A later tag overwrites an
	 * earlier one, and a missing tag leaves its field unset.
	 */
	static UpdateInfoModel parseUpdateInfo(InputStream in) throws Exception {
		UpdateInfoModel update = new UpdateInfoModel();
		XmlPullParser parser = Xml.newPullParser();
		// The encoding is given here rather than taken from the document.
		parser.setInput(in, "utf-8");
		for (int type = parser.getEventType(); type != XmlPullParser.END_DOCUMENT; type = parser.next()) {
			if (type != XmlPullParser.START_TAG) {
				continue;
			}
			String name = parser.getName();
			if ("version".equals(name)) {
				// nextText moves the parser to the END_TAG, so next() continues after this
				// element.
				update.setVersion(parser.nextText());
			} else if ("url".equals(name)) {
				update.setUrl(parser.nextText());
			} else if ("description".equals(name)) {
				update.setDescription(parser.nextText());
			}
		}
		return update;
	}
}
