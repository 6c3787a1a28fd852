/*
 * Draws a full-screen animated scene: a background bitmap chosen from saved preferences, stretched
 * over the view, with four effect objects painted on top in a fixed order. Each onDraw schedules
 * the next one 80 ms later through a shared Handler, so drawing repeats as a timed loop, and a
 * draw made while the screen reports off cancels the pending step, which ends the loop. Touch
 * events go to the effects and the sound player. reload() re-reads the picture and some effect
 * settings. A screen on/off receiver is registered only while the view is attached to a window.
 */
package com.fentalix.common.view.background;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Paint.Cap;
import android.graphics.Paint.Style;
import android.graphics.Rect;
import android.os.Environment;
import android.os.Handler;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

import com.fentalix.common.effect.PetEffect;
import com.fentalix.common.effect.SignOverlay;
import com.fentalix.common.effect.SnowEffect;
import com.fentalix.common.effect.SoundPlayer;
import com.fentalix.common.effect.TrailEffect;
import com.fentalix.common.state.ScreenStateChecker;
import com.fentalix.image.DrawableLoader;
import com.wmy.screensaver.jxx18.PhotoSelectActivity;

public class Background extends RelativeLayout {

	/**
	 * Shared by the bitmap and the snow, pet and trail effects: white, anti-aliased, round-capped,
	 * 2 px strokes.
	 */
	private Paint paint;
	private SignOverlay firstLayer;
	private SnowEffect secondLayer;
	private TrailEffect fourthLayer;
	private SoundPlayer touchLayer;
	private PetEffect thirdLayer;

	private Context context = null;
	private Bitmap background = null;

	/**
	 * Asset file name under pictures/, read from the user_pref preference screensaver_bg_index,
	 * with default.jpg when none is saved.
	 */
	private String backgroundIndex;

	/**
	 * Bound to the Looper of the thread that builds the view; it runs both the refresh task and
	 * the screen receiver's callbacks.
	 */
	final Handler handler = new Handler();

	final Runnable refreshTask = new RefreshTask(this);

	private BroadcastReceiver screenReceiver = new ScreenReceiver(this);

	public Background(Context context) {
		this(context, null);
	}

	public Background(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;

		paint = new Paint();
		paint.setColor(Color.WHITE);
		paint.setAntiAlias(true);
		paint.setStrokeWidth(2.0f);
		paint.setStrokeCap(Cap.ROUND);
		paint.setStyle(Style.FILL);
		
		firstLayer = new SignOverlay(this.context);
		secondLayer = new SnowEffect(this.context);
		fourthLayer = new TrailEffect(this.context);
		touchLayer = new SoundPlayer(this.context);

		secondLayer.initFlakes();
		thirdLayer = new PetEffect(this.context);

		// A ViewGroup skips onDraw by default; without this the bitmap and effects would never be
		// painted and the refresh loop would never start.
		setWillNotDraw(false);
		loadBackground();
	}
	
	private void loadBackground() {
		if (this.context != null) {
			SharedPreferences preferences = context.getSharedPreferences(
					"user_pref", Context.MODE_PRIVATE);
			this.backgroundIndex = preferences.getString(
					"screensaver_bg_index", "default.jpg");
			// useAssets is static, so this choice is shared by every instance and outlives this
			// view.
			if (PhotoSelectActivity.useAssets) {
				this.background = DrawableLoader.loadAsset(context, "pictures/"
						+ this.backgroundIndex);
				Log.i("setBackground", "setBackgroundgetInt"
						+ this.backgroundIndex);
			} else {
				String picPath = Environment.getExternalStorageDirectory() + "/screensaver/"
						+ "temp.png";
				this.background = DrawableLoader.loadFile(picPath);

				// If the external temp.png can't be loaded, the asset named by the preference is
				// used instead, and useAssets is set to true so later loads go straight to the
				// assets.
				if (this.background == null) {
					this.background = DrawableLoader.loadAsset(context,
							"pictures/" + this.backgroundIndex
						);
					PhotoSelectActivity.useAssets = true;
				}
				Log.i("setBackground", "setBackgroundgetInt"
						+ this.backgroundIndex);
			}
		}
	}
	
	/**
	 * Re-reads the bitmap and the settings of the pet, snow and sign effects; nothing is
	 * invalidated here, so the change appears on the next draw of the refresh loop.
	 */
	public final void reload() {
		loadBackground();
		thirdLayer.loadSettings();
		secondLayer.loadSettings();
		firstLayer.loadSettings();
	}

	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		IntentFilter filter = new IntentFilter();
		filter.addAction("android.intent.action.SCREEN_ON");
		filter.addAction("android.intent.action.SCREEN_OFF");
		// Passing the handler makes onReceive run on that handler's thread, the same thread as the
		// refresh task.
		getContext().registerReceiver(this.screenReceiver, filter, null,
				this.handler);
	}

	protected void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		// Pairs with the registration in onAttachedToWindow, so the receiver is held only while
		// the view is attached.
		getContext().unregisterReceiver(this.screenReceiver);
	}

	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);

		if (canvas != null) {
			canvas.drawColor(Color.BLACK);

			// The source is the whole bitmap and the target the whole view, so the picture is
			// stretched rather than cropped: a 1024x768 image on a 720x1280 view is scaled by
			// about 0.70 across and 1.67 down.
			Rect source = new Rect(0, 0, this.background.getWidth(), this.background.getHeight());
			Rect target = new Rect(0, 0, getWidth(), getHeight());

			canvas.drawBitmap(this.background, source, target, this.paint);

			// Painted in this order, so TrailEffect ends up on top and SignOverlay sits just above
			// the bitmap.
			this.firstLayer.draw(canvas);
			this.secondLayer.draw(canvas, paint);
			this.thirdLayer.draw(canvas, paint);
			this.fourthLayer.draw(canvas, paint);
		}
		
		// Removing first keeps at most one refresh pending, even when onDraw runs for other
		// reasons; 80 ms gives about 12.5 frames per second.
		this.handler.removeCallbacks(this.refreshTask);
		this.handler.postDelayed(this.refreshTask, 80L);
		// When the screen is off, the task just posted is cancelled, which ends the loop until
		// something invalidates the view again.
		if (ScreenStateChecker.getInstance(getContext()).isScreenOn() == false)
			this.handler.removeCallbacks(this.refreshTask);
	}

	/**
	 * Each touch goes to all four handlers in this order; returning true claims the gesture, so
	 * later move and up events keep arriving here.
	 */
	public boolean onTouchEvent(MotionEvent event) {
		this.thirdLayer.onTouch(event);
		this.firstLayer.handleTouch(event);
		this.fourthLayer.onTouch(event);
		this.touchLayer.handleTouch(event);
		return true;
	}
}
