/*
 * Drives the settings screen under Robolectric alongside a live home activity. It checks that
 * seven switches start checked and the pattern lock switch starts unchecked. It turns snow off and
 * looks for white pixels in the home preview, then picks "3" in both pattern size lists and
 * follows the setup link into LockPatternSetActivity. Static singletons such as PatternGrid carry
 * state between these steps, so FreshProcess.reset runs before each test to clear what earlier
 * tests left.
 */
package com.fentalix.screensaver.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.preference.CheckBoxPreference;
import android.preference.ListPreference;
import android.preference.Preference;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.fentalix.common.model.PatternGrid;
import com.wmy.screensaver.jxx18.FreshProcess;
import com.wmy.screensaver.jxx18.LaunchActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class SettingsScreenTest {

	@Before
	public void freshProcess() throws Exception {
		FreshProcess.reset();
	}

	/**
	 * Finds the adapter row whose item is the very Preference object returned for the key and
	 * clicks that row through the ListView shadow, so the preference's own click handling runs; a
	 * key with no matching row clicks nothing.
	 */
	private static void click(SettingsScreenActivity settings, String key) {
		ListView list = settings.getListView();
		for (int i = 0; i < list.getAdapter().getCount(); i++)
			if (list.getAdapter().getItem(i) == settings.findPreference(key))
				shadowOf(list).performItemClick(i);
	}

	/**
	 * The view must already be laid out, since Bitmap.createBitmap throws on a zero width or
	 * height; only pixels exactly equal to opaque Color.WHITE are counted.
	 */
	private static int whitePixels(View view) {
		Bitmap frame = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
		// four frames: the poem's first character comes with the fifth
		for (int i = 0; i < 4; i++)
			view.draw(new Canvas(frame));
		int white = 0;
		for (int x = 0; x < frame.getWidth(); x++)
			for (int y = 0; y < frame.getHeight(); y++)
				if (frame.getPixel(x, y) == Color.WHITE)
					white++;
		return white;
	}

	@Test
	public void settingsHoldEverySwitchAndReachThePreviewAndThePatternGrid() {
		ActivityController<LaunchActivity> home = Robolectric.buildActivity(LaunchActivity.class).setup();
		SettingsScreenActivity settings = Robolectric.setupActivity(SettingsScreenActivity.class);
		for (String key : new String[] { "sign_show_switcher", "sign_touch_switcher", "snow_show_switcher",
				"pet_show_switcher", "pet_touch_switcher", "effect_show_switcher", "sound_show_switcher" })
			assertTrue(key, ((CheckBoxPreference) settings.findPreference(key)).isChecked());
		assertEquals(false, ((CheckBoxPreference) settings.findPreference("lock_pattern_switcher")).isChecked());

		click(settings, "snow_show_switcher");
		// The home activity is paused and resumed after the click, so the preview is checked as it
		// stands after coming back from settings.
		home.pause().resume();
		// The content frame's first child is the home layout, and that layout's first child is the
		// preview, the Background that LaunchActivityTest finds in the same place.
		View preview = ((ViewGroup) ((ViewGroup) home.get().findViewById(android.R.id.content)).getChildAt(0)).getChildAt(0);
		assertEquals("no snow", 0, whitePixels(preview));

		((ListPreference) settings.findPreference("lock_pattern_column")).setValue("3");
		((ListPreference) settings.findPreference("lock_pattern_row")).setValue("3");
		// The click must start the setup activity with the "key" extra naming the preference that
		// the stroke will be stored under.
		click(settings, "lock_pattern_set");
		Intent setup = shadowOf(settings).getNextStartedActivity();
		assertEquals(LockPatternSetActivity.class.getName(), setup.getComponent().getClassName());
		assertEquals("lock_pattern", setup.getStringExtra("key"));
		Robolectric.buildActivity(LockPatternSetActivity.class, setup).setup();
		// After "3" was chosen for both lists, the setup activity is expected to leave PatternGrid
		// at 4 columns and 4 rows.
		assertEquals(4, PatternGrid.columns);
		assertEquals(4, PatternGrid.rows);
	}
}
