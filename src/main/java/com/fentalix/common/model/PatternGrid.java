/*
 * Serves both as a singleton that holds a Context and as a grid cell with column x and row y.
 * init, called on the singleton, sizes and fills the static grid that getCell reads.
 */
package com.fentalix.common.model;

import android.content.Context;

import com.fentalix.settings.SettingsStore;

public final class PatternGrid
{
  private Context context;
  private static PatternGrid instance;
  public static PatternGrid[][] grid;
  public int x = 0;
  public int y = 0;
  public static int rows;
  public static int columns;
  
  private PatternGrid(int x, int y)
  {
    this.x = x;
    this.y = y;
  }

  private PatternGrid(Context context)
  {
    this.context = context;
  }

  public static synchronized PatternGrid getCell(int column, int row)
  {
    return grid[column][row];
  }

  public static PatternGrid getInstance(Context context)
  {
    if (instance == null)
      instance = new PatternGrid(context);
    return instance;
  }
 
 public final void init() {
    // Each setting is one less than the count, so values 2 and 3 give 3 columns and 4 rows, and
    // getCell then takes a column from 0 to 2 and a row from 0 to 3.
    columns = 1 + SettingsStore.getInstance(this.context).getInt("lock_pattern_column");
    rows = 1 + SettingsStore.getInstance(this.context).getInt("lock_pattern_row");
    grid = new PatternGrid[columns][rows];
    for (int i = 0; i < columns; i++)
      for (int j = 0; j < rows; j++)
        grid[i][j] = new PatternGrid(i, j);
  }
  
  
}
