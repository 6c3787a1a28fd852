/*
 * Checks the home screen LaunchActivity builds. The first child of the content frame is the home
 * layout, whose first child must be the Background preview and whose second must be the menu class
 * for the current orientation. Each menu holds four MenuItemViews, found by ids that are string
 * resource numbers. A further test clicks the recent item and expects a showing dialog whose
 * content is a MyMobiView.
 */
package com.wmy.screensaver.jxx18;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;

import com.fentalix.ad.wrapper.wanpu.MyMobiView;
import com.fentalix.common.view.background.Background;
import com.fentalix.common.view.home.AltMenuLayout;
import com.fentalix.common.view.home.MenuLayout;
import com.fentalix.view.MenuItemView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class LaunchActivityTest {

	@Before
	public void freshProcess() throws Exception {
		FreshProcess.reset();
	}

	/**
	 * A new activity is built on each call, so a call made after setQualifiers("+land") inflates
	 * the landscape layout.
	 */
	private static ViewGroup home() {
		LaunchActivity activity = Robolectric.setupActivity(LaunchActivity.class);
		return (ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
	}

	private static void assertMenu(Class<?> type, View menu) {
		assertEquals(type, menu.getClass());
		// The R.string numbers serve as view ids here, so the menu must give its items those ids;
		// a missing id gives null, which fails the instanceof check.
		for (int item : new int[] { R.string.menu_item_lock, R.string.menu_item_background,
				R.string.menu_item_settings, R.string.menu_item_recent })
			assertTrue(menu.findViewById(item) instanceof MenuItemView);
	}

	@Test
	public void homeScreenShowsThePreviewAndTheMenuOfItsOrientation() {
		ViewGroup portrait = home();
		assertTrue(portrait.getChildAt(0) instanceof Background);
		assertMenu(MenuLayout.class, portrait.getChildAt(1));

		RuntimeEnvironment.setQualifiers("+land");
		assertMenu(AltMenuLayout.class, home().getChildAt(1));
	}

	@Test
	public void recentItemOpensThePanelWithTheAdView() {
		home().findViewById(R.string.menu_item_recent).performClick();
		// The panel is taken as the latest dialog Robolectric saw, so the click itself must create
		// it.
		Dialog panel = ShadowDialog.getLatestDialog();
		assertTrue(panel.isShowing());
		assertTrue(((ViewGroup) panel.findViewById(android.R.id.content)).getChildAt(0) instanceof MyMobiView);
	}
}
