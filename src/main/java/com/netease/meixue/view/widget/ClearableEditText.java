/*
 * An EditText that shows a clear icon at its right end only while it has focus and holds text. A
 * tap that ends over the icon empties the field and removes any error. The view registers itself
 * with its own superclass as the touch, focus and text listener. Listeners passed in from outside
 * are kept in fields and called from its own handlers, so they still receive events.
 */
package com.netease.meixue.view.widget;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v4.graphics.drawable.DrawableCompat;
import android.support.v7.widget.AppCompatEditText;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.netease.meixue.R;

public class ClearableEditText extends AppCompatEditText implements TextWatcher, View.OnFocusChangeListener, View.OnTouchListener {

    /**
     * Tinted in init and never null afterwards. Its visible flag records whether the icon is
     * currently shown, and onTouch reads that flag to decide whether a tap hits the icon.
     */
    private Drawable clearIcon;

    public ClearableEditText(Context context) {
        super(context);
        init(context);
    }

    public ClearableEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ClearableEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private OnFocusChangeListener focusListener;
    private OnTouchListener touchListener;

    /**
     * The caller's listener is only stored, because the superclass slot stays occupied by this
     * view. onFocusChange calls the stored listener after it updates the icon.
     */
    @Override
    public void setOnFocusChangeListener(OnFocusChangeListener l) {
        focusListener = l;
    }

    /**
     * Stored the same way. onTouch forwards to it only for touches outside the icon strip, so the
     * caller never sees taps on the clear icon.
     */
    @Override
    public void setOnTouchListener(OnTouchListener l) {
        touchListener = l;
    }

    private void init(Context context) {
        Drawable x = DrawableCompat.wrap(ContextCompat.getDrawable(context, R.drawable.phone_login_delete));
        // Tinted with the hint colour so the icon matches the placeholder text. The colour is read
        // once here, so a later hint colour change does not retint the icon.
        DrawableCompat.setTint(x, getCurrentHintTextColor());
        clearIcon = x;

        // Both sides use the intrinsic height, which gives a square icon. Bounds must be set here
        // because setCompoundDrawables, unlike the WithIntrinsicBounds variant, draws a drawable
        // at its existing bounds.
        clearIcon.setBounds(0, 0, clearIcon.getIntrinsicHeight(), clearIcon.getIntrinsicHeight());
        setSupportBackgroundTintList(getResources().getColorStateList(R.color.fontGrayColor));
        setSupportBackgroundTintMode(PorterDuff.Mode.SRC_IN);
        setClearIconVisible(false);
        // These call super because the overridden setters only store into fields. Going through
        // them would leave the view without its own handlers.
        super.setOnTouchListener(this);
        super.setOnFocusChangeListener(this);
        addTextChangedListener(this);
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {

        // The icon appears on focus only when there is text to clear, and it is always hidden when
        // focus leaves.
        if (hasFocus) {

            setClearIconVisible(getText().length() > 0);
        } else {
            setClearIconVisible(false);
        }


        if (focusListener != null) {
            focusListener.onFocusChange(v, hasFocus);
        }
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        int x = (int) event.getX();

        boolean consumed = false;
        // The hit area is the strip at the right edge, just inside the right padding, with the
        // icon's width. For example, with width 600, right padding 20 and icon width 48, any x
        // above 532 hits. Every action in that strip is consumed, so the DOWN does not move the
        // cursor, while the text is cleared only on UP.
        if (clearIcon.isVisible() && x > getWidth() - getPaddingRight() - clearIcon.getIntrinsicWidth()) {

            if (event.getAction() == MotionEvent.ACTION_UP) {
                setError(null);
                // Emptying the text fires onTextChanged, which hides the icon while the field is
                // focused.
                setText("");
            }
            consumed = true;
        } else if (touchListener != null) {
            consumed = touchListener.onTouch(v, event);
        }

        return consumed;
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {

        // The visibility changes only while the field is focused, so text set from code on an
        // unfocused field does not bring the icon up.
        if (isFocused()) {
            setClearIconVisible(s.length() > 0);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    /**
     * Only the right-hand slot (index 2) is replaced; the left, top and bottom drawables are
     * passed back unchanged. The second argument of setVisible is false, so changing the flag does
     * not restart any animation.
     */
    private void setClearIconVisible(boolean visible) {
        clearIcon.setVisible(visible, false);

        Drawable[] compoundDrawables = getCompoundDrawables();
        setCompoundDrawables(
                compoundDrawables[0],
                compoundDrawables[1],
                visible ? clearIcon : null,
                compoundDrawables[3]
        );
    }
}
