/*
 * Uses Background's handler and refreshTask fields directly, which is why it lives in Background's
 * package.
 */
package com.fentalix.common.view.background;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Stops the Background's redraw loop when the screen goes off and starts it again when it comes
 * on.
 */
final class ScreenReceiver extends BroadcastReceiver {

	final Background owner;

	ScreenReceiver(Background owner) {
		this.owner = owner;
	}

	@Override
	public final void onReceive(Context context, Intent intent) {
		// Removing the queued task is enough to stop the loop, because nothing posts it again
		// until the next draw. On screen-on, invalidate brings about that draw. Other actions do
		// nothing.
		if (Intent.ACTION_SCREEN_OFF.equals(intent.getAction()))
			owner.handler.removeCallbacks(owner.refreshTask);
		else if (Intent.ACTION_SCREEN_ON.equals(intent.getAction()))
			owner.invalidate();
	}
}
