/*
 * Turns rich HTML into an Android Spanned, and edits spans and trailing whitespace in styled text.
 * fromHtml first parses the markup with Jsoup and rewrites the inline style of every span element
 * into wrapper tags. These are b, i, u and font color, which Html.fromHtml already knows, plus
 * made-up font-size-N and background-color-RRGGBB tags for the rest. Html.fromHtml then renders
 * the result and hands the made-up tags to StyleTagHandler, which turns each open/close pair into
 * an AbsoluteSizeSpan or BackgroundColorSpan. The tag names written by the rewriting methods and
 * the prefixes parsed by the handler must stay in step.
 */
package com.netease.meixue.utils;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.text.Editable;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.BackgroundColorSpan;
import android.text.style.CharacterStyle;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.xml.sax.XMLReader;

public class HtmlUtils {

    private static final String TAG = HtmlUtils.class.getSimpleName();

    /**
     * Finds rgb(r, g, b) after a color property with any spacing and captures the three decimal
     * channels; because callers use find(), it also matches inside background-color declarations.
     */
    private static final Pattern COLOR_PATTERN = Pattern.compile("color\\s*:\\s*rgb\\s*\\(\\s*(\\d+)\\s*,\\s*(\\d+)\\s*,\\s*(\\d+)\\s*\\)");

    /**
     * Returns the replacement for a given span, or null to leave that span as it is.
     */
    public interface SpanMapper<A extends CharacterStyle, B extends CharacterStyle> {
        B map(A span);
    }

    public static <A extends CharacterStyle, B extends CharacterStyle> Spannable replaceSpans(
        Spanned text, Class<A> originSpanClass, SpanMapper<A, B> mapper) {
        // Works on a new SpannableString built from text and returns it, so the replacements
        // appear in the result.
        SpannableString result = new SpannableString(text);
        A[] spans = result.getSpans(0, result.length(), originSpanClass);
        for (A span : spans) {
            B newSpan = mapper.map(span);
            if (newSpan != null) {
                int start = result.getSpanStart(span);
                int end = result.getSpanEnd(span);
                int flags = result.getSpanFlags(span);
                result.removeSpan(span);
                // The replacement takes over the old span's start, end and flags.
                result.setSpan(newSpan, start, end, flags);
            }
        }
        return result;
    }

    public static CharSequence trimTrailingWhitespace(CharSequence source) {
        if (source == null) {
            return "";
        }
        // Inputs of length 0 or 1 come back unchanged, so a lone space is not trimmed.
        if (source.length() < 2) {
            return source;
        }
        int i = source.length();
        // Walks back from the end over whitespace: for "ab" followed by a space and a newline, i
        // stops at 2 and "ab" is returned, and an all-whitespace input of two or more chars gives
        // an empty sequence.
        while (i > 0 && Character.isWhitespace(source.charAt(i - 1))) {
            --i;
        }
        return source.subSequence(0, i);
    }

    /**
     * Visits the element, then all its descendants depth-first, rewriting the style of each span
     * element it meets.
     */
    private static void applyStyles(Element element) {
        if ("span".equals(element.nodeName())) {
            applySpanStyle(element);
        }
        for (Element child : element.children()) {
            applyStyles(child);
        }
    }

    private static void applySpanStyle(Element element) {
        String styles = element.attr("style");
        if (styles == null) {
            return;
        }
        // Splits the style attribute into declarations on semicolons, dropping the spaces around
        // them, and handles each one separately, so several declarations put several nested
        // wrappers around the same span.
        String[] styleArray = styles.split("\\s*;\\s*");
        for (String style : styleArray) {
            // The tests match substrings, so the first hit in this chain wins; background-color is
            // tested before color because it also contains "color" and would otherwise become a
            // text color.
            if (style.contains("bold")) {
                element.wrap("<b></b>");

            } else if (style.contains("italic")) {
                element.wrap("<i></i>");

            } else if (style.contains("underline")) {
                element.wrap("<u></u>");

            } else if (style.contains("font-size")) {
                applyFontSize(element, style);

            } else if (style.contains("background-color")) {
                String color = parseBackgroundColor(style);
                if (color != null) {
                    // Writes a tag such as background-color-ff0080, holding the hex digits without
                    // the leading #; the handler puts the # back before parsing.
                    element.wrap(String.format("<%1$s%2$s></%1$s%2$s>", "background-color-", color.substring(1)));
                }

            } else if (style.contains("color")) {
                Matcher matcher = COLOR_PATTERN.matcher(style);
                if (matcher.find()) {
                    applyColor(element, matcher);
                }
            }
        }
    }

    @SuppressLint("DefaultLocale")
    private static void applyFontSize(Element element, String styles) {
        // Takes the first number followed by px, so "font-size: 14px" becomes a font-size-14
        // wrapper; sizes in other units leave the span unwrapped.
        Matcher matcher = Pattern.compile("(\\d+)px").matcher(styles);
        if (matcher.find()) {
            String fontSize = matcher.group(1);
            element.wrap(String.format("<%1$s%2$d></%1$s%2$d>", "font-size-", Integer.parseInt(fontSize)));
        }
    }

