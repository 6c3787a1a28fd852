/*
 * Writes info and error lines to Android's log, tagged with the source object's simple class name;
 * a null source throws NullPointerException before anything is logged.
 */
package com.fentalix.ad.wrapper;

import android.util.Log;

/**
 * Logs the ad wrappers' messages under the source's class name.
 */
public final class AdMessages {

	public static void info(Object source, String message) {
		Log.i(source.getClass().getSimpleName(), message);
	}

	public static void error(Object source, String message) {
		Log.e(source.getClass().getSimpleName(), message);
	}
}
