/*
 * A follow button made of a label and a plus icon inflated from a layout. Its icon, text colour
 * and background can be set through attributes, and setFollowStatus switches it between the follow
 * and unfollow looks.
 */
package com.netease.meixue.view.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.netease.meixue.AppAttrs;
import com.netease.meixue.R;

public class FollowView extends RelativeLayout {

    @BindView(R.id.tv_follow)
    TextView tvFollow;
    @BindView(R.id.iv_add)
    ImageView ivAdd;

    public FollowView(Context context) {
        this(context, null);
    }

    public FollowView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FollowView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        LayoutInflater.from(context).inflate(R.layout.view_follow, this, true);
        // Binding must follow inflation, because it looks the views up in the inflated children.
        ButterKnife.bind(this, this);

        // Styleable index 0 is the icon, 1 the background and 2 the text colour, and each falls
        // back to a default resource.
        TypedArray ta = context.obtainStyledAttributes(attrs, AppAttrs.StyleableAttrs.FollowView);
        int ivAddSrc = ta.getResourceId(0, R.drawable.user_home_add);
        int tvFollowTextColor = ta.getResourceId(2, R.color.color_follow_view_text);
        int followBackground = ta.getResourceId(1, R.drawable.bg_follow_view);
        ta.recycle();

        // The colour is loaded as a ColorStateList so it can follow view state, such as the
        // selected state set in setFollowStatus.
        tvFollow.setTextColor(ContextCompat.getColorStateList(context, tvFollowTextColor));
        ivAdd.setImageResource(ivAddSrc);
        setBackgroundResource(followBackground);
    }

    /**
     * When followed, it shows the unfollow text, removes the icon from the layout with GONE and
     * marks the view selected; otherwise it does the reverse.
     */
    public void setFollowStatus(boolean follow) {
        tvFollow.setText(follow ? getContext().getString(R.string.action_unfollow) : getContext().getString(R.string.action_follow));
        ivAdd.setVisibility(follow ? View.GONE : View.VISIBLE);
        setSelected(follow);
    }
}
