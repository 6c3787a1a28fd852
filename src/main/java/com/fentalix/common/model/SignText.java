package com.fentalix.common.model;

import android.util.Log;

import com.fentalix.common.effect.SignOverlay;

/**
 * Constructing one may move SignOverlay to a new column.
 */
public final class SignText
{
  private String logTag = "SignLayOutText";
  double y;
  double x;
  int column;

	public SignText(int charIndex, double paramDouble1, double paramDouble2)
	{
	 this.column = charIndex;
     this.x = paramDouble1;
     this.y = paramDouble2;
	 // Move to the next column when the current one runs off-screen or is full
	 if (SignOverlay.signY+SignOverlay.rowIndex*25>paramDouble2 || SignOverlay.signX+SignOverlay.columnIndex*25>paramDouble1 || SignOverlay.rowIndex == SignOverlay.maxRows) {
		 SignOverlay.columnIndex++;
		 SignOverlay.rowIndex=0;
		
		 Log.i(logTag, "SignControl.column"+SignOverlay.columnIndex);
		 Log.i(logTag, "SignControl.row"+SignOverlay.rowIndex);
	 }
	}

	public final String getText()
	{
		// Throws if column is not below the length of SignOverlay.signText.
		return SignOverlay.signText.substring(this.column, this.column + 1);
	}

}
