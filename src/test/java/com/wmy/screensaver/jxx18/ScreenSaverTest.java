/*
 * Runs the lock flow end to end under Robolectric, with SettingsStore as the shared state between
 * steps. The pattern setup activity turns a stroke into a stored string and turns the lock switch
 * on. ScreenSaverService, started through ScreenSaverControl, disables the keyguard and opens
 * ScreenSaverActivity on every screen-off until it is destroyed. The screensaver shows a clock
 * that each time tick rebuilds, and it finishes only on the stored stroke while the switch is on.
 */
package com.wmy.screensaver.jxx18;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.shadows.ShadowLooper.shadowMainLooper;

import android.app.Application;
import android.app.KeyguardManager;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fentalix.common.effect.SignOverlay;
import com.fentalix.common.helper.ScreenSaverControl;
import com.fentalix.common.view.TimeModuleSaver;
import com.fentalix.screensaver.settings.LockPatternSetActivity;
import com.fentalix.settings.SettingsStore;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowKeyguardManager;

@RunWith(RobolectricTestRunner.class)
public class ScreenSaverTest {
	private Application app;
	private SettingsStore settings;

	@Before
	public void freshProcess() throws Exception {
		FreshProcess.reset();
		app = RuntimeEnvironment.getApplication();
		// Fetched after reset, so each test gets a new SettingsStore rather than one holding
		// values from an earlier test.
		settings = SettingsStore.getInstance(app);
	}

	@Test
	public void patternSetupStoresTheStrokeUnderItsKey() {
		Intent intent = new Intent(app, LockPatternSetActivity.class).putExtra("key", "lock_pattern");
		LockPatternSetActivity setup = Robolectric.buildActivity(LockPatternSetActivity.class, intent).setup().get();
		View pattern = ((ViewGroup) setup.findViewById(android.R.id.content)).getChildAt(0);

		// A down and up on one spot is expected to store nothing and to leave the setup open.
		FreshProcess.touch(pattern, MotionEvent.ACTION_DOWN, 0, 0);
		FreshProcess.touch(pattern, MotionEvent.ACTION_UP, 0, 0);
		assertEquals("", settings.getString("lock_pattern"));
		assertFalse(setup.isFinishing());

		FreshProcess.stroke(pattern, 0, 0, 1, 1, 2, 2);
		// The stroke is stored as its column and row digits in order: cells (0,0), (1,1), (2,2)
		// give "001122".
		assertEquals("001122", settings.getString("lock_pattern"));
		assertTrue(settings.getBoolean("lock_pattern_switcher"));
		assertTrue(setup.isFinishing());
	}

	/**
	 * Builds a new lock and reads its shadow's enabled flag; the test relies on this flag showing
	 * what the service left the keyguard at.
	 */
	private static boolean keyguardEnabled(Application app) {
		ShadowKeyguardManager.ShadowKeyguardLock lock = Shadow.extract(
				app.getSystemService(KeyguardManager.class).newKeyguardLock("test"));
		return lock.isEnabled();
	}

	@Test
	public void serviceBringsUpTheScreensaverAtEachScreenOff() {
		ScreenSaverControl.startScreenSaver(app);
		// Robolectric records started services without running them, so the recorded intent is
		// taken and the service is created by hand.
		ServiceController<ScreenSaverService> service = Robolectric.buildService(ScreenSaverService.class,
				shadowOf(app).getNextStartedService()).create();
		assertFalse(keyguardEnabled(app));

		app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
		// Broadcasts reach receivers through the main looper, so it is idled before the started
		// activity is checked.
		shadowMainLooper().idle();
		Intent screensaver = shadowOf(app).getNextStartedActivity();
		assertEquals(ScreenSaverActivity.class.getName(), screensaver.getComponent().getClassName());
		// An activity started from outside an activity needs FLAG_ACTIVITY_NEW_TASK, and the test
		// requires it on the intent.
		assertTrue((screensaver.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);

		service.destroy();
		assertTrue(keyguardEnabled(app));
		app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
		shadowMainLooper().idle();
		// After destroy, a screen-off must start nothing.
		assertNull(shadowOf(app).getNextStartedActivity());
	}

	@Test
	public void screensaverShowsTheClockAndOnlyTheStoredPatternUnlocksIt() {
		settings.putString("lock_pattern", "001122");
		settings.putBoolean("lock_pattern_switcher", true);
		ScreenSaverActivity screensaver = Robolectric.setupActivity(ScreenSaverActivity.class);
		assertTrue(ScreenSaverApplication.running);
		ViewGroup clock = (ViewGroup) screensaver.findViewById(R.id.UnlockPatternLayout).getParent();
		TimeModuleSaver time = (TimeModuleSaver) clock.getChildAt(clock.getChildCount() - 1);
		assertTrue(((TextView) time.getChildAt(0)).getText().toString().matches("\\d\\d:\\d\\d"));
		// The second line reads as two-digit month and day followed by the weekday, all in Chinese
		// date words.
		assertTrue(((TextView) time.getChildAt(1)).getText().toString().matches("\\d\\d月\\d\\d日星期[日一二三四五六]"));
		int children = clock.getChildCount();
		app.sendBroadcast(new Intent(Intent.ACTION_TIME_TICK));
		shadowMainLooper().idle();
		// A tick must replace the last child with a new time view in the same position, keeping
		// the child count and full width.
		assertNotSame(time, clock.getChildAt(clock.getChildCount() - 1));
		assertEquals("the new time view takes the old one's place", children, clock.getChildCount());
		assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, clock.getChildAt(children - 1).getLayoutParams().width);

		View window = screensaver.getWindow().getDecorView();
		FreshProcess.touch(window, MotionEvent.ACTION_DOWN, 10, 10);
		// SignOverlay.signX is expected to record the x of a touch that no pattern view took.
		assertEquals("a touch outside the pattern area reaches the background", 10, SignOverlay.signX);
		screensaver.onBackPressed();
		View pattern = screensaver.findViewById(R.id.UnlockPatternLayout);
		// The stroke "0010" differs from the stored "001122", so the activity must stay open.
		FreshProcess.stroke(pattern, 0, 0, 1, 0);
		assertFalse(screensaver.isFinishing());
		FreshProcess.stroke(pattern, 0, 0, 1, 1, 2, 2);
		assertTrue(screensaver.isFinishing());

		// With the switch off, any stroke is expected to finish the screensaver.
		settings.putBoolean("lock_pattern_switcher", false);
		screensaver = Robolectric.setupActivity(ScreenSaverActivity.class);
		FreshProcess.stroke(screensaver.findViewById(R.id.UnlockPatternLayout), 0, 0, 1, 0);
		assertTrue(screensaver.isFinishing());
	}
}
