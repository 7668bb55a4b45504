/*
 * Holds an icon image, an icon Lottie animation and a title for one home entry item as view
 * fields. The class inflates and binds nothing itself, so its fields stay null until a binding
 * assigns them.
 */
package com.netease.meixue.view;

import com.netease.meixue.R;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.airbnb.lottie.LottieAnimationView;
import com.netease.meixue.view.widget.BeautyImageView;

public class HomeEntryItemView extends LinearLayout {

    @BindView(R.id.home_entry_item_icon)
    BeautyImageView icon;
    @BindView(R.id.home_entry_item_icon_lottie)
    LottieAnimationView iconLottie;
    @BindView(R.id.home_entry_item_title)
    TextView title;

    protected HomeEntryItemView() {
        super(null);
    }

    public HomeEntryItemView(Context context) {
        super(context);
    }

    public HomeEntryItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

}
