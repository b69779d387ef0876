/*
 * Wraps one private preferences file, named by PREFER_NAME, that holds five boolean options: lock,
 * sound and three theme switches. Each save call writes one key with commit, which writes
 * synchronously. Each load call returns the stored value, or a default of false for lock and sound
 * and true for the themes. Context, preferences and editor are static, so every new instance
 * replaces them for all others.
 */
package com.zenroro.zipscreenlock.S_Martapps;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;

@SuppressLint("CommitPrefEdits")
public class SharedPreffrences {

	public static final String PREFER_NAME = "Prefrences";

	/**
	 * Shared by all instances and set by the most recent constructor call.
	 */
	private static Context _context;
	public static int PRIVATE_MODE = Context.MODE_PRIVATE;
	private static SharedPreferences.Editor editor;
	public static SharedPreferences pref;

	public SharedPreffrences(Context ctx) {
		_context = ctx;
		pref = _context.getSharedPreferences(PREFER_NAME, PRIVATE_MODE);
		editor = pref.edit();
	}

	/**
	 * Each setter reloads the preferences and uses its own local editor, which hides the static
	 * one.
	 */
	public void savelock(Boolean lock) {

		pref = _context.getSharedPreferences(PREFER_NAME, PRIVATE_MODE);
		SharedPreferences.Editor editor = pref.edit();
		editor.putBoolean("lock", lock);
		editor.commit();
	}

	public void savesound(Boolean sound) {

		pref = _context.getSharedPreferences(PREFER_NAME, PRIVATE_MODE);
		SharedPreferences.Editor editor = pref.edit();
		editor.putBoolean("sound", sound);
		editor.commit();
	}

	public void savetheme1(Boolean theme1) {

		pref = _context.getSharedPreferences(PREFER_NAME, PRIVATE_MODE);
		SharedPreferences.Editor editor = pref.edit();
		editor.putBoolean("theme1", theme1);
		editor.commit();
	}

	public void savetheme2(Boolean theme2) {

		pref = _context.getSharedPreferences(PREFER_NAME, PRIVATE_MODE);
		SharedPreferences.Editor editor = pref.edit();
		editor.putBoolean("theme2", theme2);
		editor.commit();
	}

	public void savetheme3(Boolean theme3) {

		pref = _context.getSharedPreferences(PREFER_NAME, PRIVATE_MODE);
		SharedPreferences.Editor editor = pref.edit();
		editor.putBoolean("theme3", theme3);
		editor.commit();
	}

	public Boolean loadLock() {
		pref = _context.getSharedPreferences(PREFER_NAME, PRIVATE_MODE);
		return pref.getBoolean("lock", false);
	}

	public Boolean loadSound() {
		pref = _context.getSharedPreferences(PREFER_NAME, PRIVATE_MODE);
		return pref.getBoolean("sound", false);
	}

	/**
	 * The theme keys are independent and all default to true. Callers take the first true in the
	 * order 1, 2, 3, so choosing theme 2 needs theme1 saved false.
	 */
	public Boolean loadTheme1() {
		pref = _context.getSharedPreferences(PREFER_NAME, PRIVATE_MODE);
		return pref.getBoolean("theme1", true);
	}

	public Boolean loadTheme2() {
		pref = _context.getSharedPreferences(PREFER_NAME, PRIVATE_MODE);
		return pref.getBoolean("theme2", true);
	}

	public Boolean loadTheme3() {
		pref = _context.getSharedPreferences(PREFER_NAME, PRIVATE_MODE);
		return pref.getBoolean("theme3", true);
	}

}
