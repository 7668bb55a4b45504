/*
 * Shows a small price popup above and right-aligned with an anchor view. The constructor inflates
 * the layout, binds the text and container views, and sets up a wrap-content PopupWindow that
 * outside touches can dismiss and that takes no focus. setPriceText must run before showAt,
 * because it stores the text width and vertical offset that showAt uses for placement; without it
 * both are zero.
 */
package com.netease.meixue.view.widget;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.text.Layout;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.netease.meixue.AndroidApplication;
import com.netease.meixue.R;
import com.netease.meixue.utils.DeviceUtils;

public class ExchangePricePop {

    private PopupWindow popupWindow;
    private Context context;
    private View contentView;
    @BindView(R.id.tv_top_user_info) TextView text;
    @BindView(R.id.ll_container) LinearLayout container;

    private float textWidth;
    private int verticalOffset;

    public ExchangePricePop(Context context) {
        this.context = context;
        contentView = View.inflate(this.context, R.layout.view_top_user_info, null);
        ButterKnife.bind(this, contentView);

        popupWindow = new PopupWindow(contentView);
        popupWindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // A non-null background is what lets outside touches dismiss the popup on older platform
        // versions.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setOutsideTouchable(true);
        // The popup takes no focus, so the window underneath keeps key input.
        popupWindow.setFocusable(false);

        container.setBackgroundResource(R.drawable.bg_exchange_price);
    }

    public void setPriceText(String priceText) {
        text.setText(priceText);
        // This is the width of the string drawn with the TextView's paint, without padding; showAt
        // subtracts it to line up the text's right edge.
        this.textWidth = Layout.getDesiredWidth(priceText, text.getPaint());
        this.verticalOffset = DeviceUtils.dpToPx(text.getContext(), 43.0F);
    }

    public void showAt(View anchor) {
        // For example, an anchor at x=500 that is 100 wide, with text 60 wide and 20dp = 40px,
        // gives x = 500 + 100 - 60 - 40 = 500.
        int[] locations = new int[2];
        anchor.getLocationInWindow(locations);

        // Right-aligns the text with the anchor and places the popup above it
        popupWindow.showAtLocation(anchor, Gravity.TOP | Gravity.START,
                                   (int) (locations[0] + anchor.getWidth() - textWidth -
                                          DeviceUtils.dpToPx(AndroidApplication.me, 20.0F)),
                                   locations[1] - verticalOffset);
    }

    public View getContentView() {
        return contentView;
    }
}
