/*
 * Starts the system picker for any image type as soon as it is created, then closes once the
 * result arrives, whatever it is. A decodable image is written as a PNG to screensaver/temp.png
 * under external storage, and useAssets is cleared. A cancelled pick, undecodable data or an I/O
 * failure leaves the earlier file and the flag as they were.
 */
package com.wmy.screensaver.jxx18;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Asks the system for an image and keeps it as screensaver/temp.png on external storage, where
 * Background looks while useAssets is false.
 */
public class PhotoSelectActivity extends Activity {
	/**
	 * True when the background is an asset picture, false when it is the picked photo.
	 */
	public static boolean useAssets;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Intent pick = new Intent(Intent.ACTION_GET_CONTENT);
		pick.setType("image/*");
		// Request code 0 is not checked in onActivityResult, which treats any result as the pick.
		startActivityForResult(pick, 0);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (resultCode == RESULT_OK && data != null) {
			try (InputStream in = getContentResolver().openInputStream(data.getData())) {
				Bitmap photo = BitmapFactory.decodeStream(in);
				// Only a picture replaces the photo kept before.
				if (photo != null) {
					File file = new File(Environment.getExternalStorageDirectory(), "screensaver/temp.png");
					// Creates the screensaver folder when needed; the stream below overwrites an
					// existing temp.png.
					file.getParentFile().mkdirs();
					try (OutputStream out = new FileOutputStream(file)) {
						// PNG is lossless, so quality 100 has no effect; useAssets changes only
						// when compress reports success.
						if (photo.compress(Bitmap.CompressFormat.PNG, 100, out))
							useAssets = false;
					}
				}
			} catch (IOException e) {
				Log.e("PhotoSelectActivity", "the photo can't be kept", e);
			}
		}
		finish();
	}
}
