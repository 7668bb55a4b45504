/*
 * Stand-in for the material range bar fork the app uses (com.appyvet.materialrangebar, not
 * served by any registry; the fork adds float pin values, pins inflated from layouts with a
 * PinViewListener, and the dragging flag in the change listener).
 */
package com.appyvet.materialrangebar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * A horizontal bar of ticks from tickStart to tickEnd with two pins. Dragging a pin moves it to
 * the nearest tick; the change listener hears every move.
 */
public class RangeBar extends FrameLayout {

    public interface OnRangeBarChangeListener {
        void onRangeChangeListener(RangeBar rangeBar, boolean isDragging, int leftPinIndex, int rightPinIndex,
                float leftPinValue, float rightPinValue);
    }

    public interface PinTextFormatter {
        String getText(String value);
    }

    private final Paint barPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint rangePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint thumbPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float density;

    private float tickStart = 0;
    private float tickEnd = 5;
    private float tickInterval = 1;
    private int leftIndex = 0;
    private int rightIndex = 5;

    private OnRangeBarChangeListener changeListener;
    private PinTextFormatter pinTextFormatter;
    private View leftPinView;
    private View rightPinView;
    private PinViewListener leftPinListener;
    private PinViewListener rightPinListener;
    private int leftPinOffset;
    private int rightPinOffset;
    private int draggingPin; // 0 none, 1 left, 2 right

    public RangeBar(Context context) {
        this(context, null);
    }

    public RangeBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RangeBar(Context context, AttributeSet attrs, int defStyleAttr) {
        // This stub reads none of the XML attributes passed in `attrs`: ticks, colours and sizes
        // always start from the fixed values set here. The library's RangeBar reads its styled
        // attributes from the layout.
        super(context, attrs, defStyleAttr);
        setWillNotDraw(false);
        density = context.getResources().getDisplayMetrics().density;
        barPaint.setColor(Color.LTGRAY);
        barPaint.setStrokeWidth(2 * density);
        rangePaint.setColor(Color.rgb(0xff, 0x4f, 0x6e));
        rangePaint.setStrokeWidth(2 * density);
        thumbPaint.setColor(Color.rgb(0xff, 0x4f, 0x6e));
        setMinimumHeight((int) (48 * density));
    }

    public void setOnRangeBarChangeListener(OnRangeBarChangeListener listener) {
        this.changeListener = listener;
    }

    public void setPinTextFormatter(PinTextFormatter formatter) {
        this.pinTextFormatter = formatter;
    }

    /** Fork: ticks from start to end, interval apart; the pins go to both ends. */
    public void setTickRange(float start, float end, float interval) {
        if (interval <= 0 || end <= start) {
            throw new IllegalArgumentException("tick range " + start + ".." + end + " by " + interval);
        }
        tickStart = start;
        tickEnd = end;
        tickInterval = interval;
        leftIndex = 0;
        rightIndex = getTickCount() - 1;
        onPinsChanged(false);
    }

    /**
     * Fork: the two pins are views inflated from these layouts, offset by the given dp from the
     * thumb's centre, each reporting to its listener.
     */
    public void setPinViews(int leftLayout, int leftOffsetDp, PinViewListener leftListener,
            int rightLayout, int rightOffsetDp, PinViewListener rightListener) {
        if (leftPinView != null) {
            removeView(leftPinView);
        }
        if (rightPinView != null) {
            removeView(rightPinView);
        }
        LayoutInflater inflater = LayoutInflater.from(getContext());
        leftPinView = inflater.inflate(leftLayout, this, false);
        rightPinView = inflater.inflate(rightLayout, this, false);
        leftPinOffset = (int) (leftOffsetDp * density);
        rightPinOffset = (int) (rightOffsetDp * density);
        leftPinListener = leftListener;
        rightPinListener = rightListener;
        addView(leftPinView);
        addView(rightPinView);
        onPinsChanged(false);
    }

    public int getTickCount() {
        return Math.round((tickEnd - tickStart) / tickInterval) + 1;
    }

    public float getLeftPinValue() {
        return valueAt(leftIndex);
    }

    public float getRightPinValue() {
        return valueAt(rightIndex);
    }

