/*
 * Draws a colored finger trail from recent move-event points. onTouch appends each move point,
 * keeps at most six, and picks a base color on each press. draw trims the list, then joins
 * consecutive points with a stepped line whose color shifts with each pixel. The pending flag
 * tells trimTrail whether new points arrived since the last draw, so an idle trail shrinks by
 * three points per frame.
 */
package com.fentalix.common.effect;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.MotionEvent;

import com.fentalix.settings.SettingsStore;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public final class TrailEffect {
	private Context context;
	private boolean enabled;
	private boolean pending;
	private List<Integer> xs;
	private List<Integer> ys;
	private Random random;
	private int baseColor;

	public TrailEffect(Context context) {
		this.context = context;
		random = new Random();
		xs = new ArrayList<>();
		ys = new ArrayList<>();
		if (this.context != null) {
			this.enabled = SettingsStore.getInstance(this.context).getBoolean("effect_show_switcher");
		}
	}

	private void trimTrail() {
		// Without new points since the last draw, up to three of the oldest points are dropped;
		// while moving, one is dropped only when the list exceeds five, capping it at six.
		if (!pending) {
			for (int i = 0; i < 3; i++) {
				if (ys.size() <= 0) {
					break;
				}
				xs.remove(0);
				ys.remove(0);
			}
		} else {
			if (ys.size() > 5) {
				xs.remove(0);
				ys.remove(0);
			}
		}
	}

	public final void draw(Canvas canvas, Paint paint) {
		trimTrail();
		if (this.enabled){
			Integer pointX = 0;
			Integer pointY = 0;
			Integer nextX = 0;
			Integer nextY = 0;
			int stepX = 0;
			int stepY = 0;
			int stride = 0;
			float finalK = 0;
			float k = 1.0f;
			for (int i = 0; i < xs.size() - 1; i++) {
				pointX = xs.get(i);
				pointY = ys.get(i);
				nextX = xs.get(i+1);
				nextY = ys.get(i+1);
				canvas.drawPoint(pointX, pointY, paint);
				stepX = xs.get(i) - nextX;
				stepY = ys.get(i) - nextY;
				// Target ratio of horizontal to vertical distance for this segment; with stepY
				// zero the float division gives infinity, and the horizontal-only branch below
				// handles that case.
				finalK = 0.0f + (Math.abs(stepX) + 0.0f) / Math.abs(stepY);
				// Walk from the current point towards the next one, one pixel per step
				while (true) {
					int dx = pointX - nextX;
					// A sign change between the remaining distance and the segment's direction
					// means the walk has passed the next point.
					if (dx * stepX < 0) {
						break;
					}
					int dy = pointY - nextY;
					if (dy * stepY < 0) {
						break;
					}
					if (dx * dy != 0) {
						k = (Math.abs(dx) + 0.0f) / (Math.abs(dy) + 0.0f);
						// Steps along whichever axis is ahead of the target ratio, or along both
						// when they match, keeping the walked path close to the straight segment.
						if (k > finalK) {
							pointX = pointX - dx/Math.abs(dx);
						} else if (k < finalK) {
							pointY = pointY - dy/Math.abs(dy);
						} else if (k == finalK) {
							pointX = pointX - dx/Math.abs(dx);
							pointY = pointY - dy/Math.abs(dy);
						}
					} else if (dy == 0 && dx != 0) {
						pointX = pointX - dx/Math.abs(dx);
					} else {
						// Reaching the next point exactly leaves dx and dy both zero, which ends
						// the walk here.
						if (pointX - nextX != 0 || dy == 0) {
							break;
						}
						pointY = pointY - dy/Math.abs(dy);
					}
					stride += 1;
					// stride keeps growing across all segments, so the color drifts further from
					// baseColor along the whole trail.
					paint.setColor(baseColor + 100 * stride);
					// Draws 2i + 1 points along a diagonal, so later segments in the list are
					// drawn thicker.
					for (int j = -i; j <= i; j++) {
						canvas.drawPoint(pointX + j, pointY + j, paint);
					}
				}
			}
		}
		pending = false;	
	}

	public final void onTouch(MotionEvent event) {
		int _x = 0;
		int _y = 0;
		if(event.getAction() == MotionEvent.ACTION_MOVE) {
			_x = Float.valueOf(event.getX()).intValue();
			_y = Float.valueOf(event.getY()).intValue();
			xs.add(_x);
			ys.add(_y);
			pending = true;
			trimTrail();
		}
		if(event.getAction() == MotionEvent.ACTION_DOWN){
			final int r = random.nextInt(5);
			switch (r) {
			case 0:
				// 55FF55
				baseColor = -11141291;
				break;
			case 1:
				// FF5555
				baseColor = -43691;
				break;
			case 2:
				// 5555FF
				baseColor = -11184641;
				break;
			case 3:
				// FF8888
				baseColor = -30584;
				break;
			case 4:
				// 88FF88
				baseColor = -7798904;
				break;
			default:
				// 8888FF
				baseColor = -7829249;
				break;
			}
		}
	}
}
