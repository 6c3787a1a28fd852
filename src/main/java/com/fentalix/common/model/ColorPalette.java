/*
 * Mutable holder for a swatch's position, size, offsets, selection flag and chosen index into the
 * shared COLORS table.
 */
package com.fentalix.common.model;

import android.graphics.Color;

public final class ColorPalette
{
	/** Height above the bottom edge. */
	public int y = -1;
	public int width = 0;
	public int x = -1;
	/**
	 * There are ten entries, so the valid indices are 0 to 9, and setIndex does not check the
	 * range.
	 */
	public static final int[] COLORS = { Color.DKGRAY, Color.GRAY, Color.LTGRAY, Color.WHITE, Color.RED, Color.GREEN, Color.BLUE, Color.YELLOW, Color.CYAN, Color.MAGENTA };
  public int index = 0;
  public int offsetX = 0;
  public int offsetY = 0;
  /**
   * height and selected have no accessors and are reached only as public fields.
   */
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

	public final int getX()
	{
		return this.x;
	}

	public final void setX(int paramInt)
	{
		this.x = paramInt;
	}

	public final int getY()
	{
		return this.y;
	}

	public final void setOffsetX(int paramInt)
	{
		this.offsetX = paramInt;
	}

	public final int getOffsetX()
	{
		return this.offsetX;
	}

	public final void setY(int paramInt)
	{
		this.y = paramInt;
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
