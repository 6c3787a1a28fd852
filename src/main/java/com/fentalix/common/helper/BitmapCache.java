/*
 * Process-wide map from a key to a weakly held Bitmap. put replaces any entry for the key. get
 * returns null both when the key is absent and when the bitmap has been collected, and it logs
 * only the latter.
 */
package com.fentalix.common.helper;

import android.graphics.Bitmap;
import android.util.Log;

import java.lang.ref.WeakReference;
import java.util.HashMap;

public final class BitmapCache
{
  private static final HashMap<String, WeakReference<Bitmap>> cache = new HashMap<>();

  public static Bitmap get(String key)
  {
    WeakReference<Bitmap> reference = cache.get(key);
    if (reference != null)
    {
      Bitmap bitmap = reference.get();
      if (null != bitmap)
        return bitmap;
      Log.i("", "bitmap has be released!");
    }
    return null;
  }

  public static void put(String key, Bitmap bitmap)
  {
    cache.put(key, new WeakReference<>(bitmap));
  }
  
}
