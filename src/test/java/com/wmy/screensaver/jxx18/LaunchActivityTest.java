package com.wmy.screensaver.jxx18;

import static org.junit.Assert.*;

import android.view.View;
import android.view.ViewGroup;

import com.fentalix.common.view.background.Background;
import com.fentalix.common.view.home.MenuLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LaunchActivityTest {

	@Test
	public void homeScreenShowsPreviewAndMenu() {
		LaunchActivity activity = Robolectric.setupActivity(LaunchActivity.class);
		ViewGroup root = (ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
		assertTrue(root.getChildAt(0) instanceof Background);
		assertTrue(root.getChildAt(1) instanceof MenuLayout);
	}
}
