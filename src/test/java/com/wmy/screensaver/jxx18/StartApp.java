/*
 * Starts LaunchActivity with the launcher's MAIN intent. Each of 90 rounds moves the main looper's
 * clock on by 80 ms, so posted frame work runs, then draws the window's decor view over the same
 * bitmap; 90 × 80 ms gives 7.2 s. Only the last drawing is saved.
 */
package com.wmy.screensaver.jxx18;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.TimeUnit;

/**
 * The start (see README): launches LaunchActivity as the launcher does, draws seven seconds of the
 * preview and writes the last frame of the window to target/home-screen.png. The plain test run leaves it out.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

	@Test
	public void start() throws Exception {
		Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
		LaunchActivity activity = Robolectric.buildActivity(LaunchActivity.class, launch).setup().get();
		View window = activity.getWindow().getDecorView();
		// Created after setup, once the decor view has been laid out; a zero size would make
		// createBitmap throw.
		Bitmap picture = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
		// Robolectric has no display: the frames of the preview's 80 ms loop are drawn here.
		for (int frame = 0; frame < 90; frame++) {
			ShadowLooper.idleMainLooper(80, TimeUnit.MILLISECONDS);
			window.draw(new Canvas(picture));
		}
		// The path is relative to the working directory, and FileOutputStream throws
		// FileNotFoundException if the target folder does not exist.
		File file = new File("target/home-screen.png");
		try (FileOutputStream out = new FileOutputStream(file)) {
			picture.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("Home screen drawn to " + file.getAbsolutePath());
	}
}
