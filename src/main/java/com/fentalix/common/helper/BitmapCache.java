package com.fentalix.common.helper;

import android.graphics.Bitmap;
import android.util.Log;

import java.lang.ref.WeakReference;
import java.util.HashMap;

public final class BitmapCache
{
  /**
   * Weak references let bitmaps be collected once nothing else holds them. Their map entries stay
   * behind.
   */
  private static final HashMap<String, WeakReference<Bitmap>> cache = new HashMap<>();

  /**
   * Returns null for an unknown key or a bitmap already collected.
   */
  public static Bitmap get(String paramString)
  {
    WeakReference<Bitmap> localWeakReference = cache.get(paramString);
    if (localWeakReference != null)
    {
      Bitmap localBitmap = localWeakReference.get();
      if (null != localBitmap)
        return localBitmap;
      Log.i("", "bitmap has be released!");
    }
    return null;
  }

  /**
   * Replaces any earlier entry for the same key.
   */
  public static void put(String paramString, Bitmap paramBitmap)
  {
    cache.put(paramString, new WeakReference<>(paramBitmap));
  }
  
}
