package com.fentalix.common.model;

import android.graphics.Color;

/**
 * All fields are public, so the accessors are not the only way values change.
 */
public final class ColorPalette
{
	/**
	 * -1 is 0xFFFFFFFF, opaque white in Android's ARGB form.
	 */
	public int fillColor = -1;
	public int width = 0;
	public int strokeColor = -1;
	public static final int[] COLORS = { Color.DKGRAY, Color.GRAY, Color.LTGRAY, Color.WHITE, Color.RED, Color.GREEN, Color.BLUE, Color.YELLOW, Color.CYAN, Color.MAGENTA };
  public int index = 0;
  public int offsetX = 0;
  public int offsetY = 0;
  public int height = 0;
  public boolean selected = false;

	public final int getIndex()
	{
		return this.index;
	}

	public final void setIndex(int paramInt)
	{
		this.index = paramInt;
	}

	public final int getStrokeColor()
	{
		return this.strokeColor;
	}

	public final void setStrokeColor(int paramInt)
	{
		this.strokeColor = paramInt;
	}

	public final int getFillColor()
	{
		return this.fillColor;
	}

	public final void setOffsetX(int paramInt)
	{
		this.offsetX = paramInt;
	}

	public final int getOffsetX()
	{
		return this.offsetX;
	}

	public final void setFillColor(int paramInt)
	{
		this.fillColor = paramInt;
	}

	public final int getOffsetY()
	{
		return this.offsetY;
	}

	public final void setOffsetY(int paramInt)
	{
		this.offsetY = paramInt;
	}

	public final int getWidth()
	{
		return this.width;
	}
}
