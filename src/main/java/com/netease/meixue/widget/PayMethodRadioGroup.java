/*
 * Vertical list of PayMethodRadio rows that acts as a single-choice group. After inflation it
 * registers itself as every row's listener, numbers the rows by child index and selects the first.
 * Each click or select call stores that row's type and marks only the matching index as selected.
 * Measuring stacks row heights plus margins and hides the last row's bottom line, and layout
 * places the rows top to bottom at full width.
 */
package com.netease.meixue.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

public class PayMethodRadioGroup extends FrameLayout implements PayMethodRadio.SelectListener {

    /**
     * Type of the last selected row; it stays 0 if there are no rows.
     */
    private int currentType;
    private List<PayMethodRadio> radios = new ArrayList<>();

    public PayMethodRadioGroup(Context context) {
        super(context);
        initView();
    }

    public PayMethodRadioGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    private void initView() {
    }

    public void select(int position, int type) {
        onSelect(position, type);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Any child that is not a PayMethodRadio aborts inflation with an exception, so the list
        // matches the children one to one.
        radios.clear();
        for (int idx = 0; idx < getChildCount(); idx++) {
            View childView = getChildAt(idx);
            if (!(childView instanceof PayMethodRadio)) {
                throw new IllegalArgumentException("Child view must be an instance of PayMethodRadio.");
            }
            PayMethodRadio radio = (PayMethodRadio) childView;
            radio.setSelectListener(this);
            radio.setPosition(idx);
            radios.add(radio);

            // The first row starts selected. With rows typed 3 and 5, getCurrentType returns 3
            // right after inflation.
            if (idx == 0) {
                onSelect(radio.getPosition(), radio.getType());
            }
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Height is the sum of each row's measured height plus its top and bottom margins; padding
        // is not added, and width is taken straight from the spec. Rows of 48 and 60 with a top
        // margin of 8 each give a height of 124. The bottom line shows on every row except the
        // last.
        int h = 0;
        for (int idx = 0; idx < getChildCount(); idx++) {
            View childView = getChildAt(idx);
            if (childView instanceof PayMethodRadio) {
                measureChild(childView, widthMeasureSpec, heightMeasureSpec);
                ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) childView
                        .getLayoutParams();
                h += (params.topMargin + childView.getMeasuredHeight() + params.bottomMargin);
                ((PayMethodRadio) childView).setBottomLineVisible(idx < getChildCount() - 1);
            }
        }

        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), h);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        // Rows stack in order, each after its top margin and followed by its bottom margin. With
        // 48px rows and no margins, index 2 occupies 96 to 144.
        int c = getChildCount();
        int y = 0;
        for (int idx = 0; idx < c; idx++) {
            View childView = getChildAt(idx);
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) childView
                    .getLayoutParams();
            y += params.topMargin;
            // Each row spans the full width and the stack starts at y 0, so horizontal margins and
            // padding are ignored.
            childView.layout(0, y, right - left,
                    y + childView.getMeasuredHeight());
            y += childView.getMeasuredHeight() + params.bottomMargin;
        }
    }

    @Override
    public void onSelect(int position, int type) {
        this.currentType = type;
        // A position outside 0..size-1 leaves every row unselected but still stores the type.
        // select(1, t) on three rows marks only row 1.
        for (int idx = 0; idx < radios.size(); idx++) {
            radios.get(idx).setStatus(position == idx);
        }
    }

    public int getCurrentType() {
        return currentType;
    }
}
