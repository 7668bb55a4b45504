/*
 * TextView that, when its text runs past the max line count, shortens the last allowed line to
 * leave room for a label and then draws that label in its own color at the right edge of that
 * line. setText records the caller's text as originalText except while settingEllipsis is set.
 * onMeasure restores that text, decides whether to shorten, and on shortening sets the cut text
 * and measures again with settingEllipsis raised so the nested pass keeps it. onDraw paints the
 * label only while ellipsized is true.
 */
package com.netease.meixue.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.AppCompatTextView;
import android.text.Layout;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * TextView with custom ellipsis
 *
 */
public class CustomEllipsisTextView extends AppCompatTextView {

    private String ellipsisLabel;
    /**
     * Full text last set from outside; onMeasure puts it back before each measure so a new width
     * is cut from the full text, not from an earlier cut.
     */
    private CharSequence originalText;
    private int ellipsisLabelColor = 0;

    /**
     * True only while onMeasure sets the shortened text and re-measures; it keeps setText from
     * overwriting originalText and blocks a second shortening pass.
     */
    private boolean settingEllipsis;
    /**
     * Whether the label should be drawn; written by onMeasure and read by onDraw and isEllipsized.
     */
    private boolean ellipsized;

    public CustomEllipsisTextView(Context context) {
        super(context);
    }

    public CustomEllipsisTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomEllipsisTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void setText(CharSequence text, TextView.BufferType type) {
        super.setText(text, type);
        if (!settingEllipsis) {
            originalText = text;
        }
    }

    public void setEllipsisLabel(int ellipsisLabelRes) {
        ellipsisLabel = getContext().getString(ellipsisLabelRes);
    }

    public void setEllipsisLabel(String ellipsisLabel) {
        this.ellipsisLabel = ellipsisLabel;
    }

    /**
     * set the color of the ellipsis label
     * @param color
     */
    public void setEllipsisLabelColor(int color) {
        ellipsisLabelColor = color;
    }

    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (!settingEllipsis) {
            ellipsized = false;
            // setText is skipped when the text already matches, which avoids an extra relayout.
            if (!getText().equals(originalText)) {
                setText(originalText);
            }
        }

        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // A zero width leaves no room to fit the label, so no decision is made.
        if (getMeasuredWidth() == 0) {
            return;
        }

        CharSequence text = getText();
        int maxLines = android.support.v4.widget.TextViewCompat.getMaxLines(this);
        Layout layout = getLayout();
        TextPaint paint = getPaint();

        // Without a label there is nothing to draw, and without a layout the line offsets are
        // unknown.
        if (ellipsisLabel == null || layout == null) {
            return;
        }

        try {
            int ellipsisLabelWidth = getTextRect(paint, ellipsisLabel).width();
            String ellipsisTailText = null;

            // Fewer laid-out lines than maxLines means the whole text fits.
            if(layout.getLineCount() < maxLines) {
                ellipsized = false;
                return;
            }
            // Exactly maxLines with the whole text on them also fits, so the state is kept.
            if(layout.getLineCount() == maxLines
                    && layout.getLineEnd(maxLines - 1) == text.length()
                    && layout.getEllipsisCount(maxLines - 1) == 0) {
                return;
            }

            // Offsets of the last allowed line; the text between them is the tail that may be
            // shortened.
            int tailStart = layout.getLineStart(maxLines - 1);
            int tailEnd = layout.getLineEnd(maxLines - 1);
            if(tailStart < tailEnd) {
                ellipsisTailText = text.subSequence(tailStart, tailEnd).toString();
            }
            // Room for the tail is the measured width minus the label width and a 10 px gap; for
            // example, width 1000 and label 80 leave 910 px.
            int availableWidth = getMeasuredWidth() - ellipsisLabelWidth - 10;
            // Shortens only when the tail's glyph bounds are wider than that room.
            if(ellipsisTailText != null
                    && availableWidth < getTextRect(paint, ellipsisTailText).width()) {
                ellipsized = true;

                if(!settingEllipsis) {
                    settingEllipsis = true;
                    // TextUtils.ellipsize cuts the tail at its end to fit availableWidth and
                    // appends an ellipsis character.
                    CharSequence tailEllipsisText = TextUtils.ellipsize(ellipsisTailText
                            , paint, availableWidth, TextUtils.TruncateAt.END);
                    // make custom ellipsis
                    setText(TextUtils.concat(text.subSequence(0, tailStart), tailEllipsisText));
                    // Re-measures with the shortened text; because settingEllipsis is true, the
                    // nested onMeasure keeps this text and does not shorten again.
                    measure(widthMeasureSpec, heightMeasureSpec);
                    settingEllipsis = false;
                }
            } else if (layout.getLineCount() > maxLines) {
                ellipsized = true;
            }
        } catch (Exception ignored) {
            ellipsized =false;
        }
    }

    /**
     * Pixel bounds of text drawn with paint; callers use width() as the string's width.
     */
    private Rect getTextRect(Paint paint, String text) {
        Rect r = new Rect();
        paint.getTextBounds(text,0, text.length(), r);
        return r;
    }

    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        Layout layout = getLayout();
        int maxLines = android.support.v4.widget.TextViewCompat.getMaxLines(this);
        // The label is drawn only when at least maxLines lines exist, so line maxLines - 1 is
        // valid.
        if(ellipsized && layout != null && layout.getLineCount() >= maxLines) {
            TextPaint paint = getPaint();
            int oldColor = paint.getColor();
            // line ellipsis will happen when line count > maxLine
            paint.setColor(ellipsisLabelColor);
            Rect ellipsisLabelRect = getTextRect(paint, ellipsisLabel);
            float ellipsisLabelStartY = layout.getLineBaseline(maxLines - 1);
            // Right-aligns the label 2 px inside the end padding, on the baseline of the last
            // allowed line.
            float ellipsisLabelStartX = getWidth() - android.support.v4.view.ViewCompat.getPaddingEnd(this) - ellipsisLabelRect.width() - 2;
            canvas.drawText(ellipsisLabel, ellipsisLabelStartX
                    , ellipsisLabelStartY, paint);
            // The paint is shared with the text drawing, so its color is restored after the label.
            paint.setColor(oldColor);
        }
    }

    public boolean isEllipsized() {
        return ellipsized;
    }
}
