package com.fentalix.common.util;

import java.util.Calendar;

public final class TimeFormatter
{
  public static String getCurrentTime()
  {
    // 11 is HOUR_OF_DAY (24-hour) and 12 is MINUTE. Each is padded to two digits, so 9:05 gives
    // "09:05".
    String str1 = Integer.toString(Calendar.getInstance().get(11));
    if (str1.length() == 1)
      str1 = "0" + str1;
    String str2 = Integer.toString(Calendar.getInstance().get(12));
    if (str2.length() == 1)
      str2 = "0" + str2;
    return str1 + ":" + str2;
  }
  public static String getCurrentDate()
  {
    // 2 is MONTH, which is zero-based, hence +1. A single-digit month is padded to two digits, so
    // March gives "03".
    String str1 = Integer.toString(1 + Calendar.getInstance().get(2));
    if (str1.length() == 1)
      str1 = "0" + str1;
    String str2 = Integer.toString(Calendar.getInstance().get(5));
    if (str2.length() == 1)
      str2 = "0" + str2;
    String str3 = null;
    // 7 is DAY_OF_WEEK, 1 = Sunday through 7 = Saturday.
    switch (Calendar.getInstance().get(7))
    {
    case 1:
      str3 = "星期日";
      break;
    case 2:
      str3 = "星期一";
      break;
    case 3:
      str3 = "星期二";
      break;
    case 4:
      str3 = "星期三";
      break;
    case 5:
      str3 = "星期四";
      break;
    case 6:
      str3 = "星期五";
      break;
    case 7:
      str3 = "星期六";
    }
    return str1 + "月" + str2 + "日" + str3;
  }
}
