package com.netease.meixue.view.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Every page change ignores the requested smoothScroll and always passes false to super.setCurrentItem.
 */
public class NonScrollAndAnimViewPager extends NoScrollViewPager {

    public NonScrollAndAnimViewPager(Context context) {super(context);}

    public NonScrollAndAnimViewPager(Context context, AttributeSet attrs) {super(context, attrs);}

    @Override
    public void setCurrentItem(int item, boolean smoothScroll) {
        super.setCurrentItem(item, false);
    }

    @Override
    public void setCurrentItem(int item) {
        super.setCurrentItem(item, false);
    }
}
