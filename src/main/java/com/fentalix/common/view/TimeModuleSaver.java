/*
 * A vertical block of white text: the time at 56 sp over the date at 20 sp. Both are read once
 * from TimeFormatter in the constructor and are never refreshed.
 */
package com.fentalix.common.view;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fentalix.common.util.TimeFormatter;

/**
 * The time over the date, as they are when it is built.
 */
public final class TimeModuleSaver extends LinearLayout {

	public TimeModuleSaver(Context context) {
		super(context);
		setOrientation(VERTICAL);
		// Padding is in pixels: 48 above the time and none on the other sides.
		setPadding(0, 48, 0, 0);
		addText(TimeFormatter.getCurrentTime(), 56);
		addText(TimeFormatter.getCurrentDate(), 20);
	}

	/**
	 * Children stack in call order, so the time, added first, sits above the date.
	 */
	private void addText(String text, float size) {
		TextView view = new TextView(getContext());
		view.setText(text);
		view.setGravity(Gravity.CENTER_HORIZONTAL);
		view.setTextSize(size);
		view.setTextColor(Color.WHITE);
		addView(view);
	}
}
