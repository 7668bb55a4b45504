/*
 * Renders a list of image URLs as small avatar views that overlap, lined up from the right edge of
 * a FrameLayout. setImages rebuilds all children on every call. For each URL, createAvatarView
 * inflates one 20dp item and shifts it left by 10dp per index, so each avatar covers half of the
 * one before it.
 */
package com.netease.meixue.makeup.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import com.netease.meixue.R;
import com.netease.meixue.utils.DeviceUtils;
import com.netease.meixue.view.widget.BeautyImageView;

import java.util.List;

public class GroupAvatarLayout extends FrameLayout {

    public GroupAvatarLayout(Context context) {
        super(context);
    }

    public GroupAvatarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setImages(List<String> images) {
        // Old views are removed first, so null or an empty list leaves the layout empty instead of
        // keeping the previous avatars.
        removeAllViews();
        if (null != images && !images.isEmpty()) {
            for (int i = 0; i < images.size(); i++) {
                String url = images.get(i);
                BeautyImageView avatar = createAvatarView(url, i);
                addView(avatar);
            }
        }
    }

    private BeautyImageView createAvatarView(String url, int i) {
        int imgSize = DeviceUtils.dpToPx(getContext(), 20.0f);
        int imgOffset = DeviceUtils.dpToPx(getContext(), 10.0f);

        BeautyImageView view = (BeautyImageView) View.inflate(getContext(), R.layout.view_group_avatar_item, null);
        FrameLayout.LayoutParams param =
                new FrameLayout.LayoutParams(imgSize, imgSize, Gravity.RIGHT);
        // Index 0 sits flush right, index 1 gets a 10dp right margin and index 2 gets 20dp (2 ×
        // 10dp), all converted to pixels.
        param.rightMargin = i * imgOffset;
        view.setLayoutParams(param);
        // A null or empty URL is cleared rather than loaded, so its slot still takes its place in
        // the row.
        if ((!TextUtils.isEmpty(url))) {
            view.setImage(url);
        } else {
            view.clearImage();
        }
        return view;
    }
}
