package com.fentalix.common.util;

import java.util.Calendar;

public final class TimeFormatter
{
  public static String getCurrentTime()
  {
    // 24-hour; each is padded to two digits, so 9:05 gives "09:05".
    String str1 = Integer.toString(Calendar.getInstance().get(Calendar.HOUR_OF_DAY));
    if (str1.length() == 1)
      str1 = "0" + str1;
    String str2 = Integer.toString(Calendar.getInstance().get(Calendar.MINUTE));
    if (str2.length() == 1)
      str2 = "0" + str2;
    return str1 + ":" + str2;
  }
  public static String getCurrentDate()
  {
    // MONTH is zero-based, hence +1. A single-digit month is padded to two digits, so March gives
    // "03".
    String str1 = Integer.toString(1 + Calendar.getInstance().get(Calendar.MONTH));
    if (str1.length() == 1)
      str1 = "0" + str1;
    String str2 = Integer.toString(Calendar.getInstance().get(Calendar.DAY_OF_MONTH));
    if (str2.length() == 1)
      str2 = "0" + str2;
    String str3 = null;
    switch (Calendar.getInstance().get(Calendar.DAY_OF_WEEK))
    {
    case Calendar.SUNDAY:
      str3 = "星期日";
      break;
    case Calendar.MONDAY:
      str3 = "星期一";
      break;
    case Calendar.TUESDAY:
      str3 = "星期二";
      break;
    case Calendar.WEDNESDAY:
      str3 = "星期三";
      break;
    case Calendar.THURSDAY:
      str3 = "星期四";
      break;
    case Calendar.FRIDAY:
      str3 = "星期五";
      break;
    case Calendar.SATURDAY:
      str3 = "星期六";
    }
    return str1 + "月" + str2 + "日" + str3;
  }
}
