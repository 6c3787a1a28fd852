/*
 * An Application subclass that adds only the process-wide running flag, set and cleared by
 * ScreenSaverActivity.
 */
package com.wmy.screensaver.jxx18;

import android.app.Application;

public class ScreenSaverApplication extends Application {
	/**
	 * True while ScreenSaverActivity exists; its clock follows the minute ticks only then.
	 */
	public static boolean running = false;
}
