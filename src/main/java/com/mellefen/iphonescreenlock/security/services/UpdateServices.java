/*
 * Keeps a ScreenReceiver registered for screen-on and screen-off broadcasts for as long as the
 * service runs. onCreate registers it and stores it in mReceiver so that onDestroy can unregister
 * that same instance.
 */
package com.mellefen.iphonescreenlock.security.services;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.IBinder;

public class UpdateServices extends Service {

	BroadcastReceiver mReceiver;

	@Override
	public void onCreate() {
		super.onCreate();

		// Screen on and off reach only a receiver registered while running.
		IntentFilter filter = new IntentFilter(Intent.ACTION_SCREEN_ON);
		filter.addAction(Intent.ACTION_SCREEN_OFF);
		mReceiver = new ScreenReceiver();
		registerReceiver(mReceiver, filter);
	}

	@Override
	public IBinder onBind(Intent intent) {
		// Binding is refused, so the service runs only when started.
		return null;
	}

	@Override
	public void onDestroy() {
		unregisterReceiver(mReceiver);
		super.onDestroy();
	}
}
