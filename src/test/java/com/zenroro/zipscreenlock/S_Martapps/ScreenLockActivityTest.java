/*
 * Drives ScreenLockActivity under Robolectric and checks several behaviours: which first frame
 * each theme setting shows, and how dragging down steps through the frame drawables and ends by
 * playing a sound and finishing. It also covers how the activity's Timer follows stop and restart,
 * when a drag starts over, and how the kill extra, the call state and hardware keys are handled.
 * Touches are placed from the activity's own width, top, mid, div1 and div2 fields, so the tests
 * follow its layout. Frames are read as the drawable resource the ziper view's background came
 * from.
 */
package com.zenroro.zipscreenlock.S_Martapps;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Looper;
import android.os.SystemClock;
import android.telephony.TelephonyManager;
import android.view.KeyEvent;
import android.view.MotionEvent;

import com.mellefen.iphonescreenlock.security.services.UpdateServices;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

@RunWith(RobolectricTestRunner.class)
public class ScreenLockActivityTest {

	private final Application app = RuntimeEnvironment.getApplication();
	/**
	 * The activity reads its settings from the same store, so a save made before show() decides
	 * the theme or sound it uses.
	 */
	private final SharedPreffrences prefs = new SharedPreffrences(app);

	private ScreenLockActivity show(Intent intent) {
		return Robolectric.buildActivity(ScreenLockActivity.class, intent).setup().get();
	}

	private ScreenLockActivity show() {
		return show(new Intent(app, ScreenLockActivity.class));
	}

	/**
	 * Returns the resource id the ziper background was created from, so frames can be compared
	 * with R.drawable ids.
	 */
	private static int frame(ScreenLockActivity lock) {
		return shadowOf(lock.ziper.getBackground()).getCreatedFromResId();
	}

	/** Touches the screen at the zipper's middle, at the given number of bands below its top. */
	private static void touch(ScreenLockActivity lock, int action, float bands) {
		// The y position is top plus bands times div1; with top 100 and div1 20, bands 2.5 gives y
		// 150.
		long now = SystemClock.uptimeMillis();
		lock.dispatchTouchEvent(MotionEvent.obtain(now, now, action, lock.width / 2f,
				lock.top + bands * lock.div1, 0));
	}

