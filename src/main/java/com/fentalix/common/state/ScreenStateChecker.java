/*
 * Tells whether the screen is on, through PowerManager.isInteractive, from one lazily built shared
 * instance.
 */
package com.fentalix.common.state;

import android.content.Context;
import android.os.PowerManager;

public final class ScreenStateChecker {
	private static ScreenStateChecker instance;
	private final PowerManager powerManager;

	/**
	 * Built on the application context, so the shared instance does not hold on to a caller's
	 * activity.
	 */
	private ScreenStateChecker(Context context) {
		powerManager = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
	}

	/**
	 * The first call creates the instance; later calls return it and ignore the context they pass.
	 */
	public static ScreenStateChecker getInstance(Context context) {
		if (instance == null)
			instance = new ScreenStateChecker(context.getApplicationContext());
		return instance;
	}

	public final boolean isScreenOn() {
		return powerManager.isInteractive();
	}
}
