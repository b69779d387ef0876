/*
 * Shows a zipper-style lock screen: the user drags down from the zipper head through a fixed
 * series of bands, each step swapping the background image, and reaching the last band plays an
 * optional sound and closes the app's tasks. onCreate loads banner and interstitial ads, picks the
 * theme image from SharedPreffrences, disables the system keyguard, starts UpdateServices and a
 * call-state listener, and works out the band geometry from the screen size. onTouchEvent reads
 * that geometry and the flag1 to flag7 progress fields, and any touch that leaves the expected
 * band schedules a reset of the image and of all the flags. A call going off-hook closes the
 * screen.
 */
package com.zenroro.zipscreenlock.S_Martapps;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.KeyguardManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Typeface;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.mellefen.iphonescreenlock.security.services.UpdateServices;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Timer;
import java.util.TimerTask;

public class ScreenLockActivity extends Activity implements View.OnTouchListener,
		View.OnClickListener {
	public static final int TIME_UPDATE_INTERVAL_MSEC = 1000;

	BroadcastReceiver mReciever;
	private Handler handler;

	RelativeLayout ziper;
	boolean gone = false;
	int x;
	float y, z;
	int height, width, top;
	float center1, center2, mid, mid1, mid2, div1, div2, position;
	/**
	 * flag1 to flag7 record how far the drag has got. A step's band counts only once the previous
	 * flag is set, and all seven are cleared together 500 ms after a release or a stray move.
	 */
	private boolean flag1, flag2, flag3, flag4, flag5, flag6, flag7;
	IntentFilter filter;
	private Runnable updateTimeTask;
	TextView tvsecs, tvmins, tvhours, tvdays, tvTimeDate, tvTimeDate2,
			tvAmPm;
	TextView slideTxt;
	MediaPlayer mp1;
	MediaPlayer mp2;
	TextView countdown;
	String formateDate, formateDate2, formateDate3;
	SimpleDateFormat sdf, sdf2, sdf3;
	Timer timer;
	Typeface localTypeface2, localTypeface3;
	ImageView img, left1;

	private MediaPlayer mp;
	protected int unlockSound;

	private AdView adView;
	private InterstitialAd interstitial;

	SharedPreffrences sh;
	private StateListener phoneStateListener;

	@SuppressLint({ "SimpleDateFormat", "NewApi" })
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		getWindow().setType(WindowManager.LayoutParams.TYPE_KEYGUARD_DIALOG);

		setContentView(R.layout.screen_lock);

		AdView adView = findViewById(R.id.adView);
		AdRequest adRequest = new AdRequest.Builder().build();
		adView.loadAd(adRequest);
		interstitial = new InterstitialAd(ScreenLockActivity.this);
		interstitial.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
		interstitial.loadAd(adRequest);

		// The listener shows the interstitial as soon as it has loaded, with no user action
		// needed.
		interstitial.setAdListener(new AdListener() {
			public void onAdLoaded() {
				displayInterstitial();
			}
		});

		sh = new SharedPreffrences(ScreenLockActivity.this);

		unlockSound = R.raw.iphone;

		ziper = findViewById(R.id.ziper);

		// The theme flags default to true, so with nothing saved theme1 wins, and a later theme
		// shows only when every earlier one is saved false. If all three are false, the layout's
		// own background stays.
		if (sh.loadTheme1()) {
			ziper.setBackgroundResource(R.drawable.a);
		} else if (sh.loadTheme2()) {
			ziper.setBackgroundResource(R.drawable.a1);
		} else if (sh.loadTheme3()) {
			ziper.setBackgroundResource(R.drawable.a2);
		}

		// onTouch returns false, so the view never consumes a touch and the events fall through to
		// the activity's onTouchEvent.
		ziper.setOnTouchListener(this);

		KeyguardManager keyguardManager = (KeyguardManager) getSystemService(Context.KEYGUARD_SERVICE);
		KeyguardManager.KeyguardLock lock = keyguardManager.newKeyguardLock("keyguard");
		lock.disableKeyguard();

		// A launch intent with kill equal to 1 closes the activity. The rest of onCreate still
		// runs, because finish only schedules the close.
		if (getIntent() != null && getIntent().hasExtra("kill")) {
			if (getIntent().getExtras().getInt("kill") == 1)
				finish();
		}

		// Failures here are logged and swallowed, so the lock screen still shows without the
		// service or the call listener.
		try {
			startService(new Intent(ScreenLockActivity.this,
					UpdateServices.class));
			phoneStateListener = new StateListener();
			TelephonyManager telephonyManager = ((TelephonyManager) getSystemService(TELEPHONY_SERVICE));
			telephonyManager.listen(phoneStateListener,
					PhoneStateListener.LISTEN_CALL_STATE);

			Log.d("Error", "Find in On create");

		} catch (Exception e) {
			Log.e("Error", "Service or call listener not started", e);
		}

		if (updateTimeTask == null) {
			// This runnable only reposts itself every TIME_UPDATE_INTERVAL_MSEC and does nothing
			// else on each run.
			updateTimeTask = new Runnable() {
				public void run() {
					handler.postDelayed(this, TIME_UPDATE_INTERVAL_MSEC);
				}
			};
		}

		if (handler == null) {
			handler = new Handler();
		}

		handler.removeCallbacks(updateTimeTask);
		handler.postDelayed(updateTimeTask, TIME_UPDATE_INTERVAL_MSEC);

		filter = new IntentFilter(Intent.ACTION_SCREEN_ON);
		filter.addAction(Intent.ACTION_SCREEN_OFF);

		DisplayMetrics displaymetrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
		height = displaymetrics.heightPixels;
		width = displaymetrics.widthPixels;

		// The zipper path is a column 350 pixels wide centred on the screen. The upper half is
		// split into six div1 bands and the lower half into five div2 bands. Example for 1080x1920
		// with top 0: center1 365, center2 715, mid 960, div1 160, div2 192, so the head band is y
		// 0 to 320.
		top = ziper.getTop();
		center1 = width / 2 - 175;
		center2 = width / 2 + 175;
		mid = (height / 2);
		mid2 = (height - mid);

		mid1 = mid - top;
		div1 = mid1 / 6;
		div2 = mid2 / 5;

	}

	/**
	 * Shows the interstitial only if it has finished loading, so an earlier call does nothing.
	 */
	public void displayInterstitial() {
		if (interstitial.isLoaded()) {
			interstitial.show();
		}
	}

	/**
	 * Closes the lock screen when the phone goes off-hook, that is when a call is dialled or
	 * answered. Other call states are ignored.
	 */
	class StateListener extends PhoneStateListener {
		@Override
		public void onCallStateChanged(int state, String incomingNumber) {
			super.onCallStateChanged(state, incomingNumber);
			switch (state) {
			case TelephonyManager.CALL_STATE_OFFHOOK:

				System.out.println("Call Activity");
				finish();
				break;
			}
		}
	}

	@SuppressLint("ClickableViewAccessibility")
	@Override
	public boolean onTouch(View v, MotionEvent event) {
		return false;
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		boolean handled = true;

		x = (int) event.getX();
		y = event.getY();

		switch (event.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:

			// A press must land in the head band, between center1 and center2 and within two div1
			// below top. It shows the closed image and arms flag1.
			if (x > center1 && x < center2 && y > top && y < top + div1 + div1) {
				if (sh.loadTheme1()) {
					ziper.setBackgroundResource(R.drawable.a);
				} else if (sh.loadTheme2()) {
					ziper.setBackgroundResource(R.drawable.a1);
				} else if (sh.loadTheme3()) {
					ziper.setBackgroundResource(R.drawable.a2);
				}

				flag1 = true;
				break;
			}
			// a touch outside the zipper head is handled like a move
		case MotionEvent.ACTION_MOVE:
			// The branches are tried in order, and the first one whose flag is set with y in its
			// band wins. Because earlier flags stay true, staying in an earlier band holds that
			// step. With top 0 and div1 160, the steps cover y 0–320, 320–480, 480–640, 640–800,
			// 800–960 and 960–1120.
			if (flag1 && x > center1 && x < center2 && y > top
					&& y < top + div1 + div1) {

				if (sh.loadTheme1()) {
					ziper.setBackgroundResource(R.drawable.b);
				} else if (sh.loadTheme2()) {
					ziper.setBackgroundResource(R.drawable.b1);
				} else if (sh.loadTheme3()) {
					ziper.setBackgroundResource(R.drawable.b2);
				}

				flag2 = true;
				break;
			} else if (flag2 && x > center1 && x < center2
					&& y > top + div1 + div1 && y <= top + div1 + div1 + div1) {
				if (sh.loadTheme1()) {
					ziper.setBackgroundResource(R.drawable.c);
				} else if (sh.loadTheme2()) {
					// This step and the next use the third image set whenever neither of the first
					// two themes is on.
					ziper.setBackgroundResource(R.drawable.c1);
				} else {
					ziper.setBackgroundResource(R.drawable.c2);
				}

				flag3 = true;
				break;
			} else if (flag3 && x > center1 && x < center2
					&& y > top + div1 + div1 + div1
					&& y <= top + div1 + div1 + div1 + div1) {
				if (sh.loadTheme1()) {
					ziper.setBackgroundResource(R.drawable.d);
				} else if (sh.loadTheme2()) {
					ziper.setBackgroundResource(R.drawable.d1);
				} else {
					ziper.setBackgroundResource(R.drawable.d2);
				}

				flag4 = true;
				break;
			} else if (flag4 && x > center1 && x < center2
					&& y > top + div1 + div1 + div1 + div1
					&& y <= top + div1 + div1 + div1 + div1 + div1) {
				if (sh.loadTheme1()) {
					ziper.setBackgroundResource(R.drawable.e);
				} else if (sh.loadTheme2()) {
					ziper.setBackgroundResource(R.drawable.e1);
				} else if (sh.loadTheme3()) {
					ziper.setBackgroundResource(R.drawable.e2);
				}

				flag5 = true;
				break;
			} else if (flag5 && x > center1 && x < center2
					&& y > top + div1 + div1 + div1 + div1 + div1
					&& y <= top + div1 + div1 + div1 + div1 + div1 + div1) {
				if (sh.loadTheme1()) {
					ziper.setBackgroundResource(R.drawable.f);
				} else if (sh.loadTheme2()) {
					ziper.setBackgroundResource(R.drawable.f1);
				} else if (sh.loadTheme3()) {
					ziper.setBackgroundResource(R.drawable.f2);
				}

				flag6 = true;
				break;
			} else if (flag6 && x > center1 && x < center2
					&& y > top + div1 + div1 + div1 + div1 + div1 + div1
					&& y <= top + div1 + div1 + div1 + div1 + div1 + div1
							+ div1) {
				if (sh.loadTheme1()) {
					ziper.setBackgroundResource(R.drawable.g);
				} else if (sh.loadTheme2()) {
					ziper.setBackgroundResource(R.drawable.g1);
				} else if (sh.loadTheme3()) {
					ziper.setBackgroundResource(R.drawable.g2);
				}

				flag7 = true;
				break;
			} else if (flag7 && x > center1 && x < center2 && y > mid
					&& y <= mid + div2 + div2) {
				if (sh.loadTheme1()) {
					ziper.setBackgroundResource(R.drawable.h);
				} else if (sh.loadTheme2()) {
					ziper.setBackgroundResource(R.drawable.h1);
				} else if (sh.loadTheme3()) {
					ziper.setBackgroundResource(R.drawable.h2);
				}

				// Plays the optional sound, then closes this activity and those below it in the
				// task. Returning false skips both the reset and the super call.
				playSound();
				finishAffinity();

				return false;
			}
			// a move outside the next zipper step resets like a release
		case MotionEvent.ACTION_UP:
			// A fresh Handler posts the reset 500 ms later, so the last image stays briefly
			// visible. Nothing cancels it, so a drag started within those 500 ms has its flags
			// cleared when it runs.
			Handler handle = new Handler();
			handle.postDelayed(new Runnable() {
				@Override
				public void run() {
					if (sh.loadTheme1()) {
						ziper.setBackgroundResource(R.drawable.a);
					} else if (sh.loadTheme2()) {
						ziper.setBackgroundResource(R.drawable.a1);
					} else if (sh.loadTheme3()) {
						ziper.setBackgroundResource(R.drawable.a2);
					}

					flag1 = false;
					flag2 = false;
					flag3 = false;
					flag4 = false;
					flag5 = false;
					flag6 = false;
					flag7 = false;
				}
			}, 500);
		// Releases and unmatched moves also end here, so handled takes the superclass result for
		// them.
		default:
			handled = super.onTouchEvent(event);
			break;
		}

		return handled;
	}

	/**
	 * An empty body means the back key cannot dismiss the lock.
	 */
	@Override
	public void onBackPressed() {
	}

	@Override
	protected void onStart() {
		super.onStart();

		// A new Timer is made on each start because onStop cancels the old one, and a cancelled
		// Timer takes no new tasks.
		timer = new Timer("DigitalClock");
		final Calendar calendar = Calendar.getInstance();
		final Runnable updateTask = new Runnable() {
			public void run() {
			}
		};
		// Delays the first tick to the next whole second. At 250 ms into a second the wait is 749
		// ms, and ticks then follow every TIME_UPDATE_INTERVAL_MSEC, each only running the empty
		// updateTask on the UI thread.
		int millisecondsToNextSecond = 999 - calendar.get(Calendar.MILLISECOND);
		this.timer.scheduleAtFixedRate(new TimerTask() {
			public void run() {
				runOnUiThread(updateTask);
			}
		}, millisecondsToNextSecond, TIME_UPDATE_INTERVAL_MSEC);
	}

	@Override
	protected void onPause() {
		super.onPause();

	}

	@Override
	protected void onResume() {
		super.onResume();

	}

	@Override
	public boolean dispatchKeyEvent(KeyEvent event) {

		// Power and volume keys are consumed here. Every other key returns false without calling
		// super, so it never reaches the window's views or onBackPressed.
		if (event.getKeyCode() == KeyEvent.KEYCODE_POWER
				|| event.getKeyCode() == KeyEvent.KEYCODE_VOLUME_DOWN
				|| event.getKeyCode() == KeyEvent.KEYCODE_VOLUME_UP) {

			return true;
		}

		return false;
	}

	@Override
	protected void onStop() {
		super.onStop();
		timer.cancel();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Stops the call-state callbacks, which would otherwise call finish on an activity that is
		// already destroyed.
		if (phoneStateListener != null)
			((TelephonyManager) getSystemService(TELEPHONY_SERVICE)).listen(
					phoneStateListener, PhoneStateListener.LISTEN_NONE);

	}

	@Override
	public void onClick(View v) {

	}

	/**
	 * Plays only when the saved sound option is on, which defaults to off. A new MediaPlayer is
	 * made for each unlock and releases itself when playback completes. The local mp hides the
	 * field of the same name.
	 */
	private void playSound() {

		if (sh.loadSound()) {
			Log.d("*****", "sound is called");
			MediaPlayer mp = MediaPlayer.create(ScreenLockActivity.this,

			unlockSound);
			mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
				public void onCompletion(MediaPlayer mp) {
					mp.release();
				}

			});

			mp.setLooping(false);
			mp.start();
		}

		else {
			Log.d("*****", "sound is  not   called");
		}
	}

}
