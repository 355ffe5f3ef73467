/*
 * When run, opens the main screen if the user is logged in, otherwise the login screen, then
 * closes the splash screen.
 */
package com.garlebex.qymerchant;

import com.garlebex.qymerchant.config.AppConfig;

final class SplashRunnable implements Runnable {

	final QY_SplashActivity	activity;

	private SplashRunnable(final QY_SplashActivity qy_SplashActivity) {
		activity = qy_SplashActivity;
	}

	SplashRunnable(final QY_SplashActivity qy_SplashActivity, byte marker) {
		this(qy_SplashActivity);
	}

	@Override
	public final void run() {
		activity.openActivity(AppConfig.loggedIn ? QY_MainActivity.class : QY_LoginActivity.class);
		// Finishing the splash screen means pressing back cannot return to it.
		activity.finish();
	}
}
