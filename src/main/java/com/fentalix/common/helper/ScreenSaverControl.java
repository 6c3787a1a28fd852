/*
 * Starts and stops ScreenSaverService through explicit intents, and reports whether it is running
 * by matching its class name against the list of running services.
 */
package com.fentalix.common.helper;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;

import com.wmy.screensaver.jxx18.ScreenSaverService;

import java.util.List;

public final class ScreenSaverControl
{
  public static void startScreenSaver(Context paramContext)
  {
    Intent localIntent = new Intent(paramContext, ScreenSaverService.class);
    localIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    paramContext.startService(localIntent);
  }

  public static void stopScreenSaver(Context paramContext)
  {
    Intent localIntent = new Intent(paramContext, ScreenSaverService.class);
    localIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    paramContext.stopService(localIntent);
  }

  public static boolean isScreenSaverRunning(Context paramContext)
  {
    boolean running = false;
    String serviceName = ScreenSaverService.class.getName();
    // At most 60 running services are returned, so the check can miss the service when more are
    // running.
    List<ActivityManager.RunningServiceInfo> services = ((ActivityManager)paramContext.getSystemService(Context.ACTIVITY_SERVICE)).getRunningServices(60);
    if (services.size() > 0)
    {
      int i = 0;
      while (i < services.size())
      {
        // The loop does not stop at a match, and the result is the same either way.
        if (services.get(i).service.getClassName().equals(serviceName))
          running = true;
        i++;
      }
    }
    return running;
  }
}
