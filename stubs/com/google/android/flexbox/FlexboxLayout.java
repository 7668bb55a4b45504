/*
 * Stand-in for the support-library era flexbox (com.google.android:flexbox, not served by any
 * registry; the served 3.x is built on AndroidX and does not fit the support RecyclerView).
 * Lays children out in rows, left to right, wrapping to a new row when one is full.
 */
package com.google.android.flexbox;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class FlexboxLayout extends ViewGroup {

    public static final int FLEX_DIRECTION_ROW = 0;
    public static final int FLEX_WRAP_NOWRAP = 0;
    /**
     * The library also has wrap-reverse (2), but this stub treats any value other than
     * FLEX_WRAP_NOWRAP as plain wrap, stacking rows top to bottom.
     */
    public static final int FLEX_WRAP_WRAP = 1;
    public static final int JUSTIFY_CONTENT_FLEX_START = 0;
    public static final int JUSTIFY_CONTENT_FLEX_END = 1;
    public static final int JUSTIFY_CONTENT_CENTER = 2;
    public static final int JUSTIFY_CONTENT_SPACE_BETWEEN = 3;
    public static final int JUSTIFY_CONTENT_SPACE_AROUND = 4;
    public static final int SHOW_DIVIDER_NONE = 0;
    public static final int SHOW_DIVIDER_BEGINNING = 1;
    public static final int SHOW_DIVIDER_MIDDLE = 2;
    public static final int SHOW_DIVIDER_END = 4;

    private static final String APP_NS = "http://schemas.android.com/apk/res-auto";

    private int flexWrap = FLEX_WRAP_NOWRAP;
    private int justifyContent = JUSTIFY_CONTENT_FLEX_START;
    private int showDividerVertical = SHOW_DIVIDER_NONE;
    private Drawable dividerDrawableVertical;
    private List<FlexLines.Line> lines = new ArrayList<>();
    private final List<View> visible = new ArrayList<>();

    public FlexboxLayout(Context context) {
        this(context, null);
    }

    public FlexboxLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FlexboxLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (attrs != null) {
            // Only these two are read from XML, whereas the library also reads flexDirection,
            // alignItems, alignContent and the divider attributes. Here every layout is a single
            // left-to-right row direction.
            flexWrap = attrs.getAttributeIntValue(APP_NS, "flexWrap", flexWrap);
            justifyContent = attrs.getAttributeIntValue(APP_NS, "justifyContent", justifyContent);
        }
        setWillNotDraw(false);
    }

    public void setFlexWrap(int flexWrap) {
        this.flexWrap = flexWrap;
        requestLayout();
    }

    public void setJustifyContent(int justifyContent) {
        this.justifyContent = justifyContent;
        requestLayout();
    }

    public void setShowDividerVertical(int showDividerVertical) {
        this.showDividerVertical = showDividerVertical;
        requestLayout();
    }

    public void setDividerDrawableVertical(Drawable divider) {
        this.dividerDrawableVertical = divider;
        requestLayout();
    }

    private int dividerWidth() {
        return dividerDrawableVertical == null ? 0 : Math.max(0, dividerDrawableVertical.getIntrinsicWidth());
    }

    private int gap() {
        return (showDividerVertical & SHOW_DIVIDER_MIDDLE) != 0 ? dividerWidth() : 0;
    }

    private int edge(int flag) {
        return (showDividerVertical & flag) != 0 ? dividerWidth() : 0;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        visible.clear();
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i).getVisibility() != View.GONE) {
                visible.add(getChildAt(i));
            }
        }
        int[] widths = new int[visible.size()];
        int[] heights = new int[visible.size()];
        for (int i = 0; i < visible.size(); i++) {
            View child = visible.get(i);
            measureChildWithMargins(child, widthMeasureSpec, 0, heightMeasureSpec, 0);
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            if (lp instanceof LayoutParams && ((LayoutParams) lp).flexBasisPercent >= 0
                    && MeasureSpec.getMode(widthMeasureSpec) != MeasureSpec.UNSPECIFIED) {
                int inner = MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
                int width = Math.max(0, Math.round(inner * ((LayoutParams) lp).flexBasisPercent) - lp.leftMargin - lp.rightMargin);
                child.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                        getChildMeasureSpec(heightMeasureSpec, getPaddingTop() + getPaddingBottom() + lp.topMargin + lp.bottomMargin, lp.height));
            }
            // Widths stay as measured, so without wrap a row wider than the space overflows,
            // whereas the library shrinks items by flexShrink, which defaults to 1.
            widths[i] = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            heights[i] = child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
        }
        int paddingH = getPaddingLeft() + getPaddingRight() + edge(SHOW_DIVIDER_BEGINNING) + edge(SHOW_DIVIDER_END);
        int available = MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED
                ? Integer.MAX_VALUE : MeasureSpec.getSize(widthMeasureSpec) - paddingH;
        lines = FlexLines.breakLines(widths, heights, available, flexWrap != FLEX_WRAP_NOWRAP, gap());
        int contentWidth = 0;
        int contentHeight = 0;
        for (FlexLines.Line line : lines) {
            contentWidth = Math.max(contentWidth, line.mainSize);
            contentHeight += line.crossSize;
        }
        setMeasuredDimension(
                resolveSize(Math.max(contentWidth + paddingH, getSuggestedMinimumWidth()), widthMeasureSpec),
                resolveSize(Math.max(contentHeight + getPaddingTop() + getPaddingBottom(), getSuggestedMinimumHeight()),
                        heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int left = getPaddingLeft() + edge(SHOW_DIVIDER_BEGINNING);
        int available = r - l - getPaddingLeft() - getPaddingRight() - edge(SHOW_DIVIDER_BEGINNING) - edge(SHOW_DIVIDER_END);
        int[] widths = new int[visible.size()];
        for (int i = 0; i < visible.size(); i++) {
            MarginLayoutParams lp = (MarginLayoutParams) visible.get(i).getLayoutParams();
            widths[i] = visible.get(i).getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
        }
        int top = getPaddingTop();
        for (FlexLines.Line line : lines) {
            int[] lefts = FlexLines.place(line, widths, available, justifyContent, gap());
            for (int i = 0; i < line.items.size(); i++) {
                View child = visible.get(line.items.get(i));
                MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
                int x = left + lefts[i] + lp.leftMargin;
                int y = top + lp.topMargin;
                child.layout(x, y, x + child.getMeasuredWidth(), y + child.getMeasuredHeight());
            }
            top += line.crossSize;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Only middle dividers are painted here. Beginning and end dividers get space in measure
        // and layout but, unlike the library, are never drawn.
        if (dividerDrawableVertical == null || (showDividerVertical & SHOW_DIVIDER_MIDDLE) == 0) {
            return;
        }
        int width = dividerWidth();
        for (FlexLines.Line line : lines) {
            for (int i = 1; i < line.items.size(); i++) {
                View child = visible.get(line.items.get(i));
                MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
                int right = child.getLeft() - lp.leftMargin;
                dividerDrawableVertical.setBounds(right - width, child.getTop() - lp.topMargin, right,
                        child.getBottom() + lp.bottomMargin);
                dividerDrawableVertical.draw(canvas);
            }
        }
    }

    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
        return p instanceof LayoutParams;
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new LayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    protected LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
        // A FlexboxLayout.LayoutParams goes through the MarginLayoutParams copy, so its
        // flexBasisPercent falls back to -1, whereas the library copies its flex fields.
        return p instanceof MarginLayoutParams ? new LayoutParams((MarginLayoutParams) p) : new LayoutParams(p);
    }

    public static class LayoutParams extends ViewGroup.MarginLayoutParams {

        /** Share (0..1) of the layout's inner width the child takes; negative: its own width. */
        public float flexBasisPercent = -1f;

        /**
         * Only size and margin attributes are read; layout_flexBasisPercent, layout_flexGrow,
         * layout_order and the other flex child attributes set in XML are ignored, unlike the
         * library.
         */
        public LayoutParams(Context context, AttributeSet attrs) {
            super(context, attrs);
        }

        public LayoutParams(int width, int height) {
            super(width, height);
        }

        public LayoutParams(ViewGroup.MarginLayoutParams source) {
            super(source);
        }

        public LayoutParams(ViewGroup.LayoutParams source) {
            super(source);
        }
    }
}
