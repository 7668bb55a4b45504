/*
 * A ViewPager whose swipe paging is off unless setPagingEnabled(true) is called. While off it
 * neither intercepts nor consumes touches, so they pass on to children or parents, and
 * setCurrentItem still changes pages from code.
 */
package com.netease.meixue.view.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class NoScrollViewPager extends ViewPager {
    /**
     * 默认不能传切
     */
    private boolean pagingEnabled = false;

    public NoScrollViewPager(Context context){
        super(context);
    }

    public NoScrollViewPager(Context context, AttributeSet attrs){
        super(context, attrs);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev){
        // When paging is off, the short-circuit skips super entirely, so ViewPager never sees the
        // touch stream.
        return pagingEnabled && super.onTouchEvent(ev);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev){
        return pagingEnabled && super.onInterceptTouchEvent(ev);
    }

    public void setPagingEnabled(boolean b){
        pagingEnabled = b;
    }
}
