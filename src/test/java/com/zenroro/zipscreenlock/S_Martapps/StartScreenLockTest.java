/*
 * Launches whichever activity the manifest names as the launcher. It checks that this activity
 * starts UpdateServices when the lock setting is on, stops it when the setting is left unsaved,
 * and finishes in both cases.
 */
package com.zenroro.zipscreenlock.S_Martapps;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import com.mellefen.iphonescreenlock.security.services.UpdateServices;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class StartScreenLockTest {

	private final Application app = RuntimeEnvironment.getApplication();

	/** Starts the activity that the manifest names as the launcher, as the home screen does. */
	private Activity launch() throws Exception {
		// Resolving the launcher through the package manager ties the test to the manifest rather
		// than to a fixed class name.
		Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		Class<? extends Activity> activity = Class.forName(launcher.getComponent().getClassName())
				.asSubclass(Activity.class);
		// Only create is run, so the checks cover what the activity does in onCreate.
		return Robolectric.buildActivity(activity, launcher).create().get();
	}

	@Test
	public void lockOnStartsTheServiceAndFinishes() throws Exception {
		new SharedPreffrences(app).savelock(true);

		Activity activity = launch();

		assertEquals(UpdateServices.class.getName(),
				shadowOf(app).getNextStartedService().getComponent().getClassName());
		assertTrue(activity.isFinishing());
	}

	@Test
	public void lockOffStopsTheServiceAndFinishes() throws Exception {
		// With nothing saved, the lock setting counts as off.
		Activity activity = launch();

		assertEquals(UpdateServices.class.getName(),
				shadowOf(app).getNextStoppedService().getComponent().getClassName());
		assertTrue(activity.isFinishing());
	}
}
