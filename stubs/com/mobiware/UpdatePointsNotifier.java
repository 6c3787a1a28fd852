/*
 * Stand-in for the ad SDK's points callback: the SDK can't be had here (see README).
 */
package com.mobiware;

public interface UpdatePointsNotifier {
	void getUpdatePoints(String currencyName, int balance);

	void getUpdatePointsFailed(String error);
}
