/*
 * Frame count for each pet animation group; here, one group of five frames.
 */
package com.fentalix.common.pet;

public final class FrameCounts {
	public static final Integer[] counts = new Integer[] {
			5
	};
}
