/*
 * Copies the longitude and latitude from a location result into the activity as strings when the
 * fix succeeded, then always asks that activity to register for push.
 */
package com.garlebex.qymerchant;

import com.baidu.location.BDLocation;
import com.garlebex.qymerchant.util.LocationCallback;

final class LocationListenerAdapter implements LocationCallback {

	final QY_MainActivity activity;

	LocationListenerAdapter(QY_MainActivity qy_MainActivity) {
		activity = qy_MainActivity;
	}

	@Override
	public final void onLocated(boolean success,
			BDLocation location) {
		if (success) {
			activity.longitude = String.valueOf(location.getLongitude());
			activity.latitude = String.valueOf(location.getLatitude());
		}
		// This runs on failure too, so push registration never waits on a successful fix.
		activity.registerPush();
	}
}
