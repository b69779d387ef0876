/*
 * Checks under Robolectric that screen-off and screen-on broadcasts start ScreenLockActivity in a
 * new task only while UpdateServices is running, and that they set the static
 * ScreenReceiver.screenOn flag to match. It also checks that boot completion starts the lock
 * through a receiver declared in the manifest, without changing that flag.
 */
package com.mellefen.iphonescreenlock.security.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.zenroro.zipscreenlock.S_Martapps.ScreenLockActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

@RunWith(RobolectricTestRunner.class)
public class ScreenReceiverTest {

	private final Application app = RuntimeEnvironment.getApplication();

	/**
	 * Sends the broadcast and runs the main looper so receivers get it. Returns the next activity
	 * started, or null if none was.
	 */
	private Intent broadcast(String action) {
		app.sendBroadcast(new Intent(action));
		shadowOf(Looper.getMainLooper()).idle();
		return shadowOf(app).getNextStartedActivity();
	}

	/**
	 * A start from a receiver's context has no task to join, so the new-task flag must be set.
	 */
	private static void assertLockScreenInNewTask(Intent started) {
		assertEquals(ScreenLockActivity.class.getName(), started.getComponent().getClassName());
		assertTrue((started.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
	}

	@Test
	public void runningServiceShowsTheLockOnScreenOffAndOnUntilDestroyed() {
		ServiceController<UpdateServices> service = Robolectric.buildService(UpdateServices.class)
				.create();

		assertLockScreenInNewTask(broadcast(Intent.ACTION_SCREEN_OFF));
		assertFalse(ScreenReceiver.screenOn);
		assertLockScreenInNewTask(broadcast(Intent.ACTION_SCREEN_ON));
		assertTrue(ScreenReceiver.screenOn);

		// Once destroyed, the service has unregistered its receiver, so neither broadcast starts
		// anything.
		service.destroy();
		assertNull(broadcast(Intent.ACTION_SCREEN_OFF));
		assertNull(broadcast(Intent.ACTION_SCREEN_ON));
	}

	@Test
	public void bootShowsTheLockThroughTheManifestReceiverLeavingScreenOn() {
		// screenOn is static and may keep a value from an earlier test, so the test records it and
		// checks only that it is unchanged.
		boolean screenOn = ScreenReceiver.screenOn;

		assertLockScreenInNewTask(broadcast(Intent.ACTION_BOOT_COMPLETED));
		assertEquals(screenOn, ScreenReceiver.screenOn);
	}
}
