/*
 * Builds user-facing time strings from string resources: relative timestamps, remaining-time
 * labels and show times. formatRelativeDay picks a resource template that DateFormatter then uses
 * as the date pattern, and isYesterday handles the year boundary.
 */
package com.netease.meixue.utils;

import android.text.format.DateUtils;

import com.netease.meixue.AndroidApplication;
import com.netease.meixue.R;

import java.util.Calendar;
import java.util.TimeZone;

public class TimeUtils {

    public static String formatDateTime(long time) {
        return DateFormatter.formatDate(time, formatRelativeDay(time));
    }

    public static String formatRemainingTime(long time) {
        // Minutes truncate toward zero, so an end 59 seconds past still counts as 0 minutes rather
        // than ended.
        long minutes = (time - System.currentTimeMillis()) / 1000 / 60;
        if (minutes < 0) {
            return AndroidApplication.me.getString(R.string.trial_ended);
        } else if (minutes > 24 * 60) {
            long days = (long) Math.ceil(minutes * 1.0f / (24 * 60));
            return AndroidApplication.me.getString(R.string.remain_days_template, days);
        } else if (minutes < 60) {
            return AndroidApplication.me.getString(R.string.remain_minutes_template, minutes);
        }

        long hours = (long) Math.ceil(minutes * 1.0f / 60);
        return AndroidApplication.me.getString(R.string.remain_hours_template, hours);
    }

    private static String formatRelativeDay(long time) {
        Calendar before = Calendar.getInstance();
        before.setTimeInMillis(time);

        Calendar now = Calendar.getInstance();

        long minutes = (System.currentTimeMillis() - time) / 1000 / 60;
        boolean isYesterday = isYesterday(time);
        // Checks run in this order, so a time within about a minute, or any future time, is "just
        // now", and yesterday wins even across a month or year change.
        if (minutes <= 1) {
            return AndroidApplication.me.getString(R.string.time_template_just_now);
        } else if (isYesterday) {
            return AndroidApplication.me.getString(R.string.time_template_yesterday);
        } else if (now.get(Calendar.YEAR) != before.get(Calendar.YEAR)) {
            // not the same year
            return AndroidApplication.me.getString(R.string.time_template_year_month_day);
        } else if (now.get(Calendar.MONTH) != before.get(Calendar.MONTH)) {
            // not the same month
            return AndroidApplication.me.getString(R.string.time_template_month_day);
        } else if (now.get(Calendar.DAY_OF_YEAR) == before.get(Calendar.DAY_OF_YEAR)) {
            // the same day
            return AndroidApplication.me.getString(R.string.time_template_today);
        } else {
            // in a month, not yesterday or today
            return AndroidApplication.me.getString(R.string.time_template_month_day);
        }
    }

    public static boolean isYesterday(long millis) {
        Calendar today = Calendar.getInstance();
        Calendar another = Calendar.getInstance();
        another.setTimeInMillis(millis);
        // Across a year change, yesterday means today is day 1 and the other date is its year's
        // last day, 365 or 366 via getActualMaximum.
        if (today.get(Calendar.YEAR) == another.get(Calendar.YEAR)) {
            // the same year
            return today.get(Calendar.DAY_OF_YEAR) - another.get(Calendar.DAY_OF_YEAR) == 1;
        } else if (today.get(Calendar.YEAR) - another.get(Calendar.YEAR) == 1) {
            // the previous year
            return today.get(Calendar.DAY_OF_YEAR) == 1 &&
                    another.get(Calendar.DAY_OF_YEAR) == another.getActualMaximum(Calendar.DAY_OF_YEAR);
        }

        return false;
    }

    public static String formatShowTime(long millis) {
        String timeTemplate = AndroidApplication.me.getString(R.string.time_template_today);
        String time = DateFormatter.formatDateInZone(millis, TimeZone.getDefault(), timeTemplate);
        String dateTemplate = AndroidApplication.me.getString(R.string.time_template_month_day);

        String date;

        if (DateUtils.isToday(millis)) {
            date = AndroidApplication.me.getString(R.string.today);
        } else if (DateUtils.isToday(millis - DateUtils.DAY_IN_MILLIS)) {
            date = AndroidApplication.me.getString(R.string.tomorrow);
        } else {
            date = DateFormatter.formatDate(millis, dateTemplate);
        }

        // The date label and the clock time, formatted with the today template in the default
        // zone, fill show_time_format.
        return AndroidApplication.me.getString(R.string.show_time_format, date, time);
    }
}
