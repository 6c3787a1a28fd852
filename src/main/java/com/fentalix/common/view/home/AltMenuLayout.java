/*
 * Builds a four-button menu from the menu_alt layout and routes taps by the view id given to each
 * button, which is that button's string resource id. The lock button shows an ad through
 * WanpuAdWrapper with this layout passed as the AdCallback. onAction, the AdCallback method,
 * either sends the user to set a lock pattern first or toggles the screensaver, saving the new
 * state and updating the button's label. The background and settings buttons start activities, and
 * the recent button asks the hosting LaunchActivity to show its panel.
 */
package com.fentalix.common.view.home;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.fentalix.ad.wrapper.AdCallback;
import com.fentalix.ad.wrapper.wanpu.WanpuAdWrapper;
import com.fentalix.common.helper.ScreenSaverControl;
import com.fentalix.screensaver.settings.LockPatternSetActivity;
import com.fentalix.screensaver.settings.SettingsScreenActivity;
import com.fentalix.settings.SettingsStore;
import com.fentalix.view.MenuItemView;
import com.wmy.screensaver.jxx18.BackgroundSelectActivity;
import com.wmy.screensaver.jxx18.LaunchActivity;
import com.wmy.screensaver.jxx18.R;

public final class AltMenuLayout extends RelativeLayout 
		implements View.OnClickListener,AdCallback {
	
	private LaunchActivity launcher = null;
	private RelativeLayout rootView = null;
	private TextView label = null;
	
	private MenuItemView adButton;
	
	private Intent clickIntent;
	
	public AltMenuLayout(Context context) {
		super(context);
		
		// The context must be a LaunchActivity; any other context throws ClassCastException here.
		launcher = (LaunchActivity) context;
		
		adButton = null;
		rootView = (RelativeLayout) LayoutInflater.from(context)
				.inflate(R.layout.menu_alt, this, true);
		
		LinearLayout leftLayout = findViewById(R.id.leftLayout);
    	adButton = new MenuItemView(getContext(),R.drawable.ic_menu_unlock_alt,
    			R.drawable.btn_menu_unlock_alt, R.string.menu_item_lock,R.string.menu_lock_on);
    	// Must run right after adButton is built, because it sets the label field that the
    	// following lines use.
    	updateLabel();
    	
    	// Ids are string resource ids so that onClick can switch on them; each of the four buttons
    	// gets a different one.
    	adButton.setId(R.string.menu_item_lock);
		label.setTextColor(Color.BLACK);
		adButton.setClickable(true);
		adButton.setOnClickListener(this);
		leftLayout.addView(adButton);
		
		
		LinearLayout middleLeftLayout = findViewById(R.id.middleLeftLayout);
		MenuItemView middleLeftButton = new MenuItemView(getContext(),R.drawable.ic_menu_unlock_alt,
				R.drawable.btn_menu_unlock_alt, R.string.menu_item_background,R.string.menu_background);
		middleLeftButton.setId(R.string.menu_item_background);
		((TextView)middleLeftButton.findViewById(0)).setTextColor(Color.BLACK);
		middleLeftButton.setClickable(true);
		middleLeftButton.setOnClickListener(this);
		middleLeftLayout.addView(middleLeftButton);
		
		LinearLayout middleRightLayout = findViewById(R.id.middleRightLayout);
		MenuItemView middleRightButton = new MenuItemView(getContext(),R.drawable.ic_menu_unlock_alt,
				R.drawable.btn_menu_unlock_alt, R.string.menu_item_settings,R.string.menu_settings);
		middleRightButton.setId(R.string.menu_item_settings);
		((TextView)middleRightButton.findViewById(0)).setTextColor(Color.BLACK);
		middleRightButton.setClickable(true);
		middleRightButton.setOnClickListener(this);
		middleRightLayout.addView(middleRightButton);
		
		LinearLayout rightLayout = findViewById(R.id.rightLayout);
		MenuItemView rightButton = new MenuItemView(getContext(),R.drawable.ic_menu_unlock_alt,
				R.drawable.btn_menu_unlock_alt, R.string.menu_item_recent,R.string.menu_recent);
		rightButton.setId(R.string.menu_item_recent);
		((TextView)rightButton.findViewById(0)).setTextColor(Color.BLACK);
		rightButton.setClickable(true);
		rightButton.setOnClickListener(this);
		rightLayout.addView(rightButton);
	}
	
	private void updateLabel() {
		// the item's label view has id 0
		label = adButton.findViewById(0);
		// The label shows ON_STATUS while the screensaver runs, otherwise the menu_lock_on text;
		// it is called again after each toggle so the text follows the state.
		if(ScreenSaverControl.isScreenSaverRunning(getContext())) {
			label.setText(R.string.ON_STATUS);
	    }else {
	    	label.setText(R.string.menu_lock_on);
	    }
	}
	
	@Override
	public void onClick(View view) {
		// A view id that matches no case is ignored.
		switch(view.getId()) {
			case R.string.menu_item_lock:
				// rootView is this layout, which receives the ad callback
				WanpuAdWrapper.getInstance(getContext()).showAd(getContext(), 
						"BoBoAdParams", getContext().getPackageName(), 0, (AdCallback) rootView);
				break;
			case R.string.menu_item_background:
				//to select the background
				clickIntent = new Intent();
				clickIntent.setClass(getContext(), BackgroundSelectActivity.class);
				getContext().startActivity(clickIntent);
				break;
			case R.string.menu_item_settings:
				clickIntent = new Intent();
				clickIntent.setClass(getContext(), SettingsScreenActivity.class);
				getContext().startActivity(clickIntent);
				break;
			case R.string.menu_item_recent:
				// launcher is the context cast in the constructor.
				launcher.showPanel();
				break;
		}
	}

	@Override
	public void onAction() {
		// An empty stored pattern sends the user to the pattern screen, with the switch turned off
		// and key lock_pattern, instead of toggling. A null value is not equal to "", so it falls
		// through to the toggle branch.
		if("".equals(SettingsStore.getInstance(getContext()).getString("lock_pattern"))) {
			SettingsStore.getInstance(getContext()).putBoolean("lock_pattern_switcher", false);
			SettingsStore.getInstance(getContext()).putString("lock_pattern", "");
			Intent intent = new Intent();
			intent.setClass(getContext(), LockPatternSetActivity.class);
			intent.putExtra("key", "lock_pattern");
			getContext().startActivity(intent);
		}else{
	    	if(ScreenSaverControl.isScreenSaverRunning(getContext())) {
				// Stopping also saves screen_switcher as false, shows a toast and refreshes the
				// label to match the new state.
				ScreenSaverControl.stopScreenSaver(getContext());
				SettingsStore.getInstance(getContext())
					.putBoolean("screen_switcher", false);
				Toast toast = Toast.makeText(getContext(),
						R.string.ConstantUnlockInTime, Toast.LENGTH_SHORT);
				toast.show();
				updateLabel();
			}else {
				// Mirror of the stop branch, saving screen_switcher as true.
				ScreenSaverControl.startScreenSaver(getContext());
				SettingsStore.getInstance(getContext())
					.putBoolean("screen_switcher", true);
				Toast toast = Toast.makeText(getContext(),
						R.string.ConstantLockInTime, Toast.LENGTH_SHORT);
				toast.show();
				updateLabel();
			}
		}
	}
}
