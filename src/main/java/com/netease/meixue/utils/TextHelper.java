/*
 * Turns a TextView's links clickable and rewrites @mentions in text as coloured, clickable spans.
 * Clicking a mention sends an "OnAt" tracking event and opens that user's home page by name.
 * highlightMentions only returns the spanned text; enableLinks must also be applied to the
 * TextView for the clicks to fire.
 */
package com.netease.meixue.utils;

import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import com.netease.meixue.AndroidApplication;
import com.netease.meixue.tag.TrackBuilder;
import com.netease.meixue.view.NoUnderlineSpan;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class TextHelper {

    private static final Pattern mentionPattern = Pattern.compile("@[-\\w\\u4e00-\\u9fa5]{2,30}(?!\\.[a-zA-Z]{2,4})(?=([^-\\w\\u4e00-\\u9fa5]+)|($))");

    public static void enableLinks(TextView tv, String linkColor) {
        tv.setLinkTextColor(Color.parseColor(linkColor));
        tv.setLinksClickable(true);
        // LinkMovementMethod is what delivers taps to the clickable spans; without it the spans do
        // not respond.
        tv.setMovementMethod(LinkMovementMethod.getInstance());
    }

    public static void enableDefaultLinks(TextView tv) {
        enableLinks(tv, "#556fbb");
    }

    public static CharSequence highlightMentions(final Object trackSource, CharSequence original, String linkColor) {
        if (TextUtils.isEmpty(original)) {
            return original;
        }

        Matcher matcher = mentionPattern.matcher(original);
        SpannableStringBuilder ssb = new SpannableStringBuilder(original);
        while (matcher.find()) {
            if (!TextUtils.isEmpty(matcher.group())) {
                if (matcher.group().length() > 1) {
                    // The leading "@" is stripped, so the tracking event and navigation get the
                    // bare name.
                    final String mention = matcher.group().substring(1);

                    // The colour string is parsed again for each match; an unparseable colour
                    // makes Color.parseColor throw.
                    ssb.setSpan(new ForegroundColorSpan(Color.parseColor(linkColor)), matcher.start(), matcher.end(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                    ssb.setSpan(new NoUnderlineSpan() {
                        @Override
                        public void onClick(View widget) {
                            // With a null trackSource the mention is still coloured, but tapping
                            // it does nothing.
                            if (trackSource != null) {
                                TrackBuilder.create().putParam("text", mention)
                                        .fromSource(trackSource).fromResource(trackSource).setEventName("OnAt").send();
                                AndroidApplication.me.getApplicationComponent().activityNavigator()
                                        .openUserHomeWithName(trackSource, mention);
                            }
                        }
                    }, matcher.start(), matcher.end(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                }
            }
        }

        return ssb;
    }

    public static CharSequence highlightMentionsDefault(Object trackSource, CharSequence original) {
        return highlightMentions(trackSource, original, "#fd2951");
    }
}
