/*
 * Wraps the bitmap from com.fentalix.image.DrawableLoader in a BitmapDrawable built with the
 * context's resources, which take the density from them; a null bitmap passes through as null.
 */
package com.fentalix.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

public final class DrawableLoader {

	/**
	 * The asset picture as a BitmapDrawable, or null if it can't be read.
	 */
	public static Drawable loadAsset(Context context, String path) {
		Bitmap bitmap = com.fentalix.image.DrawableLoader.loadAsset(context, path);
		return bitmap == null ? null : new BitmapDrawable(context.getResources(), bitmap);
	}
}
