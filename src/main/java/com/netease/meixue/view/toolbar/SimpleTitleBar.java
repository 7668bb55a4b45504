/*
 * Title bar built on BaseTitleBar. Its left icon is driven through inherited navigation methods
 * and, for visibility, through the host activity's support action bar.
 */
package com.netease.meixue.view.toolbar;

import android.content.Context;
import android.support.v7.app.AppCompatActivity;
import android.util.AttributeSet;
import android.view.View;

public class SimpleTitleBar extends BaseTitleBar {
    public SimpleTitleBar(Context context) {
        super(context);
    }

    public SimpleTitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public int getContentLayout() {
        return -1;
    }

    public void setLeftIconVisible(boolean visible) {
        // Does nothing unless the context is an AppCompatActivity; in that case the activity's
        // support action bar must be non-null.
        if (getContext() instanceof AppCompatActivity) {
            AppCompatActivity activity = (AppCompatActivity) getContext();
            activity.getSupportActionBar().setDisplayHomeAsUpEnabled(visible);
        }
    }

    /**
     * This setter and the click-listener setter below delegate to the inherited navigation
     * setters.
     */
    public void setLeftIconImage(int resId) {
        setNavigationIcon(resId);
    }

    public void setLeftIconClickListener(View.OnClickListener listener) {
        setNavigationOnClickListener(listener);
    }
}
