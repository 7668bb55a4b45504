/*
 * Chinese text helpers: converting between traditional and simplified script, turning Chinese
 * characters into toneless lowercase pinyin or its initials with pinyin4j, and ordering
 * mention-list users so '#'-indexed entries come last. The script conversions return the input
 * unchanged when the converter throws IOException, and toPinyin keeps non-Chinese characters as
 * they are.
 */
package com.netease.meixue.utils;

import com.netease.meixue.data.model.mention.MentionUserItem;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.HanyuPinyinVCharType;
import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination;
import taobe.tec.jcc.JChineseConvertor;

import java.io.IOException;

public class PinyinUtils {

    /**
     * If obtaining the converter or converting throws IOException, the assignment never happens
     * and the original string is returned after the trace is logged.
     */
    public static String toSimplified(String str) {
        try {
            str = JChineseConvertor.getInstance().t2s(str);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return str;
    }

    /**
     * Mirror of toSimplified; on IOException str keeps its original value.
     */
    public static String toTraditional(String str) {
        try {
            str = JChineseConvertor.getInstance().s2t(str);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return str;
    }


    /**
     * Items whose index is "#" sort after all others, and the rest compare by firstSpelling
     * ignoring case. When both are "#", the result is 0.
     */
    public static int compareMentionUsers(MentionUserItem user1, MentionUserItem user2) {
        // Both users' index must be non-null, and firstSpelling too when neither index is "#".
        if (user1.index.equals("#")) {
            return user2.index.equals("#") ? 0 : 1;
        } else if (user2.index.equals("#")) {
            return -1;
        } else {
            return user1.firstSpelling.toUpperCase().compareTo(user2.firstSpelling.toUpperCase());
        }
    }

    /**
     * Chars above 128 are looked up in pinyin4j and add the first letter of their first reading;
     * chars up to 128 are copied; finally every char outside [A-Za-z0-9_] is removed. Example: "张
     * san" builds "z san", and removing the space gives "zsan". A char above 128 with no reading
     * (null array) adds nothing.
     */
    public static String toPinyinInitials(String pinyin) {
        // Returns "" whenever StringUtils2.isNotEmpty rejects the input.
        if (!StringUtils2.isNotEmpty(pinyin)) {
            return "";
        }
        StringBuffer sb = new StringBuffer();
        char[] nameChar = pinyin.toCharArray();
        HanyuPinyinOutputFormat defaultFormat = new HanyuPinyinOutputFormat();
        defaultFormat.setCaseType(HanyuPinyinCaseType.LOWERCASE);
        defaultFormat.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
        for (int i = 0; i < nameChar.length; i++) {
            if (nameChar[i] > 128) {
                try {
                    String[] pinyins = PinyinHelper.toHanyuPinyinStringArray(nameChar[i], defaultFormat);
                    if (pinyins != null) {
                        // For a character with several readings only the first reading is used,
                        // and only its first letter.
                        sb.append(pinyins[0].charAt(0));
                    }
                } catch (BadHanyuPinyinOutputFormatCombination e) {
                    e.printStackTrace();
                }
            } else {
                sb.append(nameChar[i]);
            }
        }
        return sb.toString().replaceAll("\\W", "").trim();
    }

    /**
     * Each char in the CJK range U+4E00–U+9FA5 becomes its first toneless lowercase reading, with
     * 'v' standing for ü (WITH_V); all other chars are appended unchanged and readings are joined
     * without separators, so "中a" gives "zhonga". The input is trimmed first; null or empty gives
     * "".
     */
    public static String toPinyin(String src) {
        HanyuPinyinOutputFormat format = new HanyuPinyinOutputFormat();
        format.setCaseType(HanyuPinyinCaseType.LOWERCASE);
        format.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
        format.setVCharType(HanyuPinyinVCharType.WITH_V);
        StringBuilder sb = new StringBuilder("");
        if (!StringUtils2.isNotEmpty(src)) {
            return sb.toString();
        }
        char[] srcChar = src.trim().toCharArray();
        String[] pinyin = null;
        try {
            for (char c : srcChar) {

                if (Character.toString(c).matches("[\\u4E00-\\u9FA5]+")) {
                    pinyin = PinyinHelper.toHanyuPinyinStringArray(c, format);
                    sb.append(pinyin != null ? pinyin[0] : Character.toString(c));
                } else {
                    sb.append(Character.toString(c));
                }
            }
        } catch (BadHanyuPinyinOutputFormatCombination e) {
            // On a format error the loop stops and the partial result built so far is returned.
            e.printStackTrace();
        }
        return sb.toString();

    }


}