    private static String parseBackgroundColor(String styles) {
        Matcher matcher = COLOR_PATTERN.matcher(styles);
        if (matcher.find()) {
            return toHexColor(matcher);
        }
        return null;
    }

    private static String toHexColor(Matcher matcher) {
        // Packs the channels with alpha 0 so the int has at most six hex digits, which %06x pads
        // to six: rgb(255, 0, 128) becomes #ff0080.
        return String.format("#%06x", Color.argb(0, Integer.valueOf(matcher.group(1)), Integer.valueOf(matcher.group(2)), Integer.valueOf(matcher.group(3))));
    }

    private static void applyColor(Element element, Matcher matcher) {
        String color = toHexColor(matcher);
        if (color == null) {
            return;
        }
        // Html.fromHtml handles font color itself, so text color needs no custom tag.
        element.wrap("<font color=\"" + color + "\"></font>");
    }

    private static String normalizeHtml(String html) {
        if (html == null) {
            return "";
        }
        // Jsoup.parse puts html, head and body around a fragment, and toString returns the whole
        // rewritten document.
        Document document = Jsoup.parse(html);
        applyStyles(document);
        return document.toString();
    }

    /**
     * HTML tag handler for the font size and background color tags
     * produced by {@link #normalizeHtml(String)}.
     */
    static class StyleTagHandler implements Html.TagHandler {

        @Override
        public void handleTag(boolean opening, String tag, Editable output, XMLReader xmlReader) {

            // Html.fromHtml calls this for each tag it does not handle, once on opening and once
            // on closing; tags without these prefixes are ignored.
            if (tag.startsWith("font-size-")) {
                applyFontSize(opening, tag, output);

            } else if (tag.startsWith("background-color-")) {
                applyBackgroundColor(opening, tag, output);
            }
        }

        private void applyFontSize(boolean opening, String tag, Editable output) {

            int len = output.length();

            try {
                // The size is the number after the prefix; a suffix that is not a number ends in
                // the catch and adds nothing.
                int fontSize = Integer.parseInt(tag.substring("font-size-".length()));

                if (opening) {
                    // Opening drops a zero-length SPAN_MARK_MARK marker at the current end of the
                    // text to remember where the styled run starts.
                    output.setSpan(new AbsoluteSizeSpan(fontSize, true), len, len, Spannable.SPAN_MARK_MARK);
                } else {
                    Object obj = findLastSpan(output, AbsoluteSizeSpan.class);
                    int where = output.getSpanStart(obj);

                    output.removeSpan(obj);

                    if (where != len) {
                        // Closing swaps the marker for a real span over the text added since: a
                        // marker at 2 with length now 4 gives an AbsoluteSizeSpan over 2 to 4 in
                        // dip units, and an empty run gets no span.
                        output.setSpan(new AbsoluteSizeSpan(fontSize, true), where, len, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                }

            } catch (NumberFormatException e) {
                return;
            }
        }

        private void applyBackgroundColor(boolean opening, String tag, Editable output) {
            int len = output.length();

            try {
                // Restores the # that applySpanStyle left out, so parseColor gets #RRGGBB.
                String hexColor = '#' + tag.substring("background-color-".length());
                int color = Color.parseColor(hexColor);

                if (opening) {
                    output.setSpan(new BackgroundColorSpan(color), len, len, Spannable.SPAN_MARK_MARK);
                } else {
                    Object obj = findLastSpan(output, BackgroundColorSpan.class);
                    int where = output.getSpanStart(obj);

                    output.removeSpan(obj);

                    if (where != len) {
                        // Same marker scheme as font size: the background covers only the text
                        // between the opening and closing tags.
                        output.setSpan(new BackgroundColorSpan(color), where, len, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                }

            } catch (NumberFormatException e) {
            }
        }
    }

    // Returns the last span of the given kind that is still an open mark.
    private static Object findLastSpan(Editable text, Class kind) {
        int len = text.length();

        Object[] objs = text.getSpans(0, len, kind);
        Object obj = null;

        int count = objs.length;

        if (count == 0) {
            return null;
        }

        // Scans from the end of the getSpans result and takes the first span whose flags are
        // exactly SPAN_MARK_MARK, which skips runs already closed as SPAN_EXCLUSIVE_EXCLUSIVE;
        // null when no marker is open.
        for (int i = count; i > 0; i--) {
            if (text.getSpanFlags(objs[i - 1]) == Spannable.SPAN_MARK_MARK) {
                obj = objs[i - 1];
                break;
            }
        }

        return obj;
    }

    /**
     * A null html becomes an empty string in normalizeHtml, so Html.fromHtml never receives null.
     */
    public static Spanned fromHtml(String html) {
        String normalized = normalizeHtml(html);
        return Html.fromHtml(normalized, null, new StyleTagHandler());
    }
}
