/*
 * Passes an unlock from the pattern layout to the ScreenSaverActivity hosting the ClockLayout, by
 * casting the owner's context to that activity.
 */
package com.fentalix.common.view.home;

import com.fentalix.screensaver.view.unlockmodule.UnlockCallback;
import com.wmy.screensaver.jxx18.ScreenSaverActivity;

final class UnlockListener implements UnlockCallback {
	
	final ClockLayout owner;

	UnlockListener(ClockLayout owner) {
		this.owner = owner;
	}

	@Override
	public final void onUnlock() {
		((ScreenSaverActivity) owner.getContext()).unlock();
	}
}
