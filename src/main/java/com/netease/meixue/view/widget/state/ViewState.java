/*
 * Contract that each placeholder meets so StateView can show, animate, wire clicks on and hide it
 * through its view.
 */
package com.netease.meixue.view.widget.state;

import android.view.View;

public interface ViewState {
    void startAnimation();

    void stopAnimation();

    void setClickListener(int viewId, View.OnClickListener listener);

    View getView();
}
