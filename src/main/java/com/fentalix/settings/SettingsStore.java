package com.fentalix.settings;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.wmy.screensaver.jxx18.R;

/**
 * The app's settings, kept in the default SharedPreferences that the settings screen writes.
 * The first getInstance applies the defaults of res/xml/settings.xml.
 */
public final class SettingsStore {
	private static SettingsStore instance;
	private final SharedPreferences preferences;

	/**
	 * setDefaultValues with readAgain false writes the XML defaults only the first time it runs
	 * for the app, leaving values the user changed alone.
	 */
	private SettingsStore(Context context) {
		PreferenceManager.setDefaultValues(context, R.xml.settings, false);
		preferences = PreferenceManager.getDefaultSharedPreferences(context);
	}

	/**
	 * Created lazily on the application context; later calls return the same instance whatever
	 * context they pass.
	 */
	public static SettingsStore getInstance(Context context) {
		if (instance == null)
			instance = new SettingsStore(context.getApplicationContext());
		return instance;
	}

	public final boolean getBoolean(String key) {
		return preferences.getBoolean(key, false);
	}

	/**
	 * List settings are stored as strings; 0 when absent.
	 */
	public final int getInt(String key) {
		// A stored value that is not a decimal number makes parseInt throw NumberFormatException;
		// "4" gives 4.
		return Integer.parseInt(preferences.getString(key, "0"));
	}

	public final String getString(String key) {
		return preferences.getString(key, "");
	}

	/**
	 * commit writes synchronously before returning, so a read right after sees the new value; its
	 * success result is discarded.
	 */
	public final void putBoolean(String key, boolean value) {
		preferences.edit().putBoolean(key, value).commit();
	}

	public final void putString(String key, String value) {
		preferences.edit().putString(key, value).commit();
	}
}
