/*
 * Builds the home screen in code. A RelativeLayout holds the Background filling it, with the menu
 * layout added over it and pinned to the bottom. The points balance is requested before any
 * layout. Each resume reloads the background, and showPanel opens a new dialog around the ad
 * wrapper's pop ad view.
 */
package com.wmy.screensaver.jxx18;

import android.app.Activity;
import android.app.Dialog;
import android.content.res.Configuration;
import android.os.Bundle;
import android.widget.RelativeLayout;

import com.fentalix.ad.wrapper.wanpu.WanpuAdWrapper;
import com.fentalix.common.view.background.Background;
import com.fentalix.common.view.home.AltMenuLayout;
import com.fentalix.common.view.home.MenuLayout;

/**
 * The home screen: a live preview of the screensaver's background with the menu bar at the
 * bottom, MenuLayout in portrait and AltMenuLayout in landscape.
 */
public class LaunchActivity extends Activity {
	private Background background;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The balance is asked for now, so that it is known before the menu shows an ad.
		WanpuAdWrapper.getInstance(this).fetchPoints();

		RelativeLayout root = new RelativeLayout(this);
		// The Background is the root's first child, so it is drawn under the menu; BackgroundTest
		// finds it at index 0.
		background = new Background(this);
		root.addView(background, new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
		RelativeLayout.LayoutParams menuParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		menuParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		// Orientation is read once, here, when the activity is created.
		if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE)
			root.addView(new AltMenuLayout(this), menuParams);
		else
			root.addView(new MenuLayout(this), menuParams);
		setContentView(root);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// A picture or a switch chosen in the other screens shows on return.
		background.reload();
	}

	/**
	 * The recommend panel: a dialog holding the ad network's pop ad view.
	 */
	public void showPanel() {
		// Each call builds a new dialog and asks the wrapper for its pop ad view again.
		Dialog panel = new Dialog(this);
		panel.setTitle(R.string.menu_recent);
		panel.setContentView(WanpuAdWrapper.getInstance(this).getPopAdView(this));
		panel.show();
	}
}
