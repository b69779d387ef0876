/*
 * Starts ScreenLockActivity whenever the screen turns off, turns on or the device finishes
 * booting, and keeps the latest screen state in a public static flag that other code can read.
 */
package com.mellefen.iphonescreenlock.security.services;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.zenroro.zipscreenlock.S_Martapps.ScreenLockActivity;

public class ScreenReceiver extends BroadcastReceiver {

	/**
	 * Static, so the value outlives this receiver instance; it starts true before any screen
	 * broadcast arrives.
	 */
	public static boolean screenOn = true;

	@Override
	public void onReceive(Context context, Intent intent) {

		if (intent.getAction().equals(Intent.ACTION_SCREEN_OFF)) {
			screenOn = false;

			Intent intent1 = new Intent(context, ScreenLockActivity.class);
			// A receiver's context is not an activity, so startActivity needs NEW_TASK to launch
			// from here.
			intent1.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			context.startActivity(intent1);

			Log.d("Screen Test", "OFF");

		} else if (intent.getAction().equals(Intent.ACTION_SCREEN_ON)) {
			screenOn = true;
			Intent intent1 = new Intent(context, ScreenLockActivity.class);
			intent1.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			context.startActivity(intent1);
			Log.d("Screen Test", "ON");
		} else if (intent.getAction().equals(Intent.ACTION_BOOT_COMPLETED)) {

			// After boot the lock screen is shown without touching screenOn.
			Intent intent1 = new Intent(context, ScreenLockActivity.class);
			intent1.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			context.startActivity(intent1);
		}

	}
}
