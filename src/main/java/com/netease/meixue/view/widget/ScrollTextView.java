/*
 * Text switcher that cycles through a list of strings. Each new line slides up from below while
 * the old one slides up and fades out, and an optional icon is drawn on the left. Styled
 * attributes are read once in the constructor. They set the icon, its tint, the interval and
 * animation duration, and configure the factory that builds the child TextViews. A posted Runnable
 * advances to the next string every interval milliseconds, but only while the window is visible
 * and enabled is true. updateScheduling is where the task is posted or removed, and it keeps
 * running in step.
 */
package com.netease.meixue.view.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.support.v4.graphics.drawable.DrawableCompat;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.LinearInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.TextSwitcher;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import com.netease.meixue.AppAttrs;

import java.util.ArrayList;
import java.util.List;

public class ScrollTextView extends TextSwitcher {
    private Drawable icon;
    /**
     * These initializers run before animDuration's own initializer, so createAnimation sees 0 for
     * the duration. The constructor applies the real duration later.
     */
    private Animation inAnimation = createAnimation(1.2f, 0.0f, true);
    private Animation outAnimation = createAnimation(0.0f, -1.2f, false);

    private List<String> texts = new ArrayList<>();
    /**
     * Position in texts of the string now shown. showItem wraps it with a modulo.
     */
    private int index = 0;// text index

    /**
     * Milliseconds between switches, 3000 unless attribute index 7 overrides it.
     */
    private int interval = 3000;
    private int animDuration = 600;
    /**
     * Used only to tint the icon. The text views take their color from the factory.
     */
    private int textColor = 0xFF999999;
    private int iconMargin = 0;
    /**
     * Left padding before room for the icon was added. The icon is drawn starting from this x.
     */
    private int basePaddingLeft = 0;
    private boolean visibleInWindow = false;
    private boolean enabled = false;
    /**
     * True while scrollTask is posted. visibleInWindow and enabled are the inputs that decide it.
     */
    private boolean running = false;

    private final TextViewFactory viewFactory = new TextViewFactory();
    /**
     * The task re-posts itself after each switch, so a single post keeps the cycle going. The
     * running check ends the chain if it fires after scheduling has been turned off.
     */
    private final Runnable scrollTask = new Runnable() {
        @Override
        public void run() {
            if (!running) {
                return;
            }
            showItem(index + 1);
            postDelayed(scrollTask, interval);
        }
    };

    public ScrollTextView(Context context) {
        this(context, null);
    }

