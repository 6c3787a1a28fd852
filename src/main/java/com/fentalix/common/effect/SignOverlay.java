/*
 * Draws a text one character at a time, in downward columns, onto each canvas passed to draw, when
 * the show setting is on. The origin and the progress are public static fields that SignText reads
 * and moves on to the next column, and a character is added every fifth draw. A touch-down moves
 * the origin and restarts the text, and a touch-up saves the origin.
 */
package com.fentalix.common.effect;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.view.Display;
import android.view.MotionEvent;
import android.view.WindowManager;

import com.fentalix.common.model.SignChar;
import com.fentalix.common.model.SignText;
import com.fentalix.settings.SettingsStore;

import java.util.ArrayList;

public final class SignOverlay
{
	public static int signX;
	public static int signY;
	public static int columnIndex = 0;
	public static int rowIndex = 0;
	/**
	 * SignText starts a new column when rowIndex reaches this value, so the 20-character default
	 * text fills columns of 9, 9 and 2.
	 */
	public static int maxRows = 9;
	public static String signText = "红豆生南国春来发几枝愿君多采撷此物最相思";
	public static int charIndex = 0;
	public static int frameCount = 0;
	public static ArrayList<SignChar> signList = new ArrayList<>();
	private Context context;
	private Paint paint;
	private boolean showSwitch;
	private boolean touchSwitch;
	private int screenWidth;
	private int screenHeight;
	private boolean touching = false;

	public SignOverlay(Context paramContext)
	{
		context = paramContext;
		paint = new Paint();
		Display localDisplay = ((WindowManager) this.context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
		this.screenWidth = localDisplay.getWidth();
		this.screenHeight = localDisplay.getHeight();
		loadSettings();
	}

	public final void loadSettings()
	{
		if (context != null)
		{
			SharedPreferences localSharedPreferences = context.getSharedPreferences("user_pref", Context.MODE_PRIVATE);
			this.showSwitch = SettingsStore.getInstance(context).getBoolean("sign_show_switcher");
			this.touchSwitch = SettingsStore.getInstance(context).getBoolean("sign_touch_switcher");
			// On a 1080x1920 screen the defaults give (108, 1280), which is why the constructor
			// sets the screen size before calling loadSettings.
			signX = localSharedPreferences.getInt("sign_x", this.screenWidth / 10);
			signY = localSharedPreferences.getInt("sign_y", this.screenHeight * 2 / 3);
		}
	}

	public final void draw(Canvas paramCanvas)
	{
		
		if (this.showSwitch)
		{

			// Start over once every character has been drawn or the user has moved the sign
			if (charIndex == signText.length() ||touching) {
				signList.clear();
				charIndex = 0;
				columnIndex = 0;
				rowIndex = 0;
				touching = false;
				return;
			}

			// It is built on every call so that its constructor can move to a new column before
			// the position below is used. The return above keeps charIndex in range for getText.
			SignText signText = new SignText(charIndex,this.screenWidth, this.screenHeight);
			this.paint.setTextSize(20.0f);
			this.paint.setTypeface(Typeface.create(Typeface.DEFAULT, Typeface.BOLD));
			this.paint.setStrokeWidth(4.0f);
			this.paint.setAntiAlias(true);
			this.paint.setColor(Color.WHITE);
			
			
			// A character is added once in five calls. For example, with the origin at (108,
			// 1280), character 1 lands at (108, 1305), and character 9, the first of column 1,
			// lands at (133, 1280).
			if (frameCount==4) {
				signList.add(new SignChar(signText.getText(), signX+(25*columnIndex),signY+25*rowIndex));
			}
			
			int i;
			if (signList.size()>0) {
				for (i = 0; i < signList.size(); i++) {
					SignChar sign = signList.get(i);
					paramCanvas.drawText(sign.getText(),sign.getX(), sign.getY(), this.paint);
				}
			}
			// A new character is added every fifth frame
			frameCount++;
			if (frameCount==5) {
				charIndex++;
				rowIndex++;
				frameCount = 0;
			}
		}
	}

	public final boolean handleTouch( MotionEvent ev) {
		if ((this.showSwitch) && (this.touchSwitch) )
		{
			int x = Float.valueOf(ev.getX()).intValue();
			int y = Float.valueOf(ev.getY()).intValue();
			// Saves the origin set by the last touch-down, and loadSettings reads these keys back.
			if (ev.getAction()==MotionEvent.ACTION_UP ) {
				SharedPreferences.Editor localEditor = context.getSharedPreferences("user_pref", Context.MODE_PRIVATE).edit();
				localEditor.putInt("sign_x", signX).putInt("sign_y", signY).commit();
			}

			 	
			if (ev.getAction() == MotionEvent.ACTION_DOWN) {
				signX=x;
				signY=y;
				touching = true;
			}
			
			return true;
		}
		return false;
	}

}
