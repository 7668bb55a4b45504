/*
 * String helpers for display width, input validation, whitespace cleanup and count formatting. The
 * width methods weigh CJK ideographs, CJK and general punctuation, full/half-width forms and chars
 * outside the XML-valid ranges as 2 units and every other char as 1; username validation builds on
 * that width. The count formatters choose a plain number, a ten-thousand-unit string, a capped
 * template or a fallback label, and several read resources through the global
 * AndroidApplication.me context.
 */
package com.netease.meixue.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;

import com.netease.meixue.AndroidApplication;
import com.netease.meixue.R;

import java.lang.Character.UnicodeBlock;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 用一些简单的方法，获取字符串的信息
 */
public class StringUtils {

    /**
     * General punctuation such as the ellipsis and em dash counts as Chinese here, so those chars
     * also weigh 2 in the width methods.
     */
    public static boolean isChineseChar(char ch) {
        UnicodeBlock ub = Character.UnicodeBlock.of(ch);
        return ub == UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS
                || ub == UnicodeBlock.CJK_COMPATIBILITY_IDEOGRAPHS
                || ub == UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS_EXTENSION_A
                || ub == UnicodeBlock.GENERAL_PUNCTUATION
                || ub == UnicodeBlock.CJK_SYMBOLS_AND_PUNCTUATION
                || ub == UnicodeBlock.HALFWIDTH_AND_FULLWIDTH_FORMS;
    }

    /**
     * Width in full-width units, rounded up: "ab中" is 1+1+2 = 4 units, giving 2; "a中" is 3 units,
     * giving 2.
     */
    public static int ceilHalfWidth(CharSequence content) {
        if (content == null || content.length() == 0) {
            return 0;
        }
        int count = 0;
        char ch;
        for (int i = 0; i < content.length(); i++) {
            ch = content.charAt(i);
            if (isChineseChar(ch) || isInvalidXmlChar(ch)) {
                count += 2;
            } else {
                count++;
            }
        }
        return (int) Math.ceil(count / 2f);
    }

    public static boolean isInvalidXmlChar(char ch) {
        return !isValidXmlChar(ch);
    }

    /**
     * Each half of a surrogate pair lies outside these ranges for a single char, so an emoji
     * stored as two chars weighs 4 in the width methods.
     */
    private static boolean isValidXmlChar(char ch) {
        return ch == 0x0 || ch == 0x9 || ch == 0xA || ch == 0xD || (ch >= 0x20 && ch <= 0xD7FF) || (ch >= 0xE000 && ch <= 0xFFFD) || (ch >= 0x10000 && ch <= 0x10FFFF);
    }

    public static int safeLength(CharSequence str) {
        if (str == null) {
            return 0;
        }
        return str.length();
    }

    /**
     * Same weighting as ceilHalfWidth without halving: "ab中" gives 4.
     */
    public static int displayWidth(CharSequence content) {
        if (content == null || content.length() == 0) {
            return 0;
        }
        char ch;
        int count = 0;
        for (int i = 0; i < content.length(); i++) {
            ch = content.charAt(i);
            if (isChineseChar(ch) || isInvalidXmlChar(ch)) {
                count += 2;
            } else {
                count++;
            }
        }
        return count;
    }


    /**
     * Returns the prefix of content from start whose width stays within expectedWidth, using
     * displayWidth's weights. Example: "ab中c", start 0, width 3: a=1, b=2, 中 makes 4 > 3 at i=2,
     * so "ab" is returned. Null or empty content is returned as is and a width of 0 or less gives
     * "".
     */
    public static CharSequence truncateByWidth(CharSequence content, int start, int expectedWidth) {
        if (content == null || content.length() == 0) {
            return content;
        }
        if (expectedWidth <= 0) {
            return "";
        }
        char ch;
        int width = 0;
        for (int i = start; i < content.length(); i++) {
            ch = content.charAt(i);
            if (isChineseChar(ch) || isInvalidXmlChar(ch)) {
                width += 2;
            } else {
                width++;
            }
            // The i > start test keeps the first char even when it alone is too wide and more text
            // follows; if that char is the last one, the check after the loop returns "" instead.
            if (width > expectedWidth && i > start) {
                return content.subSequence(start, i);
            }
        }
        if (expectedWidth >= width) {
            return content.subSequence(start, content.length());
        }
        return "";

    }

