package com.netease.meixue.view.others;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;

/**
 * The one-pixel divider under each row of the discover country and brand lists.
 */
public class DividerItemDecoration extends com.netease.meixue.view.widget.DividerItemDecoration {

    public DividerItemDecoration(Context context) {
        super(context, LinearLayoutManager.VERTICAL);
    }
}
