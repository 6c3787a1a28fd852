/*
 * Builds a centred vertical tile in code: 8 pixels of padding, the background resource, then the
 * icon above the text label. The string for nameId becomes the content description.
 */
package com.fentalix.view;

import android.content.Context;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A menu item: its icon over its label, on its background. The label is the child with id 0.
 */
public final class MenuItemView extends LinearLayout {

	public MenuItemView(Context context, int iconId, int backgroundId, int nameId, int textId) {
		super(context);
		setOrientation(VERTICAL);
		setGravity(Gravity.CENTER);
		setPadding(8, 8, 8, 8);
		setBackgroundResource(backgroundId);
		setContentDescription(context.getString(nameId));
		ImageView icon = new ImageView(context);
		icon.setImageResource(iconId);
		addView(icon);
		TextView label = new TextView(context);
		// Id 0 lets callers reach the label with findViewById(0), as LockToggleTest does to read
		// the lock item's status text.
		label.setId(0);
		label.setText(textId);
		addView(label);
	}
}
