/*
 * Robolectric tests of the home screen's Background: what a draw shows, dragging the pet, a
 * swipe's sound, the 80 ms redraw loop against screen broadcasts, and choosing a gallery picture
 * or a photo. Each test draws into a bitmap the size of the laid-out Background and recognises
 * pictures by their plain placeholder colours.
 */
package com.fentalix.common.view.background;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.shadows.ShadowLooper.shadowMainLooper;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Environment;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.AdapterView;

import com.fentalix.common.effect.SignOverlay;
import com.wmy.screensaver.jxx18.BackgroundSelectActivity;
import com.wmy.screensaver.jxx18.FreshProcess;
import com.wmy.screensaver.jxx18.LaunchActivity;
import com.wmy.screensaver.jxx18.PhotoSelectActivity;
import com.wmy.screensaver.jxx18.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class BackgroundTest {
	private ActivityController<LaunchActivity> home;
	private Background background;
	private Bitmap frame;

	@Before
	public void freshProcess() throws Exception {
		FreshProcess.reset();
		// setup() takes the activity through create, start and resume and makes it visible, so the
		// Background is laid out before it is looked up.
		home = Robolectric.buildActivity(LaunchActivity.class).setup();
		// The content view's first child is LaunchActivity's RelativeLayout, and that layout's
		// first child is the Background.
		background = (Background) ((ViewGroup) ((ViewGroup) home.get().findViewById(android.R.id.content))
				.getChildAt(0)).getChildAt(0);
		frame = Bitmap.createBitmap(background.getWidth(), background.getHeight(), Bitmap.Config.ARGB_8888);
	}

	private void draw() {
		background.draw(new Canvas(frame));
	}

	/**
	 * Whether most of the frame is the colour of the picture (the placeholders are plain colours).
	 */
	private boolean shows(int colour) {
		// Samples every eighth pixel in both directions and compares only green and blue, each
		// within 8 levels. It passes when over 90% of samples match: a 480 by 800 frame gives 6000
		// samples and needs more than 5400.
		int matching = 0;
		for (int x = 0; x < frame.getWidth(); x += 8)
			for (int y = 0; y < frame.getHeight(); y += 8)
				if (Math.abs(Color.green(frame.getPixel(x, y)) - Color.green(colour)) < 8
						&& Math.abs(Color.blue(frame.getPixel(x, y)) - Color.blue(colour)) < 8)
					matching++;
		return matching * 10 > (frame.getWidth() / 8) * (frame.getHeight() / 8) * 9;
	}

	@Test
	public void previewDrawsThePictureThePetAndEveryCharacterOfThePoem() {
		draw();
		// The default picture's colour must cover the frame, with the pet's orange at (124, 124).
		assertTrue(shows(0xFF1A237E));
		assertEquals("the pet at its first place", 0xFFFF9800, frame.getPixel(124, 124));
		// Over 110 draws, the overlay's list must at its fullest hold one entry per character of
		// signText.
		int mostShown = 0;
		for (int i = 0; i < 110; i++) {
			draw();
			mostShown = Math.max(mostShown, SignOverlay.signList.size());
		}
		assertEquals(SignOverlay.signText.length(), mostShown);
	}

	@Test
	public void draggingThePetSavesItsPlace() {
		// A drag starting on the pet at (124, 124) moves in two 10-pixel steps; both saved
		// coordinates must then read 120.
		background.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 124, 124, 0));
		background.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, 134, 134, 0));
		background.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, 144, 144, 0));
		background.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 144, 144, 0));
		SharedPreferences preferences = home.get().getSharedPreferences("user_pref", 0);
		assertEquals(120, preferences.getInt("rotate_picture_x", 0));
		assertEquals(120, preferences.getInt("rotate_picture_y", 0));
	}

	@Test
	public void wideSwipePlaysTheSound() {
		final List<MediaPlayer> players = new ArrayList<>();
		// The listener records every MediaPlayer created from now on, so the new Background's
		// player is players.get(0).
		ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(player));
		// Robolectric plays no media: it is told how long the sound is
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
		Background swiped = new Background(home.get());
		// A swipe 230 pixels right and 10 down must start the sound.
		swiped.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 20, 200, 0));
		swiped.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 250, 210, 0));
		assertTrue(players.get(0).isPlaying());
	}

	@Test
	public void redrawEvery80msStopsWhenTheScreenGoesOffAndStartsWhenItComesOn() {
		draw();
		// Advancing 80 ms runs the RefreshTask that the draw posted, which marks the view dirty.
		ShadowLooper.idleMainLooper(80, TimeUnit.MILLISECONDS);
		assertTrue(background.isDirty());
		// This draw posts the next task, which the screen-off broadcast must then remove.
		draw();
		RuntimeEnvironment.getApplication().sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
		shadowMainLooper().idle();
		assertFalse(background.handler.hasCallbacks(background.refreshTask));
		RuntimeEnvironment.getApplication().sendBroadcast(new Intent(Intent.ACTION_SCREEN_ON));
		shadowMainLooper().idle();
		assertTrue(background.isDirty());
	}

	@Test
	public void pictureChosenInTheGalleryShowsOnReturnHome() {
		// Menu items use string resource ids as view ids; the click must start
		// BackgroundSelectActivity, and the test builds it from that intent.
		home.get().findViewById(R.string.menu_item_background).performClick();
		Intent select = shadowOf(home.get()).getNextStartedActivity();
		BackgroundSelectActivity gallery = Robolectric.buildActivity(BackgroundSelectActivity.class, select).setup().get();
		// Child 0 of the gallery screen's root is the GalleryFlow and child 1 is the photo button.
		ViewGroup root = (ViewGroup) ((ViewGroup) gallery.findViewById(android.R.id.content)).getChildAt(0);
		root.getChildAt(1).performClick();
		assertEquals(PhotoSelectActivity.class.getName(),
				shadowOf(gallery).getNextStartedActivity().getComponent().getClassName());

		// assets/pictures lists default.jpg, dusk.jpg, forest.jpg
		((AdapterView<?>) root.getChildAt(0)).performItemClick(null, 2, 2);
		assertEquals("forest.jpg", gallery.getSharedPreferences("user_pref", 0).getString("screensaver_bg_index", ""));
		assertTrue(PhotoSelectActivity.useAssets);
		assertTrue(gallery.isFinishing());
		// The resume runs onResume, which reloads the background before the frame is drawn and
		// matched against the forest placeholder colour.
		home.pause().resume();
		draw();
		assertTrue(shows(0xFF1B5E20));
	}

	@Test
	public void pickedPhotoIsKeptAsTempPngAndShown() throws Exception {
		PhotoSelectActivity.useAssets = true;
		// The first picker is cancelled: it must finish and leave useAssets true.
		PhotoSelectActivity cancelled = Robolectric.setupActivity(PhotoSelectActivity.class);
		shadowOf(cancelled).receiveResult(shadowOf(cancelled).getNextStartedActivity(), Activity.RESULT_CANCELED, null);
		assertTrue(cancelled.isFinishing());
		assertTrue(PhotoSelectActivity.useAssets);

		// A 40 by 60 red PNG is written to the cache folder and returned to the second picker as a
		// file URI.
		File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "photo.png");
		Bitmap red = Bitmap.createBitmap(40, 60, Bitmap.Config.ARGB_8888);
		red.eraseColor(Color.RED);
		try (FileOutputStream out = new FileOutputStream(photo)) {
			red.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		PhotoSelectActivity picker = Robolectric.setupActivity(PhotoSelectActivity.class);
		Intent request = shadowOf(picker).getNextStartedActivity();
		assertEquals(Intent.ACTION_GET_CONTENT, request.getAction());
		assertEquals("image/*", request.getType());
		shadowOf(picker).receiveResult(request, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
		// The photo must be kept as temp.png and clear useAssets; after a resume, pixel (2, 2)
		// must draw red.
		assertTrue(new File(Environment.getExternalStorageDirectory(), "screensaver/temp.png").exists());
		assertFalse(PhotoSelectActivity.useAssets);
		assertTrue(picker.isFinishing());
		home.pause().resume();
		draw();
		assertEquals(Color.RED, frame.getPixel(2, 2));
	}
}
