package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Properties;

/**
 * Stand-in for the Baidu location SDK's client, as a location device: start() and
 * requestLocation() hand the registered listeners one fix, on the main thread, while the client is
 * started. The fix comes from the UTF-8 properties file
 * stubs/com/baidu/location/location.properties (relative to the working directory; keys latitude,
 * longitude, province, city, district, address, locType); a missing file or key takes the
 * built-in default.
 */
public final class LocationClient {

	private static final String SETTINGS = "stubs/com/baidu/location/location.properties";

	private final Handler mainHandler = new Handler(Looper.getMainLooper());
	private final List<BDLocationListener> listeners = new ArrayList<BDLocationListener>();
	private boolean started;

	public LocationClient(Context context) {
	}

	public void registerLocationListener(BDLocationListener listener) {
		listeners.add(listener);
	}

	/** Options have no effect on the stand-in. */
	public void setLocOption(LocationClientOption option) {
	}

	public boolean isStarted() {
		return started;
	}

	/**
	 * Gives one fix per call, unlike the SDK, which repeats at the option's scan span.
	 */
	public void start() {
		started = true;
		deliver();
	}

	public void requestLocation() {
		if (started) {
			deliver();
		}
	}

	public void stop() {
		started = false;
	}

	private void deliver() {
		mainHandler.post(new Runnable() {
			@Override
			public void run() {
				if (!started) {
					return;
				}
				BDLocation location = readFix();
				for (BDLocationListener listener : new ArrayList<BDLocationListener>(listeners)) {
					listener.onReceiveLocation(location);
				}
			}
		});
	}

	private static BDLocation readFix() {
		Properties settings = new Properties();
		File file = new File(SETTINGS);
		if (file.isFile()) {
			try (Reader reader = new InputStreamReader(new FileInputStream(file), "UTF-8")) {
				settings.load(reader);
			} catch (IOException e) {
				settings.clear();
			}
		}
		BDLocation location = new BDLocation();
		location.time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date());
		location.locType = Integer.parseInt(settings.getProperty("locType", "161").trim());
		location.latitude = Double.parseDouble(settings.getProperty("latitude", "39.9087").trim());
		location.longitude = Double.parseDouble(settings.getProperty("longitude", "116.3975").trim());
		// Fixed 40 m here; the SDK gives the fix's measured accuracy.
		location.radius = 40f;
		location.province = settings.getProperty("province", "北京市");
		location.city = settings.getProperty("city", "北京市");
		location.district = settings.getProperty("district", "东城区");
		location.addrStr = settings.getProperty("address", "北京市东城区东长安街");
		return location;
	}
}
