/*
 * A started service that cannot be bound, since onBind returns null. onCreate turns the keyguard
 * off and registers for screen-off, and each screen-off starts ScreenSaverActivity. onDestroy
 * undoes both steps in reverse order.
 */
package com.wmy.screensaver.jxx18;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.IBinder;

import com.fentalix.common.util.KeyguardHelper;

/**
 * While it runs, the system keyguard is off and each screen-off brings up ScreenSaverActivity.
 */
public class ScreenSaverService extends Service {

	private final BroadcastReceiver screenOffReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			Intent screensaver = new Intent(context, ScreenSaverActivity.class);
			// FLAG_ACTIVITY_NEW_TASK is required when an activity is started from a receiver's
			// non-activity context.
			screensaver.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			context.startActivity(screensaver);
		}
	};

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		KeyguardHelper.getInstance(this).disableKeyguard();
		registerReceiver(screenOffReceiver, new IntentFilter(Intent.ACTION_SCREEN_OFF));
	}

	@Override
	public void onDestroy() {
		unregisterReceiver(screenOffReceiver);
		KeyguardHelper.getInstance(this).enableKeyguard();
		super.onDestroy();
	}
}
