/*
 * Plays an asset sound through one MediaPlayer when the user makes a wide, mostly horizontal
 * swipe. The sound switch and the file name are read once, in the constructor. handleTouch stores
 * the touch-down point and tests the swipe on touch-up.
 */
package com.fentalix.common.effect;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.AssetFileDescriptor;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.view.Display;
import android.view.MotionEvent;
import android.view.WindowManager;

import com.fentalix.settings.SettingsStore;

public final class SoundPlayer
{
	private Context context;
	private MediaPlayer mediaPlayer = null;
	private boolean soundEnabled;
	private String soundFileName;
	private int screenWidth;
	/**
	 * These stay -1 until the first touch-down.
	 */
	private int touchDownX = -1;
	private int touchDownY = -1;

	public SoundPlayer(Context paramContext)
	{
		this.mediaPlayer = new MediaPlayer();
		this.mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
		this.mediaPlayer.setVolume(0.5f, 0.5f);
		this.context = paramContext;
		Display localDisplay = ((WindowManager) this.context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
		this.screenWidth = localDisplay.getWidth();
		if (this.context != null)
		{
			SharedPreferences localSharedPreferences = this.context.getSharedPreferences("user_pref", Context.MODE_PRIVATE);
			this.soundEnabled = SettingsStore.getInstance(this.context).getBoolean("sound_show_switcher");
			// The file name is looked up in the app's assets and defaults to snow.mp3.
			this.soundFileName = localSharedPreferences.getString("sound_file_name", "snow.mp3");
		}
	}
	
	
	public final void handleTouch( MotionEvent event) {
		if (this.soundEnabled)
		{
			if (event.getAction()==MotionEvent.ACTION_DOWN ) {
				this.touchDownX = Float.valueOf(event.getX()).intValue();
				this.touchDownY = Float.valueOf(event.getY()).intValue();
			}
			// Play the sound on a mostly horizontal swipe wider than a sixth of the screen
			if (event.getAction()==MotionEvent.ACTION_UP) {
				// On a 1080-px-wide screen the threshold is 180. A swipe from (100, 500) to (400,
				// 560) moves 300 across and 60 down, a ratio of 5, so it plays. The ratio uses
				// float division, so a swipe with no vertical movement gives infinity and passes.
				if (Math.abs(this.touchDownX - event.getX())>this.screenWidth*1/6 && Math.abs(this.touchDownX - event.getX())/Math.abs(this.touchDownY - event.getY())>1.0f && this.soundEnabled)
				{
					if (this.soundEnabled)
					{
						// Failures here and in prepare() are only printed. start() is called
						// either way. The descriptor is closed once setDataSource has returned.
						try (AssetFileDescriptor localAssetFileDescriptor = this.context.getAssets().openFd(this.soundFileName))
						{
							this.mediaPlayer.setDataSource(localAssetFileDescriptor.getFileDescriptor(), localAssetFileDescriptor.getStartOffset(), localAssetFileDescriptor.getLength());
							
						}
						catch (Exception localException3)
						{
							localException3.printStackTrace();
						}
						try
						{
							this.mediaPlayer.prepare();
						}
						catch (Exception localException2)
						{
							localException2.printStackTrace();
						}
						this.mediaPlayer.start();
						// The listener does nothing on completion.
						this.mediaPlayer.setOnCompletionListener(new SoundCompletionListener(this));
					}
				}
			}

		}
	}
	
	
	
		
}
