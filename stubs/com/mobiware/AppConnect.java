/*
 * Stand-in for the ad SDK, which can't be had here (see README): only the members that
 * WanpuAdWrapper calls. Ads and the offers wall are logged; the points balance starts at 0 and
 * nothing here raises it, so the app stays unpaid. Points answers come later on the main thread,
 * as the network's answers would.
 */
package com.mobiware;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;

public final class AppConnect {
	private static final String TAG = "AppConnect";
	private static AppConnect instance;
	private final Handler handler = new Handler(Looper.getMainLooper());
	private String adViewClassName;
	private int balance = 0;

	public static AppConnect getInstance(String appId, String channel, Context context) {
		if (instance == null)
			instance = new AppConnect();
		return instance;
	}

	public static AppConnect getInstance(Context context) {
		return instance;
	}

	public void initPopAd(Context context) {
		Log.i(TAG, "initPopAd");
	}

	public void setAdViewClassName(String className) {
		adViewClassName = className;
	}

	public void setCrashReport(boolean report) {
	}

	/**
	 * A new view of the class named by setAdViewClassName.
	 */
	public View getPopAdView(Context context) {
		try {
			return (View) Class.forName(adViewClassName).getConstructor(Context.class).newInstance(context);
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException(e);
		}
	}

	public void showPopAd(Context context, int theme) {
		Log.i(TAG, "showPopAd");
	}

	public void showMore(Context context) {
		Log.i(TAG, "showMore");
	}

	public void showOffers(Context context) {
		Log.i(TAG, "showOffers");
	}

	public void showFeedback() {
		Log.i(TAG, "showFeedback");
	}

	public void getPoints(final UpdatePointsNotifier notifier) {
		handler.post(new Runnable() {
			@Override public void run() {
				notifier.getUpdatePoints("积分", balance);
			}
		});
	}

	public void spendPoints(final int amount, final UpdatePointsNotifier notifier) {
		handler.post(new Runnable() {
			@Override public void run() {
				if (amount > balance) {
					notifier.getUpdatePointsFailed("积分不足");
				} else {
					balance -= amount;
					notifier.getUpdatePoints("积分", balance);
				}
			}
		});
	}

	@Override
	public void finalize() {
	}
}
