/*
 * Finds URL-like substrings in a TextView's text, wraps each in a clickable span, and installs a
 * movement method that records whether a touch ended on such a span. The TextView's click listener
 * reads that recorded state and calls either onUrlClicked with the touched URL or onTextClicked.
 * This relies on the touch handler running for the same ACTION_UP before the click listener fires.
 */
package com.netease.meixue.utils;

import android.annotation.SuppressLint;
import android.text.Layout;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class LinkUtils {
    /**
     * Matches http, https, ftp, ftps or nemeixue schemes, then slash-separated segments of word
     * characters and hyphens, then an optional query part.
     */
    private static String urlRegex = "((ht|f)tps?|nemeixue):\\/\\/([\\w\\-]+(\\.[\\w\\-]+)*\\/)*[\\w\\-]+(\\.[\\w\\-]+)*\\/?(\\?([\\w\\-\\.,@?^=%&:\\/~\\+#]*)+)?";
    public static final Pattern URL_PATTERN = Pattern.compile(urlRegex);

    /**
    * Need to set LinkMovementMethod
    */
    @SuppressLint("ParcelCreator")
    private static class SensibleUrlSpan extends URLSpan {
        private Pattern pattern;

        public SensibleUrlSpan(String url, Pattern pattern) {
            super(url);
            this.pattern = pattern;
        }

        /**
         * The view argument is unused; the check requires the whole stored URL to match the stored
         * pattern, not just part of it.
         */
        public boolean matchesPattern(View view) {
            Matcher matcher = pattern.matcher(getURL());
            return matcher.matches();
        }
    }

    /**
     * One instance is created per linkified TextView; its two fields carry the result of the last
     * ACTION_UP to the click listener.
     */
    static class LinkTouchMethod extends LinkMovementMethod {

        private boolean pressed;
        private String pressedUrl;

        @Override
        public boolean onTouchEvent(TextView widget, Spannable buffer, MotionEvent event) {
            int action = event.getAction();
            // Only ACTION_UP is inspected. The state is reset first, so a release outside any link
            // reports plain text.
            if (action == MotionEvent.ACTION_UP) {
                pressed = false;
                pressedUrl = null;

                int x = (int) event.getX();
                int y = (int) event.getY();

                // Converts the touch point to layout coordinates by removing padding and adding
                // scroll, then maps it to a line and a character offset.
                int cx = x - widget.getTotalPaddingLeft();
                int cy = y - widget.getTotalPaddingTop();

                cx += widget.getScrollX();
                cy += widget.getScrollY();

                Layout layout = widget.getLayout();
                int line = layout.getLineForVertical(cy);
                int off = layout.getOffsetForHorizontal(line, cx);

                // An empty range at the offset returns the spans covering that character; only the
                // first is checked.
                ClickableSpan[] links = buffer.getSpans(off, off, ClickableSpan.class);

                if (links.length != 0) {
                    if (links[0] instanceof SensibleUrlSpan) {
                        SensibleUrlSpan link = (SensibleUrlSpan) links[0];
                        pressed = link.matchesPattern(widget);
                        pressedUrl = link.getURL();
                        // For this span type the parent LinkMovementMethod is skipped on
                        // ACTION_UP, so the span's own onClick never opens the URL. The event
                        // counts as consumed only when the URL fully matches.
                        return pressed;
                    }
                }
            }

            // Other events, and releases that land off a link, go to LinkMovementMethod; its
            // result is discarded and false is returned.
            super.onTouchEvent(widget, buffer, event);
            return false;
        }

        public boolean isPressed() {
            return pressed;
        }

        public String getPressedUrl() {
            return pressedUrl;
        }
    }

    public interface OnLinkClickListener {
        void onUrlClicked(String url);

        void onTextClicked();
    }

    public static void linkify(TextView textView, OnLinkClickListener listener) {
        linkifyWithPattern(textView, listener, null);
    }

    /**
     * An empty patternStr falls back to URL_PATTERN; a non-empty one is compiled on each call.
     * Empty text leaves the view untouched, with no movement method and no click listener.
     */
    public static void linkifyWithPattern(TextView textView, final OnLinkClickListener listener, String patternStr) {
        // Spans are built on a plain String copy, so any styling already on the text is dropped
        // when the text is set back.
        String currentText = textView.getText().toString();
        if (!TextUtils.isEmpty(currentText)) {
            Spannable spannable = new SpannableString(currentText);

            Pattern pattern;
            if (TextUtils.isEmpty(patternStr)) {
                pattern = URL_PATTERN;
            } else {
                pattern = Pattern.compile(patternStr);
            }
            Matcher matcher = pattern.matcher(currentText);

            while (matcher.find()) {
                spannable.setSpan(new SensibleUrlSpan(matcher.group(), pattern),
                        matcher.start(), matcher.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }

            final LinkTouchMethod touchMethod = new LinkTouchMethod();
            textView.setMovementMethod(touchMethod);

            // Without a listener, links are still spanned, but touches on them do nothing, because
            // LinkTouchMethod never passes their ACTION_UP to the span.
            if (listener != null) {
                textView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (touchMethod.isPressed()) {
                            listener.onUrlClicked(touchMethod.getPressedUrl());
                        } else {
                            listener.onTextClicked();
                        }
                    }
                });
            }

            textView.setText(spannable, TextView.BufferType.SPANNABLE);
        }
    }

}
