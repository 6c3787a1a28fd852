/*
 * Keeps one ad network's points balance and fetch state, which subclasses set through setPoints
 * and setPointsState, and uses that balance to decide what showAd does. The network work lives in
 * the abstract hooks: showAd calls showOffers2 when the balance is short, and otherwise calls
 * spendPoints2 and showPopAd2 before the caller's callback. getPopAdView only forwards to
 * getPopAdView2. The balance is 0 until a subclass sets it.
 */
package com.fentalix.ad.wrapper;

import android.content.Context;
import android.view.View;

/**
 * The rules shared by the ad network wrappers; each network fills in the hooks.
 */
public abstract class AdWrapperBase {
	private final String name;
	private PointsState pointsState;
	private int points;

	protected AdWrapperBase(Context context, String name) {
		this.name = name;
	}

	protected abstract View getAdView(Context context);

	protected abstract void showMore2(Context context);

	protected abstract View getPopAdView2(Context context);

	protected abstract void showPopAd2(Context context);

	protected abstract void showOffers2(Context context);

	protected abstract void spendPoints2(int points);

	protected abstract void showFeedback2();

	protected final void setPointsState(PointsState pointsState) {
		this.pointsState = pointsState;
	}

	protected final void setPoints(int points) {
		this.points = points;
	}

	/**
	 * When the points balance covers the cost, spends it (if above 0), shows the pop ad and runs
	 * the callback; else opens the offers wall, where points are earned.
	 */
	public final void showAd(Context context, String key, String packageName, int cost, AdCallback callback) {
		if (points < cost) {
			showOffers2(context);
			// The log line carries the network name, the fetch state, the balance and the cost.
			// The fetch state prints as null until a subclass has set one.
			AdMessages.info(this, name + " 积分不足（" + pointsState + "）：" + points + " < " + cost);
			return;
		}
		if (cost > 0)
			spendPoints2(cost);
		showPopAd2(context);
		callback.onAction();
	}

	public final View getPopAdView(Context context) {
		return getPopAdView2(context);
	}
}
