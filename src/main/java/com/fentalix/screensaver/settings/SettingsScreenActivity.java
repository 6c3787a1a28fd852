/*
 * Builds the preference screen from R.xml.settings. Its changes land in the default
 * SharedPreferences that SettingsStore reads, and SettingsStore takes its defaults from the same
 * resource.
 */
package com.fentalix.screensaver.settings;

import android.os.Bundle;
import android.preference.PreferenceActivity;

import com.wmy.screensaver.jxx18.R;

/**
 * Every switch and pattern size that the effects and the lock read, and the entry that opens
 * the pattern setup.
 */
public class SettingsScreenActivity extends PreferenceActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		addPreferencesFromResource(R.xml.settings);
	}
}
