/*
 * Process-wide static ad settings that any code may read or overwrite; nothing here checks them.
 */
package com.fentalix.ad.wrapper;

/**
 * The id and channel that the ad network issued for this app.
 */
public final class AdConfig {
	public static String appId = "";
	public static String appChannel = "default";
}
