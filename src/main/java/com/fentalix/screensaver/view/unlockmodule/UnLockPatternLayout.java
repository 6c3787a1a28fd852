/*
 * A touch view that draws PatternGrid's cells as circles and records, in order, each cell the
 * finger comes near during one gesture. A down event clears the stroke, every event adds newly
 * reached cells, and lifting with a non-empty stroke hands the column-row string to onStroke. The
 * base onStroke calls the listener set through setOnUnlockListener; LockPatternSetActivity
 * overrides it to save the stroke instead.
 */
package com.fentalix.screensaver.view.unlockmodule;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.fentalix.common.model.PatternGrid;
import com.fentalix.settings.SettingsStore;

import java.util.ArrayList;

/**
 * The pattern area: the PatternGrid cells, and the stroke that collects the cells the finger
 * enters, in order. Setting and checking a pattern both use getPattern().
 */
public class UnLockPatternLayout extends View {
	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	/**
	 * A cell already in the stroke is never added again, so a stroke cannot revisit a cell.
	 */
	private final ArrayList<PatternGrid> stroke = new ArrayList<PatternGrid>();
	private UnlockCallback listener;

	public UnLockPatternLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		// Columns and rows come from the settings.
		PatternGrid.getInstance(context).init();
		paint.setStrokeWidth(6.0f);
	}

	public final void setOnUnlockListener(UnlockCallback listener) {
		this.listener = listener;
	}

	/**
	 * The last stroke, each cell as its column then its row: "001122" for a diagonal of three.
	 */
	public final String getPattern() {
		StringBuilder pattern = new StringBuilder();
		for (PatternGrid cell : stroke)
			pattern.append(cell.x).append(cell.y);
		return pattern.toString();
	}

	/**
	 * Runs when a stroke that crossed a cell is lifted: unlocks when it is the stored pattern, or
	 * whatever it is while the pattern lock is off.
	 */
	protected void onStroke(String pattern) {
		SettingsStore settings = SettingsStore.getInstance(getContext());
		// Anything other than a match while the lock switch is on leaves the stroke drawn until
		// the next touch.
		if (pattern.equals(settings.getString("lock_pattern"))
				|| !settings.getBoolean("lock_pattern_switcher"))
			listener.onUnlock();
	}

	/**
	 * Centre of a cell in view pixels. With a 600-pixel width and 3 columns, column 0 sits at 0.5
	 * * 600 / 3 = 100 and column 2 at 500.
	 */
	private float centerX(PatternGrid cell) {
		return (cell.x + 0.5f) * getWidth() / PatternGrid.columns;
	}

	private float centerY(PatternGrid cell) {
		return (cell.y + 0.5f) * getHeight() / PatternGrid.rows;
	}

	/**
	 * A sixth of the smaller cell side. A 600 by 900 view in 3 by 3 cells gives min(200, 300) / 6,
	 * about 33 pixels, so a cell is entered within about 67 pixels of its centre.
	 */
	private float radius() {
		return Math.min(getWidth() / PatternGrid.columns, getHeight() / PatternGrid.rows) / 6f;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		paint.setColor(0xFF64B5F6);
		// Lines are drawn before the circles, so each circle covers the ends of the lines that
		// meet it.
		for (int i = 1; i < stroke.size(); i++)
			canvas.drawLine(centerX(stroke.get(i - 1)), centerY(stroke.get(i - 1)),
					centerX(stroke.get(i)), centerY(stroke.get(i)), paint);
		for (PatternGrid[] column : PatternGrid.grid)
			for (PatternGrid cell : column) {
				paint.setColor(stroke.contains(cell) ? 0xFF64B5F6 : Color.WHITE);
				canvas.drawCircle(centerX(cell), centerY(cell), radius(), paint);
			}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Without this clear, cells from the previous gesture would stay in the stroke and could
		// not be entered again.
		if (event.getAction() == MotionEvent.ACTION_DOWN)
			stroke.clear();
		// A cell is entered within a third of the cell's size from its centre.
		for (PatternGrid[] column : PatternGrid.grid)
			for (PatternGrid cell : column)
				if (!stroke.contains(cell) && Math.hypot(event.getX() - centerX(cell),
						event.getY() - centerY(cell)) < 2 * radius())
					stroke.add(cell);
		// Only the lift reports the stroke, and only if a cell was reached; a tap between cells
		// calls nothing.
		if (event.getAction() == MotionEvent.ACTION_UP && !stroke.isEmpty())
			onStroke(getPattern());
		invalidate();
		// Returning true claims the gesture, so the move and up events keep coming here.
		return true;
	}
}
