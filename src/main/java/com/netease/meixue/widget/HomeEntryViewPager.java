/*
 * A ViewPager that discards its saved state on restore by handing null to the superclass, so the
 * saved current page is not brought back after recreation.
 */
package com.netease.meixue.widget;

import android.content.Context;
import android.os.Parcelable;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

public class HomeEntryViewPager extends ViewPager {
    public HomeEntryViewPager(Context context) {
        super(context);
    }

    public HomeEntryViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onRestoreInstanceState(Parcelable state) {
        super.onRestoreInstanceState(null);
    }
}
