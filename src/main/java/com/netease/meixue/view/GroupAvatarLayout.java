/*
 * Stacks one avatar per user in a FrameLayout, each overlapping the previous one. setImages clears
 * all children, then for each non-null user inflates an item view. createAvatarView sizes each
 * item to 20 dp square and shifts it right by 15 dp per list position, so later avatars draw over
 * earlier ones.
 */
package com.netease.meixue.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import com.netease.meixue.R;
import com.netease.meixue.data.model.User;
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

    public void setImages(List<User> userList) {

        removeAllViews();

        if (userList != null && !userList.isEmpty()) {
            for (int i = 0; i < userList.size(); i++) {
                User item = userList.get(i);
                // Null users are skipped, but i still counts them, so a 15 dp gap is left where
                // they would have been.
                if (item != null) {
                    BeautyImageView child = createAvatarView(item.avatarUrl, i);
                    addView(child);
                }
            }
        }
    }

    /**
     * 创建头像view
     *
     * @param url  url
     * @param count index of the avatar, used for its left offset
     * @return view
     */
    private BeautyImageView createAvatarView(String url, int count) {

        int width = DeviceUtils.dpToPx(getContext(), 20);
        int StrokeWidth = DeviceUtils.dpToPx(getContext(), 15);
        // With 20 dp avatars and a 15 dp step, each one overlaps the previous by 5 dp; the third
        // (count 2) starts 30 dp from the left.
        int offset = count * StrokeWidth;

        BeautyImageView child = (BeautyImageView) View.inflate(getContext(),
                R.layout.view_group_avatar_item, null);
        LayoutParams params = new LayoutParams(width, width,
                Gravity.LEFT);
        params.leftMargin = offset;
        child.setLayoutParams(params);

        // A null or empty url goes to clearImage instead of being loaded.
        if (!TextUtils.isEmpty(url)) {
            child.setImage(url);
        } else {
            child.clearImage();
        }
        return child;
    }

}
