package com.garlebex.qymerchant.base;

import android.os.Looper;
import android.widget.Toast;

/**
 * Tells the user about a crash during the pause before CrashHandler exits the app; a toast needs
 * a Looper, which the crashed thread may not have.
 */
final class CrashHandlerThread extends Thread {

	final CrashHandler crashHandler;

	CrashHandlerThread(CrashHandler crashHandler) {
		this.crashHandler = crashHandler;
	}

	@Override
	public final void run() {
		// prepare and loop give this thread the queue a toast needs; nothing here quits the loop.
		Looper.prepare();
		Toast.makeText(crashHandler.context, "很抱歉，程序出现异常，即将退出", Toast.LENGTH_LONG).show();
		Looper.loop();
	}
}
