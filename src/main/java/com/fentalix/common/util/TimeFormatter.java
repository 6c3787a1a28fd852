/*
 * Builds local clock and date strings from Calendar, padding single-digit numbers with a leading
 * zero.
 */
package com.fentalix.common.util;

import java.util.Calendar;

public final class TimeFormatter
{
  public static String getCurrentTime()
  {
    // 24-hour; each is padded to two digits, so 9:05 gives "09:05".
    String hour = Integer.toString(Calendar.getInstance().get(Calendar.HOUR_OF_DAY));
    if (hour.length() == 1)
      hour = "0" + hour;
    String minute = Integer.toString(Calendar.getInstance().get(Calendar.MINUTE));
    if (minute.length() == 1)
      minute = "0" + minute;
    return hour + ":" + minute;
  }
  public static String getCurrentDate()
  {
    // MONTH is zero-based, hence +1. A single-digit month is padded to two digits, so March gives
    // "03".
    String month = Integer.toString(1 + Calendar.getInstance().get(Calendar.MONTH));
    if (month.length() == 1)
      month = "0" + month;
    // The day is padded the same way, so the 5th gives "05".
    String day = Integer.toString(Calendar.getInstance().get(Calendar.DAY_OF_MONTH));
    if (day.length() == 1)
      day = "0" + day;
    String weekday = null;
    // All seven DAY_OF_WEEK values have a case, so weekday is never left null.
    switch (Calendar.getInstance().get(Calendar.DAY_OF_WEEK))
    {
    case Calendar.SUNDAY:
      weekday = "星期日";
      break;
    case Calendar.MONDAY:
      weekday = "星期一";
      break;
    case Calendar.TUESDAY:
      weekday = "星期二";
      break;
    case Calendar.WEDNESDAY:
      weekday = "星期三";
      break;
    case Calendar.THURSDAY:
      weekday = "星期四";
      break;
    case Calendar.FRIDAY:
      weekday = "星期五";
      break;
    case Calendar.SATURDAY:
      weekday = "星期六";
    }
    // For example, March 5 on a Thursday gives "03月05日星期四".
    return month + "月" + day + "日" + weekday;
  }
}
