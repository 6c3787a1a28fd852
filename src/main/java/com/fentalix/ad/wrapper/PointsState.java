/*
 * Progress of a points-balance fetch, recorded through AdWrapperBase.setPointsState and printed in
 * its short-balance log line.
 */
package com.fentalix.ad.wrapper;

public enum PointsState {
	GETTING, HAVE_GOT, GET_FAILED
}
