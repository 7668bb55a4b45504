/*
 * Formats epoch milliseconds with Joda-Time pattern strings, either in Joda's default zone or in a
 * given java.util.TimeZone converted to a DateTimeZone.
 */
package com.netease.meixue.utils;

import java.util.TimeZone;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;

public class DateFormatter {
    public static String formatDate(long time, String pattern) {
        DateTime dateTime = new DateTime(time);
        return dateTime.toString(pattern);
    }

    public static String formatDateInZone(long time, TimeZone timeZone, String pattern) {
        DateTime dateTime = new DateTime(time, DateTimeZone.forTimeZone(timeZone));
        return dateTime.toString(pattern);
    }
}