    /**
     * Collects the listed full-width punctuation plus every non-Chinese char except '-' and '_',
     * then returns true if any collected char is not an ASCII letter or digit. So "abc中" and "a-b"
     * give false, while "a b" (space) and "好。" give true; Chinese-block chars not in the list,
     * such as '、', are not collected and pass. str must be non-null.
     */
    public static boolean hasSpecialCharacters(String str) {
        Character c;
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < str.length(); i++) {
            c = str.charAt(i);
            if (c == '。' || c == '，' || c == '？' || c == '！' || c == '￥' || c == '…' || c == '（' || c == '）' || c == '—' || c == '【' || c == '】' || c == '《' || c == '》' || !isChineseChar(c) && c != '-' && c != '_') {
                sb.append(c);
            }
        }
        String regex = "[^A-Za-z0-9]";
        Pattern pattern = Pattern.compile(regex);
        Matcher m = pattern.matcher(sb.toString());
        return m.find();
    }

    /**
     * Returns true at the first char that isChineseChar accepts or that the negated class does not
     * allow; " -/" inside the class is a range from space to slash, so those ASCII punctuation
     * chars are allowed. An empty nickname gives false; nickname must be non-null.
     */
    public static boolean hasIllegalCharacters(String nickname) {
        Character c;
        boolean success = false;
        for (int i = 0; i < nickname.length(); i++) {
            c = nickname.charAt(i);
            if (isChineseChar(c)) {
                success = true;
                break;
            }
            String regex = "[^A-Za-z0-9 -/:;()$&@\".,?!\\[\\]\\{\\}#%^*+=_|~<>€￡￥·\']";
            Pattern pattern = Pattern.compile(regex);
            Matcher m = pattern.matcher(String.valueOf(c));
            if (m.matches()) {
                success = true;
                break;
            }
        }
        return success;
    }


    /**
     * Valid when displayWidth is 4 to 30 units (for example two Chinese chars or four ASCII
     * letters) and hasSpecialCharacters finds nothing; null gives width 0 and fails before
     * hasSpecialCharacters runs.
     */
    public static boolean isValidUsername(String username) {
        int len = StringUtils.displayWidth(username);
        return len >= 4 && len <= 30 && !hasSpecialCharacters(username);
    }

    /**
     * Trims first, then deletes every \n and \r including inner ones, so " a\nb " gives "ab"; null
     * becomes "".
     */
    public static String trimLineBreaks(String txt) {
        if (txt == null) {
            txt = "";
        }
        txt = txt.trim();
        txt = txt.replace("\n", "");
        txt = txt.replace("\r", "");
        return txt;
    }

    public static String removeWhitespace(String value) {
        String result;

        if (TextUtils.isEmpty(value)) {
            result = "";
        } else {
            // Besides all whitespace the bracket class also matches a literal '*', so "a * b"
            // becomes "ab".
            result = value.replaceAll("[\\s*\\t\\n\\r]", "");
        }
        return result;
    }

    public static String collapseWhitespace(String value) {
        String result;

        if (TextUtils.isEmpty(value)) {
            result = "";
        } else {
            // Each run of whitespace becomes one space and the ends are not trimmed: " a\n\n b"
            // gives " a b".
            result = value.replaceAll("[\\s\\t\\n\\r]+", " ");
        }
        return result;
    }

    public static String removeLineBreaks(String origin) {
        String result;

        if (TextUtils.isEmpty(origin)) {
            result = "";
        } else {
            // Breaks are removed before trimming, so text on both sides joins with any spaces
            // kept: "a \nb" gives "a b".
            result = origin.replaceAll("[\\r\\n]", "");
            result = result.trim();
        }

        return result;
    }

    /**
     * When s has more than maxLen chars its first maxLen chars fill the limited_ellipsize_str
     * template; maxLen of 0 or less disables cutting and null gives "".
     */
    public static String ellipsize(String s, int maxLen) {
        String ret = "";

        if (s != null) {
            ret = s;
            if (maxLen > 0 && s.length() > maxLen) {
                s = s.substring(0, maxLen);
                ret = AndroidApplication.me.getString(R.string.limited_ellipsize_str, s);
            }
        }

        return ret;
    }

    public static Object formatCount(int count) {
        return formatCountWithUnit(count, AndroidApplication.me);
    }

    /**
     * At or above maxLimit the template gets maxLimit - 1: with maxLimit 1000, a count of 1500
     * fills it with 999.
     */
    public static String formatLimitedCount(Context context, int count, int maxLimit) {
        if (count >= maxLimit) {
            return context.getString(R.string.limited_count_template, (maxLimit - 1));
        } else {
            return String.valueOf(count);
        }
    }

    /**
     * Switches to the template only from 100000, using integer division: 123456 fills it with 12,
     * while 99999 stays "99999".
     */
    public static String formatCount10k(Context context, int count) {
        if (count >= 100000) {
            return context.getString(R.string.count_10k_template, (count / 10000));
        } else {
            return String.valueOf(count);
        }
    }

    public static String formatLikeCount10k(Context context, int count) {
        if (count >= 100000) {
            return context.getString(R.string.count_10k_template_like, (count / 10000));
        } else {
            return String.valueOf(count);
        }
    }

    /**
     * A positive count is appended after a space and capped through formatLimitedCount at 1000;
     * zero or less shows only the prefix.
     */
    public static String formatPraiseText(Context context, int count, boolean praised) {
        StringBuilder builder = new StringBuilder(6);
        builder.append(praised ? "已赞" : "赞");
        if (count > 0) {
            builder.append(" ").append(formatLimitedCount(context, count, 1000));
        }
        return builder.toString();
    }

    /**
     * A zero or negative count shows the generic label instead of text.
     */
    public static String praiseLabelOrText(Context context, String text, long praiseCount) {
        return (praiseCount <= 0)? context.getString(R.string.praise):text;
    }
    public static String commentLabelOrText(Context context, String text, long commentCount) {
        return commentCount <= 0? context.getString(R.string.comment):text;
    }

    public static Object formatCount(long count) {
        return formatCountWithUnit(count, AndroidApplication.me);
    }

    /**
     * From 100000 upward the count is floored to whole ten-thousands and joined with
     * ten_thousand_unit: 125000 gives "12" plus the unit; smaller counts print in full.
     */
    public static String formatCountWithUnit(long count, Context context) {
        if (count >= 100000) {
            return String.valueOf(Math.round(Math.floor(count / 10000f))) + context.getString(R.string.ten_thousand_unit);
        } else {
            return String.valueOf(count);
        }
    }

    /**
     * Returns the formatted count, or {@code countType} when the count is not positive.
     */
    public static String formatCountByStyle(long count, int style, String countType) {
        // Style 2 switches to the ten-thousand unit from 100000, style 1 caps at "999+" from 1000,
        // and any other style returns null even when countType is set.
        String countString = countType;

        switch (style) {
            case 2:
                if (count >= 100000) {
                    countString = String.valueOf(Math.round(Math.floor(count / 10000f))) + AndroidApplication.me.getString(R.string.ten_thousand_unit);
                } else if (count > 0) {
                    countString = String.valueOf(count);
                }
                break;
            case 1:
                if (count >= 1000) {
                    countString = "999+";
                } else if (count > 0) {
                    countString = String.valueOf(count);
                }
                break;
            default:
                countString = null;
                break;
        }

        return countString;
    }

    /**
     * type selects the fallback label passed to formatCountByStyle; any type other than 11, 12 or
     * 13 returns null before formatting.
     */
    public static String formatInteractionCount(long count, int style, int type) {
        String textRes = null;

        switch (type) {
            case 11:
                textRes = AndroidApplication.me.getString(R.string.cs_praise);
                break;
            case 12:
                textRes = AndroidApplication.me.getString(R.string.cs_collect);
                break;
            case 13:
                textRes = AndroidApplication.me.getString(R.string.cs_share);
                break;
            default:
                return null;
        }
        return formatCountByStyle(count, style, textRes);
    }

    /**
     * Positive counts go through formatCountWithUnit; zero or negative shows the comment label,
     * and formatPraiseCount below works the same with the praise label.
     */
    public static String formatCommentCount(long count) {
        String comment;
        if (count > 0) {
            comment = formatCountWithUnit(count, AndroidApplication.me);
        } else {
            comment = AndroidApplication.me.getString(R.string.comment_label);
        }
        return comment;
    }

    public static String formatPraiseCount(long count) {
        String praiseCount;
        if (count > 0) {
            praiseCount = formatCountWithUnit(count, AndroidApplication.me);
        } else {
            praiseCount = AndroidApplication.me.getString(R.string.praise_label);
        }
        return praiseCount;
    }

    /**
     * The argument is treated as seconds and minutes are not wrapped into hours: 125 gives "02:05"
     * and 3725 gives "62:05".
     */
    @SuppressLint("DefaultLocale")
    public static String formatMinutesSeconds(long mileSeconds) {
        long minutes = mileSeconds / 60;
        long s = mileSeconds % 60;
        return String.format("%02d:%02d", minutes, s);
    }

    /**
     * Formats a time in seconds as mm:ss
     *
     * @param time second
     */
    @SuppressLint("DefaultLocale")
    public static String formatDurationText(long time) {
        long minutes = time / 60;
        long s = time % 60;
        return String.format("%02d:%02d", minutes, s);
    }

    public static String trimOrNull(String txt) {
        return txt != null ? txt.trim() : null;
    }

    public static String unescapeJava(String str) {
        StringBuilder out = new StringBuilder(str.length());
        for (int i = 0; i < str.length(); i++) {
            char c = str.charAt(i);
            if (c != '\\') {
                out.append(c);
                continue;
            }
            // A lone backslash at the end reads its next char as a backslash, so it comes out as a
            // single backslash.
            char nextChar = (i == str.length() - 1) ? '\\' : str
                    .charAt(i + 1);
            // Octal escape?
            if (nextChar >= '0' && nextChar <= '7') {
                // Up to three octal digits are taken while they are 0–7, so "\101" gives 'A' (65)
                // and "\18" gives char 1 followed by '8'.
                String code = "" + nextChar;
                i++;
                if ((i < str.length() - 1) && str.charAt(i + 1) >= '0'
                        && str.charAt(i + 1) <= '7') {
                    code += str.charAt(i + 1);
                    i++;
                    if ((i < str.length() - 1) && str.charAt(i + 1) >= '0'
                            && str.charAt(i + 1) <= '7') {
                        code += str.charAt(i + 1);
                        i++;
                    }
                }
                out.append((char) Integer.parseInt(code, 8));
                continue;
            }
            switch (nextChar) {
                case '\\':
                    c = '\\';
                    break;
                case 'b':
                    c = '\b';
                    break;
                case 'f':
                    c = '\f';
                    break;
                case 'n':
                    c = '\n';
                    break;
                case 'r':
                    c = '\r';
                    break;
                case 't':
                    c = '\t';
                    break;
                case '\"':
                    c = '\"';
                    break;
                case '\'':
                    c = '\'';
                    break;
                case 'u':
                    // Needs four hex digits after 'u'. Otherwise the backslash is dropped
                    // and 'u' is kept.
                    if (i < str.length() - 5) {
                        try {
                            out.append(Character.toChars(Integer
                                    .parseInt(
                                            "" + str.charAt(i + 2)
                                                    + str.charAt(i + 3)
                                                    + str.charAt(i + 4)
                                                    + str.charAt(i + 5), 16)));
                            i += 5;
                            continue;
                        } catch (IllegalArgumentException e) {
                            // not a hex escape: fall through and keep 'u'
                        }
                    }
                    c = 'u';
                    break;
                default:
                    // unknown escape: keep the backslash and skip the following character
                    break;
            }
            // Consumes the escape letter so the next turn of the loop starts after it.
            i++;
            out.append(c);
        }
        return out.toString();
    }
}
