package com.fentalix.common.model;

import android.util.Log;

import com.fentalix.common.effect.SignOverlay;

/**
 * Constructing one may move SignOverlay to a new column.
 */
public final class SignText
{
  private String logTag = "SignLayOutText";
  double screenHeight;
  double screenWidth;
  int charIndex;

	public SignText(int charIndex, double screenWidth, double screenHeight)
	{
	 this.charIndex = charIndex;
     this.screenWidth = screenWidth;
     this.screenHeight = screenHeight;
	 // Move to the next column when the current one runs off-screen or is full
	 if (SignOverlay.signY+SignOverlay.rowIndex*25>screenHeight || SignOverlay.signX+SignOverlay.columnIndex*25>screenWidth || SignOverlay.rowIndex == SignOverlay.maxRows) {
		 SignOverlay.columnIndex++;
		 SignOverlay.rowIndex=0;
		
		 Log.i(logTag, "SignControl.column"+SignOverlay.columnIndex);
		 Log.i(logTag, "SignControl.row"+SignOverlay.rowIndex);
	 }
	}

	public final String getText()
	{
		// Throws if charIndex is not below the length of SignOverlay.signText.
		return SignOverlay.signText.substring(this.charIndex, this.charIndex + 1);
	}

}
