/*
 * Builds the four-button home menu from the menu layout and dispatches taps on each button's id,
 * which is set to its string resource id. Tapping lock shows an ad through WanpuAdWrapper with
 * this layout passed as the AdCallback. onAction, the AdCallback method, first requires a saved
 * lock pattern and otherwise flips the screensaver on or off, saving screen_switcher and updating
 * the lock label. The background and settings buttons open their activities, and the recent button
 * calls showPanel on the hosting LaunchActivity.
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

public final class MenuLayout extends RelativeLayout 
		implements View.OnClickListener,AdCallback {
	
	private LaunchActivity launcher = null;
	private RelativeLayout rootView = null;
	private TextView label = null;
	
	private MenuItemView adButton;
	
	private Intent clickIntent;
	
	public MenuLayout(Context context) {
		super(context);
		
		// Throws ClassCastException unless the layout is created with a LaunchActivity as its
		// context.
		launcher = (LaunchActivity) context;
		
		adButton = null;
		rootView = (RelativeLayout) LayoutInflater.from(context)
				.inflate(R.layout.menu, this, true);
		
		LinearLayout leftLayout = findViewById(R.id.leftLayout);
    	adButton = new MenuItemView(getContext(),R.drawable.ic_menu_unlock,
    			R.drawable.btn_menu_unlock, R.string.menu_item_lock,R.string.menu_lock_on);
    	// Has to follow the creation of adButton, because it assigns the label field used two
    	// lines below.
    	updateLabel();
    	
    	// Buttons carry string resource ids as view ids, which is what the onClick switch matches
    	// on.
    	adButton.setId(R.string.menu_item_lock);
		label.setTextColor(Color.BLACK);
		adButton.setClickable(true);
		adButton.setOnClickListener(this);
		leftLayout.addView(adButton);
		
		
		LinearLayout middleLeftLayout = findViewById(R.id.middleLeftLayout);
		MenuItemView middleLeftButton = new MenuItemView(getContext(),R.drawable.ic_menu_unlock,
				R.drawable.btn_menu_unlock, R.string.menu_item_background,R.string.menu_background);
		middleLeftButton.setId(R.string.menu_item_background);
		((TextView)middleLeftButton.findViewById(0)).setTextColor(Color.BLACK);
		middleLeftButton.setClickable(true);
		middleLeftButton.setOnClickListener(this);
		middleLeftLayout.addView(middleLeftButton);
		
		LinearLayout middleRightLayout = findViewById(R.id.middleRightLayout);
		MenuItemView middleRightButton = new MenuItemView(getContext(),R.drawable.ic_menu_unlock,
				R.drawable.btn_menu_unlock, R.string.menu_item_settings,R.string.menu_settings);
		middleRightButton.setId(R.string.menu_item_settings);
		((TextView)middleRightButton.findViewById(0)).setTextColor(Color.BLACK);
		middleRightButton.setClickable(true);
		middleRightButton.setOnClickListener(this);
		middleRightLayout.addView(middleRightButton);
		
		LinearLayout rightLayout = findViewById(R.id.rightLayout);
		MenuItemView rightButton = new MenuItemView(getContext(),R.drawable.ic_menu_unlock,
				R.drawable.btn_menu_unlock, R.string.menu_item_recent,R.string.menu_recent);
		rightButton.setId(R.string.menu_item_recent);
		((TextView)rightButton.findViewById(0)).setTextColor(Color.BLACK);
		rightButton.setClickable(true);
		rightButton.setOnClickListener(this);
		rightLayout.addView(rightButton);
	}
	
	private void updateLabel() {
		// the item's label view has id 0
		label = adButton.findViewById(0);
		// Chooses ON_STATUS while the screensaver is running, else menu_lock_on; onAction calls
		// this after each toggle to keep the text current.
		if(ScreenSaverControl.isScreenSaverRunning(getContext())) {
	    	label.setText(R.string.ON_STATUS);
	    }else {
	    	label.setText(R.string.menu_lock_on);
	    }
	}
	
	@Override
	public void onClick(View view) {
		// Taps on a view whose id matches no case do nothing.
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
				// Uses the LaunchActivity taken from the constructor's context.
				launcher.showPanel();
				break;
		}
	}

	@Override
	public void onAction() {
		// When no pattern is stored (an empty string), the switch is cleared and
		// LockPatternSetActivity opens with key lock_pattern. A null value does not equal "", so
		// it goes to the toggle branch instead.
		if("".equals(SettingsStore.getInstance(getContext()).getString("lock_pattern"))) {
			SettingsStore.getInstance(getContext()).putBoolean("lock_pattern_switcher", false);
			SettingsStore.getInstance(getContext()).putString("lock_pattern", "");
			Intent intent = new Intent();
			intent.setClass(getContext(), LockPatternSetActivity.class);
			intent.putExtra("key", "lock_pattern");
			getContext().startActivity(intent);
		}else{
	    	if(ScreenSaverControl.isScreenSaverRunning(getContext())) {
				// Stopping saves screen_switcher as false, shows the unlock toast and refreshes
				// the label.
				ScreenSaverControl.stopScreenSaver(getContext());
				SettingsStore.getInstance(getContext())
					.putBoolean("screen_switcher", false);
				Toast toast = Toast.makeText(getContext(),
						R.string.ConstantUnlockInTime, Toast.LENGTH_SHORT);
				toast.show();
				updateLabel();
			}else {
				// Starting saves screen_switcher as true, shows the lock toast and refreshes the
				// label.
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
