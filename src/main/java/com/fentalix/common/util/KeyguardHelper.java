/*
 * Singleton that wraps one KeyguardLock, tagged with the package name, and forwards its disable
 * and re-enable calls to it. The Context of the first getInstance call is used, and later ones are
 * ignored.
 */
package com.fentalix.common.util;

import android.app.KeyguardManager;
import android.content.Context;

public final class KeyguardHelper
{
  private static KeyguardHelper instance;
  private KeyguardManager keyguardManager;
  private KeyguardManager.KeyguardLock keyguardLock = null;

  private KeyguardHelper(Context paramContext)
  {
      this.keyguardManager = ((KeyguardManager)paramContext.getSystemService(Context.KEYGUARD_SERVICE));
      this.keyguardLock = this.keyguardManager.newKeyguardLock(paramContext.getPackageName());
  }

  public static KeyguardHelper getInstance(Context paramContext)
  {
    if (instance == null)
      instance = new KeyguardHelper(paramContext);
    return instance;
  }

  public final void disableKeyguard()
  {
      this.keyguardLock.disableKeyguard();
  }

  public final void enableKeyguard()
  {
      // Restores the keyguard that disableKeyguard turned off, through this same lock.
      this.keyguardLock.reenableKeyguard();
  }
}
