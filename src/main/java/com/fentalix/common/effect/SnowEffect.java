/*
 * Animates ten flakes drawn from three bitmap sizes that rise from the bottom edge of the screen.
 * Each flake record holds a size index, per-step offsets and a position. draw moves the active
 * flakes and respawns finished ones below the screen, then paints the active ones. The stored y
 * counts up from the bottom, because drawing places a flake at areaHeight minus y.
 */
package com.fentalix.common.effect;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;

import com.fentalix.common.model.ColorPalette;
import com.fentalix.settings.SettingsStore;
import com.fentalix.util.ScreenSize;
import com.wmy.screensaver.jxx18.R;

import java.util.Random;

public final class SnowEffect {
	private Context context;
	private boolean enabled;
	private Random random;
	private int flakeCount;
	private Bitmap[] flakeBitmaps;
	private ColorPalette[] flakes;
	private int areaWidth;
	private int areaHeight;
	public boolean running = true;

	public SnowEffect(Context context) {
		this.context = context;
		loadSettings();
		flakeCount = 10;
		this.areaWidth = ScreenSize.getWidth(this.context);
		this.areaHeight = ScreenSize.getHeight(this.context);
		this.random = new Random();
		flakeBitmaps = new Bitmap[3];
		if (this.context != null) {
			flakeBitmaps[0] = ((BitmapDrawable) this.context.getResources().getDrawable(R.drawable.snow_small)).getBitmap();
			flakeBitmaps[1] = ((BitmapDrawable) this.context.getResources().getDrawable(R.drawable.snow_medium)).getBitmap();
			flakeBitmaps[2] = ((BitmapDrawable) this.context.getResources().getDrawable(R.drawable.snow_large)).getBitmap();
		}
		this.initFlakes();
	}
	
	public final void loadSettings() {
		if (this.context != null) {
			this.enabled = SettingsStore.getInstance(context).getBoolean("snow_show_switcher");
		}
	}

	public final void draw(Canvas canvas, Paint paint) {
		if (this.enabled){
			if (this.running) {
				for (int i = 0; i < flakeCount; i++) {
					if (!flakes[i].selected) {
						// Picks the size index through three nested random draws: k is 1 to 3,
						// imgIndex becomes 1 to k and then 0 to imgIndex - 1, which favors 0, the
						// small flake; for example, a middle result of 2 leaves a final choice of
						// 0 or 1.
						int k = random.nextInt(flakeBitmaps.length) + 1;
						int imgIndex = random.nextInt(k) + 1;
						imgIndex = random.nextInt(imgIndex);
						flakes[i].setIndex(imgIndex);
						int xfactor = (random.nextInt(imgIndex + 2) + 1) / 2;
						int xdirection = ~random.nextInt(1);
						flakes[i].setOffsetX(xdirection * xfactor);
						// Rise speed grows with size: index 0 moves 2 or 3 per step, and index 2
						// moves 6 to 9.
						flakes[i].setOffsetY((imgIndex + 1) * 2 + random.nextInt(imgIndex + 2));
						flakes[i].setX(random.nextInt(this.areaWidth));
						// Starts the flake below the visible area by its width value, so it slides
						// into view from the bottom.
						flakes[i].setY(0 - flakes[i].getWidth());
						flakes[i].selected = true;
					} else {
						flakes[i].setX(flakes[i].getX() + flakes[i].getOffsetX());
						flakes[i].setY(flakes[i].getY() + flakes[i].getOffsetY());
						// Retires a flake once it drifts a width beyond either side or rises past
						// areaHeight * 4 / (6 - index) plus its width, so a small flake (index 0)
						// stops two thirds of the way up and a large one (index 2) only at the
						// top.
						if (flakes[i].getX() < (0 - flakes[i].getWidth())||flakes[i].getX() > this.areaWidth + flakes[i].getWidth()||flakes[i].getY() > (this.areaHeight * 4 / (6 - flakes[i].getIndex())) + flakes[i].getWidth()) {
							flakes[i].selected = false;
						}
					}
				}
			}
			for (int i = 0; i < flakeCount; i++) {
				if (flakes[i].selected) {
					canvas.drawBitmap(flakeBitmaps[flakes[i].getIndex()], flakes[i].getX(), this.areaHeight - flakes[i].getY(), paint);
				}
			}
		}
	}

	public final void initFlakes() {
		flakes = new ColorPalette[flakeCount];
		if (this.running) {
			for (int i = 0; i < flakeCount; i++) {
				flakes[i] = new ColorPalette();
				int k = random.nextInt(flakeBitmaps.length) + 1;
				int imgIndex = random.nextInt(k) + 1;
				imgIndex = random.nextInt(imgIndex);
				flakes[i].setIndex(imgIndex);
				int xfactor = (random.nextInt(imgIndex + 2) + 1) / 2;
				int xdirection = ~random.nextInt(1);
				flakes[i].setOffsetX(xdirection * xfactor);
				flakes[i].setOffsetY((imgIndex + 1) * 2 + random.nextInt(imgIndex + 2));
				flakes[i].setX(random.nextInt(this.areaWidth));
				flakes[i].setY(random.nextInt(this.areaHeight * 4 / (6 - flakes[i].getIndex())));
				// Starting flakes get random heights within their range, and about half start
				// active, so the first frames are not empty.
				flakes[i].selected = random.nextBoolean();
			}
		}
	}
}