	/**
	 * Advances the main looper's clock so delayed work, such as the frame reset checked below,
	 * gets to run.
	 */
	private static void idle(long millis) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
	}

	@Test
	public void showsTheFirstFrameOfTheChosenThemeAndArmsTheService() {
		ScreenLockActivity lock = show();
		// Default settings show a. Turning theme1 off shows a1, and turning theme2 off as well
		// shows a2.
		assertEquals(R.drawable.a, frame(lock));
		assertEquals(UpdateServices.class.getName(),
				shadowOf(app).getNextStartedService().getComponent().getClassName());

		prefs.savetheme1(false);
		assertEquals(R.drawable.a1, frame(show()));

		prefs.savetheme2(false);
		assertEquals(R.drawable.a2, frame(show()));
	}

	@Test
	public void draggingTheHeadDownStepsTheFrames() {
		ScreenLockActivity lock = show();

		touch(lock, MotionEvent.ACTION_DOWN, 1);
		assertEquals(R.drawable.a, frame(lock));
		int[] frames = { R.drawable.b, R.drawable.c, R.drawable.d, R.drawable.e, R.drawable.f,
				R.drawable.g };
		for (int step = 0; step < frames.length; step++) {
			// The first move stays in the head's band and yields b. Each later move lands mid-band
			// one band further down, giving c through g in order.
			touch(lock, MotionEvent.ACTION_MOVE, step == 0 ? 1 : step + 1.5f);
			assertEquals(frames[step], frame(lock));
		}
	}

	@Test
	public void unzippingToTheEndPlaysTheSoundAndDismissesTheLock() {
		prefs.savesound(true);
		List<MediaPlayer> players = new ArrayList<>();
		// Every source reports a 200 ms length with no preparation delay, so the sound can start.
		// The listener collects each player the activity creates.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(200, 0));
		ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(player));
		ScreenLockActivity lock = show();

		touch(lock, MotionEvent.ACTION_DOWN, 1);
		for (float bands : new float[] { 1, 2.5f, 3.5f, 4.5f, 5.5f, 6.5f }) {
			touch(lock, MotionEvent.ACTION_MOVE, bands);
		}
		// The last step lies below the middle, in fifths of the lower half.
		long now = SystemClock.uptimeMillis();
		lock.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_MOVE, lock.width / 2f,
				lock.mid + 1.5f * lock.div2, 0));

		// Reaching the lower half shows the last frame h, finishes the activity and creates
		// exactly one player, which is playing.
		assertEquals(R.drawable.h, frame(lock));
		assertTrue(lock.isFinishing());
		assertEquals(1, players.size());
		assertTrue(players.get(0).isPlaying());
	}

	@Test
	public void stoppingTheLockCancelsItsClockAndStartingMakesANewOne() {
		ActivityController<ScreenLockActivity> controller =
				Robolectric.buildActivity(ScreenLockActivity.class).setup();
		// The first timer is kept so it can be compared with the one that exists after restart.
		Timer first = controller.get().timer;

		controller.pause().stop();
		// java.util.Timer throws IllegalStateException on schedule once cancelled, which shows
		// that stopping cancelled it.
		assertThrows(IllegalStateException.class, () -> first.schedule(new TimerTask() {
			public void run() {
			}
		}, 0));
		controller.restart();
		assertNotSame(first, controller.get().timer);
	}

	@Test
	public void skippingABandReleasingOrPressingOutsideTheHeadStartsOver() {
		ScreenLockActivity lock = show();

		touch(lock, MotionEvent.ACTION_DOWN, 1);
		touch(lock, MotionEvent.ACTION_MOVE, 1);
		// Jumping from band 1 to 3.5 skips band 2.5. Frame b stays until 500 ms pass, then the
		// frame returns to a, and a later move in band 1 does not resume the drag.
		touch(lock, MotionEvent.ACTION_MOVE, 3.5f);
		assertEquals(R.drawable.b, frame(lock));
		idle(500);
		assertEquals(R.drawable.a, frame(lock));
		touch(lock, MotionEvent.ACTION_MOVE, 1);
		assertEquals(R.drawable.a, frame(lock));

		touch(lock, MotionEvent.ACTION_DOWN, 1);
		touch(lock, MotionEvent.ACTION_MOVE, 1);
		// Releasing in the middle of a drag also returns the frame to a after 500 ms.
		touch(lock, MotionEvent.ACTION_UP, 1);
		idle(500);
		assertEquals(R.drawable.a, frame(lock));

		// A press at band 4 misses the head, so the move that follows is not treated as a drag.
		touch(lock, MotionEvent.ACTION_DOWN, 4);
		touch(lock, MotionEvent.ACTION_MOVE, 1);
		assertEquals(R.drawable.a, frame(lock));
	}

	@Test
	public void killOneDismissesTheLock() {
		// Only a kill value of 1 finishes the activity on start; a value of 2 leaves it showing.
		assertTrue(show(new Intent(app, ScreenLockActivity.class).putExtra("kill", 1)).isFinishing());
		assertFalse(show(new Intent(app, ScreenLockActivity.class).putExtra("kill", 2)).isFinishing());
	}

	@Test
	public void answeringACallDismissesTheLock() {
		ScreenLockActivity lock = show();
		TelephonyManager telephony = (TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE);

		// Ringing alone keeps the lock. Only the off-hook state, as when a call is answered,
		// finishes it.
		shadowOf(telephony).setCallState(TelephonyManager.CALL_STATE_RINGING);
		assertFalse(lock.isFinishing());
		shadowOf(telephony).setCallState(TelephonyManager.CALL_STATE_OFFHOOK);
		assertTrue(lock.isFinishing());
	}

	@Test
	public void swallowsPowerAndVolumeKeysAndIgnoresBack() {
		ScreenLockActivity lock = show();

		for (int key : new int[] { KeyEvent.KEYCODE_POWER, KeyEvent.KEYCODE_VOLUME_DOWN,
				KeyEvent.KEYCODE_VOLUME_UP }) {
			// A true result means the activity consumed the key. Home is not consumed, and back
			// leaves the activity running.
			assertTrue(lock.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, key)));
		}
		assertFalse(lock.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_HOME)));
		lock.onBackPressed();
		assertFalse(lock.isFinishing());
	}
}
