/*
 * One eagerly built shared factory whose createView returns a new, empty plain View on every call.
 */
package com.fentalix.extend;

import android.content.Context;
import android.view.View;

public final class ExtendViewFactory {
	private static final ExtendViewFactory instance = new ExtendViewFactory();

	public static ExtendViewFactory getInstance() {
		return instance;
	}

	public final View createView(Context context) {
		return new View(context);
	}
}
