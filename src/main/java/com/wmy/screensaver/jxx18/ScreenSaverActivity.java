/*
 * A full-screen activity that ScreenSaverService starts on screen-off; FLAG_SHOW_WHEN_LOCKED lets
 * it appear above the keyguard. It stacks Background under ClockLayout, since FrameLayout draws
 * later children on top. ScreenSaverApplication.running stays true from onCreate to onDestroy, and
 * the activity closes only through unlock().
 */
package com.wmy.screensaver.jxx18;

import android.app.Activity;
import android.os.Bundle;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.fentalix.common.view.background.Background;
import com.fentalix.common.view.home.ClockLayout;

/**
 * The screensaver, shown over the system lock each time the screen goes off: the background
 * under the clock and the pattern area that unlocks it.
 */
public class ScreenSaverActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ScreenSaverApplication.running = true;
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED);
		FrameLayout root = new FrameLayout(this);
		root.addView(new Background(this));
		root.addView(new ClockLayout(this));
		setContentView(root);
	}

	public void unlock() {
		finish();
	}

	/**
	 * Leaving out the call to super is what makes the back key do nothing.
	 */
	@Override
	public void onBackPressed() {
		// Only the pattern leaves the screensaver.
	}

	@Override
	protected void onDestroy() {
		ScreenSaverApplication.running = false;
		super.onDestroy();
	}
}