    /**
     * Values outside the tick range are clamped to the nearest end, and pins given in reverse
     * order are swapped. The library's RangeBar throws IllegalArgumentException for an
     * out-of-range pin value.
     */
    public void setRangePinsByValue(float leftValue, float rightValue) {
        int left = indexOf(leftValue);
        int right = indexOf(rightValue);
        if (left > right) {
            int swap = left;
            left = right;
            right = swap;
        }
        leftIndex = left;
        rightIndex = right;
        onPinsChanged(false);
    }

    private float valueAt(int index) {
        return tickStart + index * tickInterval;
    }

    private int indexOf(float value) {
        int index = Math.round((value - tickStart) / tickInterval);
        return Math.max(0, Math.min(getTickCount() - 1, index));
    }

    private float barLeft() {
        return getPaddingLeft() + 16 * density;
    }

    private float barRight() {
        return getWidth() - getPaddingRight() - 16 * density;
    }

    private float xOf(int index) {
        int last = getTickCount() - 1;
        return last == 0 ? barLeft() : barLeft() + (barRight() - barLeft()) * index / last;
    }

    private int indexAtX(float x) {
        float width = barRight() - barLeft();
        if (width <= 0) {
            return 0;
        }
        return Math.max(0, Math.min(getTickCount() - 1, Math.round((x - barLeft()) / width * (getTickCount() - 1))));
    }

    private String pinText(float value) {
        String text = String.valueOf(value);
        return pinTextFormatter == null ? text : pinTextFormatter.getText(text);
    }

    private void onPinsChanged(boolean dragging) {
        updatePin(leftPinView, leftPinListener, leftIndex, leftPinOffset);
        updatePin(rightPinView, rightPinListener, rightIndex, rightPinOffset);
        invalidate();
        if (changeListener != null) {
            changeListener.onRangeChangeListener(this, dragging, leftIndex, rightIndex, getLeftPinValue(), getRightPinValue());
        }
    }

    private void updatePin(View pin, PinViewListener listener, int index, int offset) {
        if (pin == null) {
            return;
        }
        float x = xOf(index);
        pin.setTranslationX(x - pin.getWidth() / 2f + offset);
        String text = listener != null ? listener.getPinText(valueAt(index), pin) : pinText(valueAt(index));
        if (pin instanceof TextView && text != null) {
            ((TextView) pin).setText(text);
        }
        if (listener != null) {
            listener.onPinMoved(x, pin);
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (changed) {
            updatePin(leftPinView, leftPinListener, leftIndex, leftPinOffset);
            updatePin(rightPinView, rightPinListener, rightIndex, rightPinOffset);
        }
    }

    /**
     * This stub draws only the bar line, the selected span and two plain circles. It draws no tick
     * marks and no pin bubbles, both of which the library's RangeBar draws.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float y = getHeight() / 2f;
        canvas.drawLine(barLeft(), y, barRight(), y, barPaint);
        canvas.drawLine(xOf(leftIndex), y, xOf(rightIndex), y, rangePaint);
        float radius = 6 * density;
        canvas.drawCircle(xOf(leftIndex), y, radius, thumbPaint);
        canvas.drawCircle(xOf(rightIndex), y, radius, thumbPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        float x = event.getX();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                draggingPin = Math.abs(x - xOf(leftIndex)) <= Math.abs(x - xOf(rightIndex)) ? 1 : 2;
                notifyPressed(true);
                getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                moveDraggedPin(indexAtX(x), true);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                moveDraggedPin(indexAtX(x), false);
                notifyPressed(false);
                draggingPin = 0;
                getParent().requestDisallowInterceptTouchEvent(false);
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    private void notifyPressed(boolean pressed) {
        if (draggingPin == 1 && leftPinListener != null && leftPinView != null) {
            leftPinListener.onPinPressed(pressed, leftPinView);
        } else if (draggingPin == 2 && rightPinListener != null && rightPinView != null) {
            rightPinListener.onPinPressed(pressed, rightPinView);
        }
    }

    private void moveDraggedPin(int index, boolean dragging) {
        if (draggingPin == 1 && index <= rightIndex && index != leftIndex) {
            leftIndex = index;
            onPinsChanged(dragging);
        } else if (draggingPin == 2 && index >= leftIndex && index != rightIndex) {
            rightIndex = index;
            onPinsChanged(dragging);
        }
    }
}
