package com.netease.meixue.view.widget.photo;

import android.view.View;

/**
 * A tap on the view outside the shown photo; x and y are view coordinates.
 */
public interface ViewTapListener {
    void onViewTap(View view, float x, float y);
}
