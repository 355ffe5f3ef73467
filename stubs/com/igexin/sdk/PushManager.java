package com.igexin.sdk;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import java.util.UUID;

/**
 * Stand-in for the Getui push SDK's manager, as a push service: initialize() announces the client
 * id (made once and kept in SharedPreferences) and deliver() hands on a pass-through message, both
 * as the broadcast the app's push receiver reads: action {@link #ACTION} within the app's package,
 * extras "action" 10002 + "clientid", or 10001 + "payload".
 */
public final class PushManager {

	/** The broadcast action the app's push receiver is registered for. */
	public static final String ACTION = "com.igexin.sdk.action.PUSH_MESSAGE";

	private static final String PREFS = "getui_stand_in";
	private static final String KEY_CLIENT_ID = "clientid";
	private static final PushManager INSTANCE = new PushManager();

	private PushManager() {
	}

	public static PushManager getInstance() {
		return INSTANCE;
	}

	/** Starts the service: broadcasts the client id (action 10002). */
	public void initialize(Context context) {
		Intent intent = broadcast(context, 10002);
		intent.putExtra("clientid", getClientid(context));
		context.sendBroadcast(intent);
	}

	/** The client id, made on first use and kept in SharedPreferences. */
	public String getClientid(Context context) {
		SharedPreferences prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
		String id = prefs.getString(KEY_CLIENT_ID, null);
		if (id == null) {
			id = UUID.randomUUID().toString().replace("-", "");
			prefs.edit().putString(KEY_CLIENT_ID, id).commit();
		}
		return id;
	}

	/** Delivers a pass-through message (action 10001) as the push service would. */
	public static void deliver(Context context, byte[] payload) {
		Intent intent = broadcast(context, 10001);
		intent.putExtra("payload", payload);
		context.sendBroadcast(intent);
	}

	private static Intent broadcast(Context context, int action) {
		Intent intent = new Intent(ACTION);
		intent.setPackage(context.getPackageName());
		intent.putExtra("action", action);
		return intent;
	}
}
