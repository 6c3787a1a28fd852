/*
 * Lists the file names under assets/pictures in a GalleryFlow above a photo button. A gallery tap
 * stores the file name under screensaver_bg_index in user_pref, sets PhotoSelectActivity.useAssets
 * and closes, so LaunchActivity's onResume reloads the background. The button opens
 * PhotoSelectActivity on top and leaves this screen open beneath it.
 */
package com.wmy.screensaver.jxx18;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;

import com.fentalix.common.adapter.GalleryAdapter;
import com.fentalix.common.adapter.GalleryFlow;

import java.io.IOException;

/**
 * Shows the pictures of assets/pictures; the one tapped becomes the background. The button
 * below picks a photo instead.
 */
public class BackgroundSelectActivity extends Activity
		implements AdapterView.OnItemClickListener, View.OnClickListener {
	private String[] pictures;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		try {
			// An unreadable assets folder leaves an empty array, so the gallery shows nothing to
			// tap.
			pictures = getAssets().list("pictures");
		} catch (IOException e) {
			pictures = new String[0];
		}
		LinearLayout root = new LinearLayout(this);
		root.setOrientation(LinearLayout.VERTICAL);
		GalleryFlow gallery = new GalleryFlow(this);
		gallery.setAdapter(new GalleryAdapter(this, pictures));
		gallery.setOnItemClickListener(this);
		// A height of 0 with weight 1 gives the gallery all the height the button leaves.
		root.addView(gallery, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
		Button photo = new Button(this);
		photo.setText(R.string.photo_select);
		photo.setOnClickListener(this);
		root.addView(photo);
		setContentView(root);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// The gallery is endless: the adapter maps the position to a picture.
		String picture = pictures[(Integer) parent.getItemAtPosition(position)];
		// The file name itself, such as "forest.jpg", is stored despite the key's name; commit
		// writes it before finish returns to the home screen.
		getSharedPreferences("user_pref", MODE_PRIVATE).edit().putString("screensaver_bg_index", picture).commit();
		PhotoSelectActivity.useAssets = true;
		finish();
	}

	@Override
	public void onClick(View view) {
		startActivity(new Intent(this, PhotoSelectActivity.class));
	}
}
