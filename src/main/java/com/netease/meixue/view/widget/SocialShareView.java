/*
 * Holds the share list and the popup it is shown in. The cancel click, wired by its binding,
 * dismisses that popup and does nothing when the popup passed in was null.
 */
package com.netease.meixue.view.widget;

import com.netease.meixue.R;
import android.support.v7.widget.RecyclerView;
import android.widget.PopupWindow;

import butterknife.BindView;
import butterknife.OnClick;

public class SocialShareView {

    @BindView(R.id.rcv_social_share)
    RecyclerView mRecyclerView;

    private PopupWindow popupWindow;

    public SocialShareView(PopupWindow popupWindow) {
        this.popupWindow = popupWindow;
    }

    @OnClick
    public void clickCancel() {
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
    }
}
