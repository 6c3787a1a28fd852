/*
 * A caller's action that AdWrapperBase.showAd runs once the balance covers the cost.
 */
package com.fentalix.ad.wrapper;

/**
 * What runs once the ad for it has been shown.
 */
public interface AdCallback {
	void onAction();
}
