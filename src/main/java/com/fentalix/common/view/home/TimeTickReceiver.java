/*
 * Refreshes the clock in its ClockLayout on each TIME_TICK broadcast, but only while
 * ScreenSaverApplication.running is true; broadcasts with any other action are ignored.
 */
package com.fentalix.common.view.home;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.wmy.screensaver.jxx18.ScreenSaverApplication;

final class TimeTickReceiver extends BroadcastReceiver {
	
	final ClockLayout owner;
	
	TimeTickReceiver(ClockLayout owner) {
		this.owner = owner;
	}

	@Override
	public final void onReceive(Context context, Intent intent) {
		if (ScreenSaverApplication.running
				&& intent.getAction().equals("android.intent.action.TIME_TICK")) {
			owner.refreshClock();
		}
	}
}
