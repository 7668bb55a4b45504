/*
 * Builds a padded white-on-dark text box and shows it in a popup window above a given anchor. The
 * popup is created on the first showAbove() and reused after that.
 */
package com.netease.meixue.view.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.netease.meixue.utils.DeviceUtils;

/**
 * Popup content with the top users' introduction text, shown above an anchor view.
 */
public class TopUserInfoView extends FrameLayout {

    private final TextView infoText;
    private PopupWindow popupWindow;

    public TopUserInfoView(Context context) {
        super(context);
        int padding = DeviceUtils.dpToPx(context, 12f);
        infoText = new TextView(context);
        infoText.setTextColor(Color.WHITE);
        infoText.setPadding(padding, padding, padding, padding);
        setBackgroundColor(Color.parseColor("#CC333333"));
        addView(infoText, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    public void setInfo(String info) {
        infoText.setText(info);
    }

    /**
     * Shows this view in a popup whose bottom edge sits on the anchor's top edge.
     */
    public void showAbove(View anchor) {
        if (popupWindow == null) {
            popupWindow = new PopupWindow(this, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // Outside touches, focus and a non-null background together let a tap outside the
            // popup close it.
            popupWindow.setOutsideTouchable(true);
            popupWindow.setFocusable(true);
            popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        int width = anchor.getRootView().getWidth();
        // The width is capped at the root view's width so long text wraps. Before the root is laid
        // out its width is 0, and the text is then measured unbounded.
        measure(width > 0 ? View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.AT_MOST) : View.MeasureSpec.UNSPECIFIED,
                View.MeasureSpec.UNSPECIFIED);
        // showAsDropDown puts the popup under the anchor's bottom, so shifting it up by the
        // anchor's height plus its own places it above. An anchor 40 high and a popup 120 high
        // give a y offset of -160.
        popupWindow.showAsDropDown(anchor, 0, -anchor.getHeight() - getMeasuredHeight());
    }
}
