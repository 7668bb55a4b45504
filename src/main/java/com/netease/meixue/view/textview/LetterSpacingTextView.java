/*
 * Shows text with widened gaps by rebuilding it. Each character is lowercased, a no-break space
 * goes between neighbours, and those spaces are given a horizontal scale span. setText and
 * setLetterSpacing both rebuild the display through applySpacing, while getText returns the
 * unspaced text kept in a field.
 */
package com.netease.meixue.view.textview;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ScaleXSpan;
import android.util.AttributeSet;
import android.widget.TextView;

import com.netease.meixue.AppAttrs;

public class LetterSpacingTextView extends TextView {
    /**
     * Spacing factor; each separator is scaled horizontally by (letterSpacing + 1) / 10.
     */
    private float letterSpacing = 0.0f;
    private CharSequence text;

    public LetterSpacingTextView(Context context) {
        super(context);
    }

    public LetterSpacingTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LetterSpacingTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        TypedArray typedArray = context.obtainStyledAttributes(attrs, AppAttrs.StyleableAttrs.LetterSpacing);
        // Reads index 0 of the LetterSpacing styleable and falls back to 0 when the attribute is
        // absent.
        letterSpacing = typedArray.getFloat(0, 0.0f);
        typedArray.recycle();

        // The text field has no initializer, so the plain text set during the super constructor
        // is kept; the base view is read only if none was set.
        if (text == null) text = super.getText();
        // Rebuilds with the attribute value, because any text set during the super constructor was
        // spaced while letterSpacing was still 0.
        applySpacing();

        invalidate();
    }

    @Override
    public float getLetterSpacing() {
        return letterSpacing;
    }

    @Override
    public void setLetterSpacing(float letterSpacing) {
        this.letterSpacing = letterSpacing;
        applySpacing();
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        // The buffer type argument is ignored: the raw text is stored and always displayed as a
        // spannable.
        this.text = text;
        applySpacing();
    }

    @Override
    public CharSequence getText() {
        // Returns the stored raw text, so callers never see the inserted spaces or the
        // lowercasing.
        return text;
    }

    // Puts a no-break space between the characters and scales those spaces to emulate letter spacing
    private void applySpacing() {
        // There is nothing to rebuild until text has been set.
        if (this == null || this.text == null) return;

        StringBuilder builder = new StringBuilder();
        for (int i=0; i<text.length(); i++) {
            builder.append(("" + text.charAt(i)).toLowerCase());
            if (i+1 < text.length()) {
                builder.append("\u00A0");
            }
        }

        SpannableString finalText = new SpannableString(builder.toString());
        if (builder.toString().length() > 1) {
            // Separators sit at every odd index. "Ab" becomes a, space, b with index 1 scaled; a
            // spacing of 0 gives a scale of 0.1, and a spacing of 1 gives 0.2.
            for (int i=1; i<builder.toString().length(); i+=2) {
                finalText.setSpan(new ScaleXSpan((letterSpacing+1)/10),
                        i, i+1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        super.setText(finalText, BufferType.SPANNABLE);
    }

}
