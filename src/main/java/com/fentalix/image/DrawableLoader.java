/*
 * Decodes bitmaps from the app's assets or from a file path, returning null instead of throwing
 * when a picture can't be had.
 */
package com.fentalix.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.IOException;
import java.io.InputStream;

public final class DrawableLoader {

	/**
	 * The asset picture, or null if it can't be read.
	 */
	public static Bitmap loadAsset(Context context, String path) {
		// Try-with-resources closes the stream whether decoding works or not. Data that is not an
		// image also makes decodeStream return null.
		try (InputStream in = context.getAssets().open(path)) {
			return BitmapFactory.decodeStream(in);
		} catch (IOException e) {
			return null;
		}
	}

	/**
	 * The picture file, or null if it is missing.
	 */
	public static Bitmap loadFile(String path) {
		// decodeFile also returns null for a file that exists but is not a decodable image.
		return BitmapFactory.decodeFile(path);
	}
}
