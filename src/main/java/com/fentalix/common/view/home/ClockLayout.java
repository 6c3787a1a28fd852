/*
 * Shows the unlock-pattern layout with a clock view on top and forwards a completed unlock to the
 * hosting activity through UnlockListener. While attached to a window it registers for the
 * system's once-a-minute TIME_TICK broadcast. TimeTickReceiver answers that broadcast by calling
 * refreshClock, which swaps in a freshly built clock view.
 */
package com.fentalix.common.view.home;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.fentalix.common.view.TimeModuleSaver;
import com.fentalix.screensaver.view.unlockmodule.UnLockPatternLayout;
import com.wmy.screensaver.jxx18.R;

public final class ClockLayout extends RelativeLayout {

	private RelativeLayout contentLayout;
	private TimeModuleSaver timeView;
	private UnLockPatternLayout unlockLayout;
	private final String timeTickAction = "android.intent.action.TIME_TICK";
	private BroadcastReceiver timeTickReceiver = new TimeTickReceiver(this);

	public ClockLayout(Context context) {
		super(context);
		contentLayout = (RelativeLayout) LayoutInflater.from(context)
				.inflate(R.layout.clock, this, true);
		unlockLayout = contentLayout
				.findViewById(R.id.UnlockPatternLayout);
		// The listener casts this view's context to ScreenSaverActivity, so the layout must be
		// created with one as its context.
		unlockLayout.setOnUnlockListener(new UnlockListener(this));

		RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		// The clock fills the parent and is aligned to the bottom of the sibling with id 1.
		lp.addRule(RelativeLayout.ALIGN_BOTTOM, 1);
		timeView = new TimeModuleSaver(getContext());
		contentLayout.addView(timeView, lp);
	}

	/**
	 * Builds a fresh TimeModuleSaver so the shown time is recomputed. It takes the old view's place
	 * and layout params.
	 */
	public final void refreshClock() {
		if (timeView != null) {
			timeView.removeAllViews();
			contentLayout.removeView(timeView);
			// The removed view still holds its params, so the new clock keeps the MATCH_PARENT
			// size and the bottom-align rule set in the constructor.
			ViewGroup.LayoutParams lp = timeView.getLayoutParams();
			timeView = new TimeModuleSaver(getContext());
			contentLayout.addView(timeView, lp);
		} else {
			timeView = new TimeModuleSaver(getContext());
			contentLayout.addView(timeView);
		}
	}
	
	@Override
	protected final void onAttachedToWindow() {
		super.onAttachedToWindow();
		IntentFilter timeFilter = new IntentFilter(timeTickAction);
		// TIME_TICK is delivered only to receivers registered in code like this one; it is
		// unregistered again on detach.
		getContext().registerReceiver(timeTickReceiver, timeFilter);
	}

	@Override
	protected final void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		getContext().unregisterReceiver(timeTickReceiver);
	}
}
