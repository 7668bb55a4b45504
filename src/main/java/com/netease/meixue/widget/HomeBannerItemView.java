/*
 * Inflates the banner item layout into itself and then binds its views, so setImageUrl can pass a
 * URL straight to the image view once the item is built.
 */
package com.netease.meixue.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import butterknife.ButterKnife;

import com.netease.meixue.R;
import com.netease.meixue.view.widget.BeautyImageView;

/**
 * One page of the home banner: the banner image filling the page.
 */
public class HomeBannerItemView extends FrameLayout {

    BeautyImageView imageView;

    public HomeBannerItemView(Context context) {
        this(context, null);
    }

    public HomeBannerItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Inflation must come before binding, because binding looks up views inside the inflated
        // layout.
        inflate(context, R.layout.view_home_banner_item, this);
        ButterKnife.bind(this);
    }

    public void setImageUrl(String url) {
        imageView.setImage(url);
    }
}
