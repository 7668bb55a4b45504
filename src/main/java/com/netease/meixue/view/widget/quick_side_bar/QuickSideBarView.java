/*
 * Splits its height into equal bands, one per letter, draws each letter centred in its band and
 * highlights the band in choose. A touch maps its y to a band, reports it only when the band
 * changes, and clears the highlight when the finger lifts or the gesture is cancelled.
 */
package com.netease.meixue.view.widget.quick_side_bar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.netease.meixue.R;
import com.netease.meixue.view.widget.quick_side_bar.listener.QuickSideBarTouchListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * A vertical index of letters along the side of a list. Touching or sliding over it reports the
 * letter under the finger to the {@link QuickSideBarTouchListener}.
 */
public class QuickSideBarView extends View {

    private static final String[] DEFAULT_LETTERS = {"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K",
            "L", "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "#"};

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private List<String> letters = new ArrayList<>(Arrays.asList(DEFAULT_LETTERS));
    /**
     * Index of the highlighted band, -1 when none.
     */
    private int choose = -1;
    private QuickSideBarTouchListener listener;

    public QuickSideBarView(Context context) {
        this(context, null);
    }

    public QuickSideBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(12 * getResources().getDisplayMetrics().scaledDensity);
    }

    public void setLetters(List<String> letters) {
        // The list is kept by reference; null becomes empty, which draws nothing and ignores
        // touches.
        this.letters = letters == null ? new ArrayList<String>() : letters;
        choose = -1;
        invalidate();
    }

    public List<String> getLetters() {
        return letters;
    }

    public void setOnQuickSideBarTouchListener(QuickSideBarTouchListener listener) {
        this.listener = listener;
    }

    private float itemHeight() {
        // Empty letters give 0, avoiding a divide by zero.
        return letters.isEmpty() ? 0 : (float) getHeight() / letters.size();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float itemHeight = itemHeight();
        for (int i = 0; i < letters.size(); i++) {
            paint.setColor(ContextCompat.getColor(getContext(),
                    i == choose ? R.color.activities_on : R.color.activities_text));
            // Baseline that centres the glyphs in the band: ascent is negative, so subtracting
            // half of ascent plus descent moves the text down by half its height. Example: height
            // 540 and 27 letters give 20 px bands, so index 3 centres at 70.
            float y = itemHeight * i + itemHeight / 2 - (paint.descent() + paint.ascent()) / 2;
            canvas.drawText(letters.get(i), getWidth() / 2f, y, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (letters.isEmpty()) {
            return false;
        }
        float itemHeight = itemHeight();
        // Clamped so a finger slid above or below the bar picks the first or last letter. Example:
        // y 75 with 20 px bands gives index 3.
        int index = Math.max(0, Math.min(letters.size() - 1, (int) (event.getY() / itemHeight)));
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                // Touching(true) is sent before the first letter change of the gesture.
                if (event.getAction() == MotionEvent.ACTION_DOWN && listener != null) {
                    listener.onLetterTouching(true);
                }
                if (index != choose) {
                    choose = index;
                    if (listener != null) {
                        // The last argument is the band's centre y in this view's coordinates.
                        listener.onLetterChanged(letters.get(index), index, itemHeight * index + itemHeight / 2);
                    }
                    invalidate();
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Resetting choose makes the next touch report its letter even in the same band.
                choose = -1;
                if (listener != null) {
                    listener.onLetterTouching(false);
                }
                invalidate();
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }
}
