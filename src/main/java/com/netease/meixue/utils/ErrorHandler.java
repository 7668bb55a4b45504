/*
 * Static helpers in two groups. One group handles errors: a 401 ApiException shows its message as
 * a toast and finishes the activity, and the StateView wrappers pass an error on to showError. The
 * other group holds unrelated helpers for count labels, the clipboard, button underline state,
 * dates written in the "年月日" form, phone and email checks, URL encoding, reading assets and
 * inverting ratings. The boolean handlers return false when the 401 was handled, and true
 * otherwise.
 */
package com.netease.meixue.utils;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.ViewGroup;

import com.netease.meixue.R;
import com.netease.meixue.data.exception.ApiException;
import com.netease.meixue.view.toast.ToastManager;
import com.netease.meixue.view.widget.state.StateView;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URLEncoder;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ErrorHandler {
    /**
     * Returns false only when error and activity are both non-null, the error is an ApiException
     * and its code is 401, so the caller should stop. Null inputs and any other error return true.
     */
    public static boolean handleAuthError(Throwable error, Activity activity) {
        if (error != null && activity != null
                && error instanceof ApiException
                && ((ApiException) error).code == 401) {
            ToastManager.getInstance().show(error.getMessage());
            activity.finish();

            return false;
        }

        return true;
    }

    public static void showError(Throwable error, StateView stateView) {
        stateView.showError(error);
    }

    /**
     * Both handle and handleError with a StateView only forward to showError.
     */
    public static void handle(Throwable error, StateView stateView) {
        showError(error, stateView);
    }

    public static void handleError(Throwable error, StateView stateView) {
        showError(error, stateView);
    }

    /**
     * Same as handleAuthError; a context that is not an activity cannot be finished, so only an
     * activity gets the 401 handling.
     */
    public static boolean handle(Throwable error, Context context) {
        return handleAuthError(error, context instanceof Activity ? (Activity) context : null);
    }

    public static boolean handleError(Throwable error, Activity activity) {
        return handleAuthError(error, activity);
    }

    /**
     * Text of a count label: empty for no count, so the label hides, else the number.
     */
    public static String formatCount(int count) {
        return count > 0 ? String.valueOf(count) : "";
    }

    public static void copyToClipboard(Context context, String content) {
        ClipboardManager clipboard = (ClipboardManager) context
                .getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData
                .newPlainText(context.getString(R.string.clipboard_label), content));
    }

    public static void updateButtonState(View button, boolean isActive, Context context) {
        ViewGroup.LayoutParams lp1 = button.getLayoutParams();
        // The active line is 1dp high in the primary colour; the inactive line is 0.4dp high in
        // grey #cccccc, both converted to pixels by DeviceUtils.dpToPx.
        lp1.height = DeviceUtils.dpToPx(context, isActive ? 1 : 0.4f);
        button.setLayoutParams(lp1);
        button.setBackgroundColor(isActive ? ContextCompat.getColor(context, R.color.colorPrimary) : Color.parseColor("#cccccc"));
    }

    public static String formatDate(long timeStamp) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(timeStamp);
        // Calendar.MONTH counts from zero, hence the +1. Fields are read in the default time zone.
        return ErrorHandler.formatDateChinese(calendar.get(Calendar.YEAR),
                calendar.get(Calendar.MONTH) + 1,
                calendar.get(Calendar.DAY_OF_MONTH));
    }

    public static String formatDateChinese(int year, int month, int day) {
        StringBuilder formattedDateStr = new StringBuilder();
        formattedDateStr.append(year).append("年");
        // Padding month and day to two digits (3 becomes "03") keeps the output parseable by
        // parseDate's "yyyy年MM月dd日" pattern.
        if (month < 10) {
            formattedDateStr.append("0").append(month);
        } else {
            formattedDateStr.append(month);
        }
        formattedDateStr.append("月");
        if (day < 10) {
            formattedDateStr.append("0").append(day);
        } else {
            formattedDateStr.append(day);
        }
        formattedDateStr.append("日");

        return formattedDateStr.toString();
    }

    public static long parseDate(String date) {
        // Stays 0 when the text does not match the pattern; the ParseException is only printed.
        // Parsing uses the default time zone.
        long timeStamp = 0;
        SimpleDateFormat format = new SimpleDateFormat("yyyy年MM月dd日");
        try {
            Date dateObj = format.parse(date);
            timeStamp = dateObj.getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return timeStamp;
    }

    public static boolean isPhoneNumber(String phoneNum) {
        // Matches exactly 11 digits starting with 1; any other character or length fails.
        Pattern pattern = Pattern.compile("^(1)[0-9]{10}$");
        Matcher matcher = pattern.matcher(phoneNum);
        return matcher.matches();
    }

    public static boolean isEmail(String email) {
        // The local part allows letters, digits, "_", "-" and ".". The domain is either
        // dot-separated labels or a bracketed numeric prefix, ending in 2–4 letters or 1–3 digits
        // and an optional "]". The pattern is compiled on every call.
        Pattern pattern = Pattern.compile(
                "^([a-zA-Z0-9_\\-\\.]+)@((\\[[0-9]{1,3}\\.[0-9]{1,3}\\.[0-9]{1,3}\\.)|(([a-zA-Z0-9\\-]+\\.)+))([a-zA-Z]{2,4}|[0-9]{1,3})(\\]?)$");
        Matcher matcher = pattern.matcher(email);
        return matcher.matches();
    }

    public static String urlEncode(String url) {
        String encodeString = url;
        try {
            // This is form encoding, so a space becomes "+". If encoding throws, the input is
            // returned unchanged.
            encodeString = URLEncoder.encode(url, "UTF-8");
        } catch (Exception e) {

        }
        return encodeString;
    }

    public static String padTwoDigits(int num) {
        String temp = String.valueOf(num);
        // Adds a leading zero below ten: 7 becomes "07", while 12 stays "12".
        if (num < 10) {
            temp = "0" + temp;
        }

        return temp;
    }

    public static String readAssetAsString(Context context, String name) throws Exception {
        AssetManager am = context.getAssets();

        StringBuilder stringBuilder = new StringBuilder();
        InputStream stream = am.open(name);
        BufferedReader in = new BufferedReader(new InputStreamReader(stream, "UTF-8"));
        String line;
        // readLine drops line terminators, so lines are joined with no separator between them.
        // Exceptions propagate to the caller.
        while ((line = in.readLine()) != null) {
            stringBuilder.append(line);
        }
        in.close();
        return stringBuilder.toString();
    }

    public static int invertRating(int rating) {
        int ratingInver;
        // Mirrors a 1–5 rating, so 2 becomes 4 and 5 becomes 1; any value outside that range gives
        // 0.
        if (rating >= 1 && rating <= 5) {
            ratingInver = 6 - rating;
        } else {
            ratingInver = 0;
        }

        return ratingInver;
    }
}
