/*
 * A RelativeLayout that inflates R.layout.view_home_guide into itself and, once its views are
 * bound, pushes goodsView down by a top margin that scales with the screen width.
 */
package com.netease.meixue.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.netease.meixue.R;
import com.netease.meixue.utils.DeviceUtils;

public class HomeGuideView extends RelativeLayout {

    @BindView(R.id.home_guide_goods)
    View goodsView;

    public HomeGuideView(Context context) {
        super(context);
        initView();
    }

    public HomeGuideView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    private void initView() {
        LayoutInflater.from(getContext()).inflate(R.layout.view_home_guide, this, true);
        ButterKnife.bind(this, this);

        // Must come after the bind call, which sets goodsView, and the view's layout params must
        // be margin params for this cast to work. Example: a 1080-wide screen gives 1080 / 375 *
        // 201 = 578.88, cast down to 578 before the 15dp gap is added.
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) goodsView.getLayoutParams();
        // Offset scaled from a 375-wide design to the screen width, plus a 15dp gap
        layoutParams.topMargin = (int) (DeviceUtils.getScreenWidth(getContext()) / 375.0f * 201.0f) + DeviceUtils.dpToPx(getContext(), 15);
        goodsView.setLayoutParams(layoutParams);
    }
}
