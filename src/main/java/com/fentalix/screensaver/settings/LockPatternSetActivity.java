/*
 * Shows the pattern area and saves the first stroke that crosses a cell under the key passed in,
 * such as "lock_pattern" from the lock menu item. It then switches lock_pattern_switcher on, shows
 * a toast and closes.
 */
package com.fentalix.screensaver.settings;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Toast;

import com.fentalix.screensaver.view.unlockmodule.UnLockPatternLayout;
import com.fentalix.settings.SettingsStore;
import com.wmy.screensaver.jxx18.R;

/**
 * Stores the stroke the user draws under the intent's extra "key" and turns the pattern lock on.
 */
public class LockPatternSetActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		final String key = getIntent().getStringExtra("key");
		// The anonymous subclass replaces onStroke, so the stroke is stored rather than checked
		// against a saved pattern, and no unlock listener is needed.
		setContentView(new UnLockPatternLayout(this, null) {
			@Override
			protected void onStroke(String pattern) {
				SettingsStore settings = SettingsStore.getInstance(getContext());
				settings.putString(key, pattern);
				settings.putBoolean("lock_pattern_switcher", true);
				Toast.makeText(getContext(), R.string.pattern_saved, Toast.LENGTH_SHORT).show();
				finish();
			}
		});
	}
}
