/*
 * Draws an animated pet sprite that cycles through frame groups, jumps to a random spot after each
 * pass through a group's frames, and can be dragged by touch when enabled. loadSettings reads the
 * switches and saved position and fills a table of frame bitmaps. draw advances two counters on
 * each call, one switching groups and one stepping frames, and onTouch moves the pet and saves its
 * position when the finger lifts.
 */
package com.fentalix.common.effect;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.view.MotionEvent;

import com.fentalix.common.pet.FrameCounts;
import com.fentalix.settings.SettingsStore;
import com.fentalix.util.ScreenSize;
import com.wmy.screensaver.jxx18.R;

import java.util.Random;

/***
 * @desc    Pet Effect
 */
public final class PetEffect {
	private Context context;
	private int width; 
	private int height;  
	private boolean showPet;
	private boolean touchEnabled;
	private Bitmap[][] frames; 
	private int x; 
	private int y;
	private Rect dstRect;
	private Rect srcRect;
	private Random random;
	private int frameTick = 0;
	private final int frameDelay = 2; //动画显示延时
	/**
	 * Number of draw calls a frame group is shown before draw switches to the next group;
	 * tickCount counts up to it.
	 */
	private int holdTicks = 200;
	private int tickCount = 0;
	private int frameIndex = 0;
	private int gifIndex = 0;
	private boolean dragging = false;

	public PetEffect(Context context) {
		this.context = context;
		this.loadSettings();
	}

	/**
	 * Moves to the next frame group, wrapping to group 0 after the last, and restarts at its first
	 * frame; with a single group it stays on group 0.
	 */
	private void nextGroup() {
		if(gifIndex == FrameCounts.counts.length - 1){
			gifIndex = 0;
		}else{
			gifIndex++;
		}
		frameIndex = 0; //重置
	}
	
	public final void loadSettings() {
		if (this.context != null) {
			SharedPreferences preferences = this.context.getSharedPreferences("user_pref", Context.MODE_PRIVATE);
			this.showPet = SettingsStore.getInstance(context).getBoolean("pet_show_switcher");
			this.touchEnabled = SettingsStore.getInstance(context).getBoolean("pet_touch_switcher");
			this.x = preferences.getInt("rotate_picture_x", 100);
			this.y = preferences.getInt("rotate_picture_y", 100);
		}

		int max = 0;
		for(int j = 0; j < FrameCounts.counts.length; j++){
			if(max < FrameCounts.counts[j]) max = FrameCounts.counts[j];
		}
		// Rows are sized to the largest frame count, so a group with fewer frames leaves null
		// cells at the end; frame indexes stay below counts[gifIndex] and never reach them.
		frames = new Bitmap[FrameCounts.counts.length][max];
		if (this.context != null) {
			int imgIndex = 0;
			for(int j = 0; j < FrameCounts.counts.length;j++){
				for(int i = 0; i < FrameCounts.counts[j];i++){
					// Frames come from consecutive resource ids starting at pet_0, numbered across
					// all groups in order, so the drawables need adjacent ids.
					BitmapDrawable drawable = (BitmapDrawable) this.context.getResources().getDrawable(R.drawable.pet_0 + imgIndex);
					frames[j][i] = drawable.getBitmap();
					imgIndex++;
				}
			}
		}	 
		random= new Random();
		if(frames!=null&&frames.length>0){
			width = frames[0][0].getWidth();
			height = frames[0][0].getHeight();
		}
		dstRect =new Rect(x,y,x + width,y + height);
		srcRect =new Rect(0,0,width,height); 
	}

	public final void draw(Canvas canvas, Paint paint) {
		if (this.showPet){
			if(holdTicks == tickCount){
				tickCount = 0;
				nextGroup();
			} else{
				tickCount ++;
			}

			canvas.drawBitmap(frames[gifIndex][frameIndex], srcRect, dstRect, paint);
			++this.frameTick;
			// A frame advances every second draw call; with five frames, the pet reaches the end
			// of the group and moves to a new random position on the tenth call.
			if(frameDelay == this.frameTick){
				this.frameTick = 0;
				if(frameIndex ==FrameCounts.counts[gifIndex] -1){
					// The random bound is the screen size minus the frame size, keeping the whole
					// frame on screen; it must be positive, so a frame as wide or tall as the
					// screen makes nextInt throw.
					x = random.nextInt(ScreenSize.getWidth(context) - (frames[gifIndex][frameIndex].getWidth()));
					y = random.nextInt(ScreenSize.getHeight(context) - (frames[gifIndex][frameIndex].getHeight()));
					frameIndex = 0;
				}else{
					frameIndex++;
				}
			}
			width = frames[gifIndex][frameIndex].getWidth();
			height = frames[gifIndex][frameIndex].getHeight();
			dstRect = new Rect(x, y, x + width, y + height);
			srcRect = new Rect(0, 0, width, height);
		}
	}

	public final void onTouch(MotionEvent event) {
		int _x = 0;
		int _y = 0;
		if (this.showPet && this.touchEnabled) {
			_x = Float.valueOf(event.getX()).intValue();
			_y = Float.valueOf(event.getY()).intValue();
			// Touches count only strictly inside the pet's current rectangle, so a drag continues
			// only while the finger stays over the pet.
			if (_x > this.x && _x < this.x + this.width && _y > this.y && _y < this.y + this.height) {
				if (event.getAction() == MotionEvent.ACTION_UP) {
					SharedPreferences preferences = this.context.getSharedPreferences("user_pref", Context.MODE_PRIVATE);
					preferences.edit().putInt("rotate_picture_x", this.x).putInt("rotate_picture_y", this.y).commit();
					this.dragging = false;
				}
				if (event.getAction() == MotionEvent.ACTION_MOVE && this.dragging) {
					// Centers the pet under the finger, which keeps the next move event inside the
					// hit test.
					this.x = _x - this.width / 2;
					this.y = _y - this.height / 2;
					dstRect = new Rect(x, y, x + width, y + height);
					srcRect = new Rect(0, 0, width, height);
				}
				if (event.getAction() == MotionEvent.ACTION_DOWN) {
					tickCount = 0;
					this.nextGroup();
					this.dragging = true;
				}
			}
		}
	}
}
