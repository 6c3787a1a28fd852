/*
 * reset clears, by reflection, a static field named instance in each listed class and sets other
 * static flags and SignOverlay counters back to their starting values. Test classes call it from
 * @Before, before they build any activity. touch and stroke hand synthetic MotionEvents straight
 * to a view, and stroke places each cell through PatternGrid's current columns and rows.
 */
package com.wmy.screensaver.jxx18;

import android.view.MotionEvent;
import android.view.View;

import com.fentalix.ad.wrapper.wanpu.WanpuAdWrapper;
import com.fentalix.common.effect.SignOverlay;
import com.fentalix.common.model.PatternGrid;
import com.fentalix.common.state.ScreenStateChecker;
import com.fentalix.common.util.KeyguardHelper;
import com.fentalix.settings.SettingsStore;
import com.mobiware.AppConnect;

import java.lang.reflect.Field;

/**
 * Robolectric keeps the app's static state from test to test; each test starts as a new process
 * would. Also draws strokes on a pattern area as a finger does.
 */
public final class FreshProcess {

	/**
	 * Each listed class must declare a static field named exactly instance, or getDeclaredField
	 * throws NoSuchFieldException and the test fails in setup; set(null, null) works only because
	 * the field is static.
	 */
	public static void reset() throws Exception {
		for (Class<?> singleton : new Class<?>[] { SettingsStore.class, WanpuAdWrapper.class, AppConnect.class,
				KeyguardHelper.class, PatternGrid.class, ScreenStateChecker.class }) {
			Field instance = singleton.getDeclaredField("instance");
			instance.setAccessible(true);
			instance.set(null, null);
		}
		PhotoSelectActivity.useAssets = false;
		ScreenSaverApplication.running = false;
		SignOverlay.signList.clear();
		SignOverlay.charIndex = SignOverlay.frameCount = SignOverlay.columnIndex = SignOverlay.rowIndex = 0;
	}

	public static void touch(View view, int action, float x, float y) {
		// The event goes straight to the view, so x and y are in that view's own coordinates; down
		// time, event time and meta state are all 0.
		view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0));
	}

	/**
	 * Down on the first cell, through the others, up on the last; cells as column, row pairs.
	 */
	public static void stroke(View pattern, int... cells) {
		for (int i = 0; i < cells.length; i += 2) {
			// Aims at the cell's centre: with a width of 300 and 3 columns, column 1 gives (1 +
			// 0.5) * 300 / 3 = 150.
			float x = (cells[i] + 0.5f) * pattern.getWidth() / PatternGrid.columns;
			float y = (cells[i + 1] + 0.5f) * pattern.getHeight() / PatternGrid.rows;
			touch(pattern, i == 0 ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_MOVE, x, y);
			// The last pair also gets an UP at the same point, so a single pair yields DOWN then
			// UP; an odd count of numbers throws ArrayIndexOutOfBoundsException at cells[i + 1].
			if (i == cells.length - 2)
				touch(pattern, MotionEvent.ACTION_UP, x, y);
		}
	}
}
