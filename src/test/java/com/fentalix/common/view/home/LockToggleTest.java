/*
 * Robolectric tests of the home menu's lock item and of AdWrapperBase.showAd's balance rule. A
 * shadow ActivityManager reports services from Robolectric's started list, so whether the
 * screensaver counts as running follows the test's starts and stops.
 */
package com.fentalix.common.view.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.shadows.ShadowLooper.shadowMainLooper;

import android.app.ActivityManager;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.fentalix.ad.wrapper.AdCallback;
import com.fentalix.ad.wrapper.wanpu.WanpuAdWrapper;
import com.fentalix.common.helper.ScreenSaverControl;
import com.fentalix.screensaver.settings.LockPatternSetActivity;
import com.fentalix.settings.SettingsStore;
import com.wmy.screensaver.jxx18.FreshProcess;
import com.wmy.screensaver.jxx18.LaunchActivity;
import com.wmy.screensaver.jxx18.R;
import com.wmy.screensaver.jxx18.ScreenSaverService;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivityManager;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = LockToggleTest.SystemServiceList.class)
public class LockToggleTest {

	/**
	 * Lists a started service as running until it is stopped, as the system does.
	 */
	@Implements(ActivityManager.class)
	public static class SystemServiceList extends ShadowActivityManager {
		@Implementation
		@Override
		protected List<ActivityManager.RunningServiceInfo> getRunningServices(int maxNum) {
			// Once a stop has been recorded, the whole started list is cleared, so the single
			// service here stops appearing.
			ShadowApplication system = shadowOf(RuntimeEnvironment.getApplication());
			if (system.getNextStoppedService() != null)
				system.clearStartedServices();
			List<ActivityManager.RunningServiceInfo> running = new ArrayList<>();
			// Each started intent becomes a RunningServiceInfo naming its component; maxNum is not
			// applied.
			for (Intent started : system.getAllStartedServices()) {
				ActivityManager.RunningServiceInfo info = new ActivityManager.RunningServiceInfo();
				info.service = started.getComponent();
				running.add(info);
			}
			return running;
		}
	}

	@Before
	public void freshProcess() throws Exception {
		FreshProcess.reset();
	}

	@Test
	public void lockItemAsksForAPatternFirstThenTurnsTheScreensaverOnAndOff() {
		LaunchActivity activity = Robolectric.setupActivity(LaunchActivity.class);
		View lock = activity.findViewById(R.string.menu_item_lock);
		TextView label = lock.findViewById(0);
		SettingsStore settings = SettingsStore.getInstance(activity);

		// With no pattern stored, the first click must open LockPatternSetActivity with key
		// lock_pattern and start no service.
		lock.performClick();
		Intent setup = shadowOf(activity).getNextStartedActivity();
		assertEquals(LockPatternSetActivity.class.getName(), setup.getComponent().getClassName());
		assertEquals("lock_pattern", setup.getStringExtra("key"));
		assertFalse(ScreenSaverControl.isScreenSaverRunning(activity));

		// "001122" has the column-row form that getPattern produces. With it stored, the click
		// starts ScreenSaverService, sets screen_switcher, shows a toast and puts ON_STATUS on the
		// label.
		settings.putString("lock_pattern", "001122");
		lock.performClick();
		assertEquals(ScreenSaverService.class.getName(), shadowOf(activity).peekNextStartedService().getComponent().getClassName());
		assertTrue(settings.getBoolean("screen_switcher"));
		assertEquals(activity.getString(R.string.ConstantLockInTime), ShadowToast.getTextOfLatestToast());
		assertEquals(activity.getString(R.string.ON_STATUS), label.getText().toString());

		// A third click must stop the service, clear screen_switcher and restore the menu_lock_on
		// label.
		lock.performClick();
		assertFalse(ScreenSaverControl.isScreenSaverRunning(activity));
		assertFalse(settings.getBoolean("screen_switcher"));
		assertEquals(activity.getString(R.string.ConstantUnlockInTime), ShadowToast.getTextOfLatestToast());
		assertEquals(activity.getString(R.string.menu_lock_on), label.getText().toString());
	}

	@Test
	public void adRunsItsCallbackOnlyWhenTheBalanceCoversTheCost() {
		LaunchActivity activity = Robolectric.setupActivity(LaunchActivity.class);
		// Runs what the activity posted to the main looper while starting, before showAd is tried.
		shadowMainLooper().idle();
		// A one-element array lets the anonymous callback count its runs.
		final int[] actions = { 0 };
		AdCallback callback = new AdCallback() {
			@Override
			public void onAction() {
				actions[0]++;
			}
		};
		WanpuAdWrapper ads = WanpuAdWrapper.getInstance(activity);
		// Traced with a balance of 0: cost 1 fails the points < cost test, so showAd opens the
		// offers and returns without the callback. Cost 0 passes, skips spendPoints2 because the
		// cost is not above 0, shows the pop ad and runs the callback once.
		ads.showAd(activity, "BoBoAdParams", activity.getPackageName(), 1, callback);
		assertEquals(0, actions[0]);
		ads.showAd(activity, "BoBoAdParams", activity.getPackageName(), 0, callback);
		assertEquals(1, actions[0]);
	}
}
