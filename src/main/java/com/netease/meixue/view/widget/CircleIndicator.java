/*
 * Draws a centered row of dots, one per ViewPager page, coloring the selected page's dot
 * differently. setViewPager stores the pager and its current item and adds a listener that updates
 * that index and redraws on each selection; onDraw reads the page count from the adapter each time
 * it draws.
 */
package com.netease.meixue.view.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;

import com.netease.meixue.R;

/**
 * A row of dots under a ViewPager, one per page, with the current page's dot highlighted.
 */
public class CircleIndicator extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private ViewPager viewPager;
    /**
     * Index of the highlighted dot.
     */
    private int current;

    public CircleIndicator(Context context) {
        this(context, null);
    }

    public CircleIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setViewPager(ViewPager pager) {
        this.viewPager = pager;
        current = pager.getCurrentItem();
        // Each call adds another listener; earlier ones stay registered.
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                current = position;
                invalidate();
            }
        });
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        PagerAdapter adapter = viewPager == null ? null : viewPager.getAdapter();
        int count = adapter == null ? 0 : adapter.getCount();
        // A lone page, no pager or no adapter draws nothing.
        if (count <= 1) {
            return;
        }
        float density = getResources().getDisplayMetrics().density;
        float radius = 3 * density;
        float gap = 8 * density;
        // Centers of neighboring dots sit 2*radius+gap apart. At density 2 with 3 pages: step 28,
        // width 200 gives 72, 100, 128.
        float start = (getWidth() - (count - 1) * (2 * radius + gap)) / 2f;
        for (int i = 0; i < count; i++) {
            paint.setColor(ContextCompat.getColor(getContext(),
                    i == current ? R.color.activities_on : R.color.activities_off));
            canvas.drawCircle(start + i * (2 * radius + gap), getHeight() / 2f, radius, paint);
        }
    }
}
