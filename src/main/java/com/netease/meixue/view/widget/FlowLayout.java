/*
 * Lays children out left to right, wraps to a new line when the next child does not fit, and takes
 * the sum of the line heights as its height. Each child uses WeightedLayoutParams, and only the
 * last child may carry a weight, which makes it fill the rest of its line or a whole new line.
 * onMeasure decides child widths and applies the line limit, and onLayout places the children from
 * those measured widths.
 */
package com.netease.meixue.view.widget;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

public class FlowLayout extends ViewGroup {
    /**
     * Upper bound on the lines counted in onMeasure, read from android:maxLines.
     */
    private int maxLines = 10000;

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public FlowLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context, attrs);
    }

    public FlowLayout(Context context) {
        super(context);
    }

    public FlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public FlowLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    /**
     * Reads android:maxLines, defaulting to 10000; the one-argument constructor skips this and
     * keeps the same field default.
     */
    private void init(Context context, AttributeSet attrs) {
        int[] attrsArray = new int[] {
                android.R.attr.maxLines
        };
        TypedArray ta = context.obtainStyledAttributes(attrs, attrsArray);
        maxLines = ta.getInt(0, 10000);
        ta.recycle();
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new WeightedLayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateLayoutParams(LayoutParams p) {
        return p instanceof WeightedLayoutParams
                ? new WeightedLayoutParams((WeightedLayoutParams) p)
                : p instanceof MarginLayoutParams
                    ? new WeightedLayoutParams((MarginLayoutParams) p)
                    : new WeightedLayoutParams(p);
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new WeightedLayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Works in the inner width. remainingWidth is the space left on the current line and
        // equals widthSize exactly when that line is still empty.
        int widthSize = MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        int desiredHeight = getPaddingTop() + getPaddingBottom();
        int childCount = getChildCount();
        int remainingWidth = widthSize;
        int lineHeight = 0;
        int lineCount = 1;

        for (int i = 0; i < childCount; ++i) {
            final View child = getChildAt(i);
            if (child.getVisibility() == View.GONE) {
                continue;
            }
            WeightedLayoutParams layoutParams = (WeightedLayoutParams) child.getLayoutParams();
            int childHeightMeasureSpec = layoutParams.height == ViewGroup.LayoutParams.WRAP_CONTENT
                    ? MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)
                    : MeasureSpec.makeMeasureSpec(layoutParams.height, MeasureSpec.EXACTLY);
            // The first pass measures width unconstrained to get the child's natural size. Height
            // is unconstrained for WRAP_CONTENT and exact otherwise.
            child.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), childHeightMeasureSpec);
            int childMarginLeftAndRight = layoutParams.leftMargin + layoutParams.rightMargin;
            int childMarginTopAndBottom = layoutParams.topMargin + layoutParams.bottomMargin;
            int childWidth = childMarginLeftAndRight + child.getMeasuredWidth();

            // An unweighted child wraps when it does not fit, unless the line is empty, and is
            // re-measured AT_MOST the full line width. Example: with width 300 and children of
            // 120, 150 and 80, the space left goes to 180, then 30, then the 80 wraps and leaves
            // 220 on line two.
            if (layoutParams.getWeight() == 0) {
                if (childWidth > remainingWidth) {
                    if (remainingWidth < widthSize) {
                        // Reaching maxLines stops measuring, so the remaining children add nothing
                        // to the height.
                        if (lineCount >= maxLines) {
                            break;
                        }
                        ++lineCount;
                    }

                    int c = widthSize - childMarginLeftAndRight;
                    child.measure(MeasureSpec.makeMeasureSpec(c, MeasureSpec.AT_MOST), childHeightMeasureSpec);
                    desiredHeight += lineHeight;
                    remainingWidth = widthSize - child.getMeasuredWidth() - childMarginLeftAndRight;
                    lineHeight = child.getMeasuredHeight() + childMarginTopAndBottom;
                } else {
                    remainingWidth -= childWidth;
                    lineHeight = Math.max(lineHeight, child.getMeasuredHeight() + childMarginTopAndBottom);
                }
            } else {
                // A weighted child anywhere but last throws.
                if (i != childCount - 1) {
                    throw new RuntimeException("Set layout_weight for last child only.");
                }
                // A weighted child that does not fit takes the full width of a new line, or of the
                // current line when that line is empty. Otherwise it is stretched exactly over the
                // space that remains, e.g. 220 px in the example above.
                if (childWidth > remainingWidth) {
                    if (remainingWidth >= widthSize) {
                        // Already at the start of a line, no wrap needed
                    } else {
                        if (lineCount >= maxLines) {
                            break;
                        }
                        ++lineCount;
                        desiredHeight += lineHeight;
                    }
                    child.measure(MeasureSpec.makeMeasureSpec(widthSize - childMarginLeftAndRight, MeasureSpec.EXACTLY), childHeightMeasureSpec);
                    lineHeight = 0;
                } else {
                    child.measure(MeasureSpec.makeMeasureSpec(remainingWidth - childMarginLeftAndRight, MeasureSpec.EXACTLY), childHeightMeasureSpec);
                }
                lineHeight = Math.max(lineHeight, child.getMeasuredHeight() + childMarginTopAndBottom);
            }
        }
        desiredHeight += lineHeight;
        // Height is set to the sum of the line heights plus padding, with MeasureSpec.EXACTLY.
        setMeasuredDimension(widthMeasureSpec, MeasureSpec.makeMeasureSpec(desiredHeight, MeasureSpec.EXACTLY));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Repeats the wrap rule using measured widths plus margins; x and y are offsets within the
        // padded content area.
        int childCount = this.getChildCount();
        int x = 0;
        int y = 0;
        // 行高
        int lineHeight = 0;
        int width = r - l - getPaddingLeft() - getPaddingRight();
        for (int i = 0; i < childCount; i++) {
            View child = this.getChildAt(i);
            if (child.getVisibility() == View.GONE) {
                continue;
            }

            WeightedLayoutParams lp = (WeightedLayoutParams) child.getLayoutParams();

            // 子控件的测量宽度
            int childWidth = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            if ((x + childWidth) > width) {
                x = 0;
                y += lineHeight;
                lineHeight = 0;
            }

            child.layout(x + getPaddingLeft() + lp.leftMargin, y + getPaddingTop() + lp.topMargin, x + child.getMeasuredWidth() + getPaddingLeft() + lp.leftMargin, y + child.getMeasuredHeight() + getPaddingTop() + lp.topMargin);
            x += childWidth;
            lineHeight = Math.max(lineHeight, lp.topMargin + child.getMeasuredHeight() + lp.bottomMargin);
        }
    }

    /**
     * MarginLayoutParams with a weight; only the XML constructor and setWeight set a non-zero
     * weight, and the other constructors start at 0.
     */
    public static class WeightedLayoutParams extends MarginLayoutParams {
        private float weight = 0f;

        public WeightedLayoutParams(Context context, AttributeSet attrs) {
            super(context, attrs);

            int[] attrs1 = new int[] {
                    android.R.attr.layout_weight
            };
            // Reads android:layout_weight, 0 when absent.
            TypedArray ta = context.obtainStyledAttributes(attrs, attrs1);
            this.weight = ta.getFloat(0, 0F);
            ta.recycle();
        }

        public WeightedLayoutParams(int width, int height) {
            super(width, height);
            this.weight = 0f;
        }

        public WeightedLayoutParams(LayoutParams p) {
            super(p);
        }

        public WeightedLayoutParams(MarginLayoutParams p) {
            super(p);
        }

        public float getWeight() {
            return weight;
        }

        public void setWeight(float weight) {
            this.weight = weight;
        }
    }
}
