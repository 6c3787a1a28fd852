/*
 * A centred TextView at least 160 pixels tall that shows the menu_recent string until it is
 * filled; it has only the code-built constructor.
 */
package com.fentalix.ad.wrapper.wanpu;

import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;

import com.wmy.screensaver.jxx18.R;

/**
 * The view that AppConnect fills with its pop ad; WanpuAdWrapper names it by string.
 */
public final class MyMobiView extends TextView {

	public MyMobiView(Context context) {
		super(context);
		setGravity(Gravity.CENTER);
		setMinHeight(160);
		setText(R.string.menu_recent);
	}
}