    public ScrollTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        readAttributes(context, attrs);
        // ViewSwitcher.setFactory creates the two child views at once, so readAttributes has to
        // run first for them to get the styled size, color and gravity.
        setFactory(viewFactory);
        inAnimation.setDuration(animDuration);
        outAnimation.setDuration(animDuration);
        setInAnimation(inAnimation);
        setOutAnimation(outAnimation);
    }

    private void readAttributes(Context context, AttributeSet attrs) {
        // Indexes are read as follows: 0 icon, 1 icon margin, 2 icon tint, 3 text size, 4 text
        // color, 5 max lines, 6 gravity, 7 interval and 8 animation duration.
        TypedArray array = context.obtainStyledAttributes(attrs, AppAttrs.StyleableAttrs.ScrollTextView);
        icon = array.getDrawable(0);
        iconMargin = (int) array.getDimension(1, 0.0f);

        // The icon is tinted only when attribute 2 is present, so by default it keeps its own
        // colors.
        boolean hasValue = array.hasValue(2);
        if (hasValue) {
            textColor = array.getColor(2, 0xFF999999);
        }
        this.interval = array.getInteger(7, 3000);
        this.animDuration = array.getInteger(8, 600);

        viewFactory.applyAttributes(array);
        array.recycle();

        if (icon != null) {
            basePaddingLeft = getPaddingLeft();
            // Pushes the text right past the icon. With a padding of 8, a margin of 4 and an icon
            // 24 wide, the left padding becomes 36 and the icon occupies 8 to 32.
            setPadding(basePaddingLeft + iconMargin + icon.getIntrinsicWidth(),
                    getPaddingTop(), getPaddingRight(), getPaddingBottom());

            if (hasValue) {
                // mutate gives this drawable its own state, so the tint does not spread to other
                // drawables loaded from the same resource.
                icon = icon.mutate();
                DrawableCompat.setTint(icon, textColor);
            }
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (icon != null) {
            int height = getMeasuredHeight();
            // Centers the icon vertically. A measured height of 60 and an icon height of 24 give a
            // top of 18 and bounds from 18 to 42.
            int iconTop = (height - icon.getIntrinsicHeight()) / 2;
            icon.setBounds(basePaddingLeft, iconTop,
                    basePaddingLeft + icon.getIntrinsicWidth(), iconTop + icon.getIntrinsicHeight());
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (icon != null) {
            icon.draw(canvas);
        }
    }

    public int getIndex() {
        return index;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        visibleInWindow = false;
        updateScheduling();
    }

    @Override
    protected void onWindowVisibilityChanged(int visibility) {
        super.onWindowVisibilityChanged(visibility);
        // Any value other than VISIBLE, meaning INVISIBLE or GONE, stops the scrolling.
        visibleInWindow = visibility == View.VISIBLE;
        updateScheduling();
    }

    private void updateScheduling() {
        // The task is posted or removed only when the combined state changes, so repeated calls
        // never queue a second copy.
        boolean shouldRun = visibleInWindow && enabled;
        if (shouldRun != running) {
            if (shouldRun) {
                postDelayed(scrollTask, interval);
            } else {
                removeCallbacks(scrollTask);
            }
            running = shouldRun;
        }
    }

    private void showItem(int i) {
        // Wraps around: with 3 texts, index 2 advances to 3 % 3 = 0. texts must not be empty,
        // because a modulo by 0 throws ArithmeticException.
        index = i % texts.size();
        setText(texts.get(index));
    }

    private Animation createAnimation(float fromYValue, float toYValue, boolean in) {
        // X stays fixed, while Y is measured in parent heights. A start of 1.2 places the incoming
        // line just over one height below, and an end of -1.2 leaves the outgoing line just above.
        TranslateAnimation translateAnimation = new TranslateAnimation(Animation.ABSOLUTE, 0.0f, Animation.ABSOLUTE, 0.0f,
                Animation.RELATIVE_TO_PARENT, fromYValue, Animation.RELATIVE_TO_PARENT, toYValue);
        translateAnimation.setFillAfter(true);

        // The true argument shares the linear interpolator with every child animation.
        AnimationSet animationSet = new AnimationSet(true);
        animationSet.setInterpolator(new LinearInterpolator());
        animationSet.setDuration(animDuration);
        animationSet.addAnimation(translateAnimation);

        // Only the outgoing animation also fades from opaque to transparent.
        if (!in) {
            AlphaAnimation alphaAnimation = new AlphaAnimation(1.0f, 0.0f);
            alphaAnimation.setFillAfter(false);
            animationSet.addAnimation(alphaAnimation);
        }
        return animationSet;
    }

    /**
     * Builds the switcher's child TextViews. Its fields hold defaults until applyAttributes
     * overwrites them from the styled attributes.
     */
    private class TextViewFactory implements ViewSwitcher.ViewFactory {
        /**
         * Initialized when the outer class's fields are, after the super constructor, so
         * getContext is already available.
         */
        DisplayMetrics displayMetrics = getContext().getResources().getDisplayMetrics();
        float textSize = dpToPx(14f);
        /**
         * The value 1 marks that no color attribute was found. While it stays 1, makeView leaves
         * the TextView's default color.
         */
        int textColor = 1;
        int maxLines = 1;

        @SuppressLint("RtlHardcoded")
        int gravity = Gravity.LEFT;

        void applyAttributes(TypedArray a) {
            maxLines = a.getInteger(5, maxLines);
            textSize = a.getDimension(3, textSize);
            textColor = a.getColor(4, textColor);
            // makeView ORs this with CENTER_VERTICAL, so the attribute only needs to supply the
            // horizontal part.
            gravity = a.getInteger(6, gravity);
        }

        private int dpToPx(float dp) {
            return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, displayMetrics);
        }

        @Override
        public View makeView() {
            TextView textView = new TextView(getContext());
            // setLetterSpacing exists only from API 21.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                textView.setLetterSpacing(0.025f);
            }

            // textSize is already in pixels, whether it came from getDimension or dpToPx, so
            // COMPLEX_UNIT_PX keeps it from being scaled a second time.
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
            textView.setMaxLines(maxLines);
            if (textColor != 1) {
                textView.setTextColor(textColor);
            }
            textView.setEllipsize(TextUtils.TruncateAt.END);
            textView.setGravity(gravity | Gravity.CENTER_VERTICAL);
            // Both children fill the switcher, so the vertical centering applies across its full
            // height.
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.MATCH_PARENT);
            textView.setLayoutParams(params);
            return textView;
        }
    }
}
