/*
 * The single action that UnLockPatternLayout's onStroke calls when a stroke unlocks.
 */
package com.fentalix.screensaver.view.unlockmodule;

public interface UnlockCallback {
	void onUnlock();
}
