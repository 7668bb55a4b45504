/*
 * Fills one ranked row of a top-user list: avatar, name, a medal or a two-digit rank, an age and
 * skin-type line, activeness text and follow state. Taps on the row and on the follow area are
 * throttled to one per 300 ms and reported to the adapter's Listener with the user id and
 * position. updateFollowStatus can also be called alone to refresh only the follow view after a
 * follow change.
 */
package com.netease.meixue.adapter.holder;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.netease.meixue.R;
import com.netease.meixue.adapter.TopUserAdapter;
import com.netease.meixue.data.model.User;
import com.netease.meixue.data.rx.LoggingSubscriber;
import com.netease.meixue.utils.DeviceUtils;
import com.netease.meixue.utils.ProfileLabelUtils;
import com.netease.meixue.view.widget.BeautyImageView;
import com.netease.meixue.view.widget.FollowView;

import java.util.concurrent.TimeUnit;

public class TopUserContentHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.biv_avator)
    BeautyImageView mBivAvator;
    @BindView(R.id.tv_rank)
    TextView mTvRank;
    @BindView(R.id.tv_user_name)
    TextView mTvUserName;
    @BindView(R.id.tv_user_attribute)
    TextView mTvUserAttribute;
    @BindView(R.id.tv_user_activeness)
    TextView mTvUserActiveness;
    @BindView(R.id.followView)
    FollowView followView;
    @BindView(R.id.ll_follow)
    LinearLayout mLlFollow;

    /**
     * Indexed by rank minus one, so these three medals cover ranks 1 to 3 only.
     */
    private int[] rankDrawables = new int[] {
            R.drawable.icon_top_user_first,
            R.drawable.icon_top_user_seconde,
            R.drawable.icon_top_user_third
    };

    public TopUserContentHolder(ViewGroup parent) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.holder_top_user_content,parent,false));
        ButterKnife.bind(this,this.itemView);
    }

    public void bindUser(final User user, final TopUserAdapter.Listener listener, final int position){
        // A null user returns before any view is touched, so the row keeps what the previous bind
        // showed.
        if (user == null) {
            return;
        }
        Context context = this.itemView.getContext();
        // Requests the avatar resized to 200 by 200; a null or empty URL shows the default avatar
        // instead.
        if (!TextUtils.isEmpty(user.avatarUrl)) {
            mBivAvator.loadResizedUrl(user.avatarUrl, 200, 200);
        } else {
            mBivAvator.setImage(R.drawable.user_default_avatar);
        }
        if (!TextUtils.isEmpty(user.name)) {
            mTvUserName.setText(user.name);
        } else {
            mTvUserName.setText("");
        }

        // The first three ranks show a medal icon, the rest a zero-padded number
        int margin = DeviceUtils.dpToPx(context, 10);
        // Positions 1 to 3 get a medal with blank text. Position 0, negative positions and
        // positions above 3 take the number branch, so 0 shows "00".
        if (position > 0 && (position <= 3)){
            mTvRank.setCompoundDrawablesWithIntrinsicBounds(rankDrawables[position - 1],0,0,0);
            mTvRank.setPadding(margin,margin,margin,margin);
            mTvRank.setText("");
        } else {
            int mTopMargin = DeviceUtils.dpToPx(context, 11.8f);
            mTvRank.setCompoundDrawablesWithIntrinsicBounds(0,0,0,0);
            // %02d pads to at least two digits: 7 becomes "07", 12 stays "12" and 123 stays "123".
            mTvRank.setText(String.format("%02d",position));
            // Both branches set the drawable, text and padding, because a recycled row may still
            // carry the other branch's settings.
            mTvRank.setPadding(0, mTopMargin,0,0);
        }

        StringBuilder stringBuilder = new StringBuilder();

        if (!TextUtils.isEmpty(user.age)) {
            stringBuilder.append(user.age);
        }

        // skinType.name is parsed as an integer; a missing skin type or a name that doesn't parse
        // leaves skinType at 0, which leaves the skin part out.
        int skinType = 0;
        try {
            skinType = user.skinType == null ? 0 : Integer.valueOf(user.skinType.name);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        // For example, age "25" with skin type 2 gives "25｜", then the name from
        // ProfileLabelUtils; with no age, the separator is skipped.
        if (skinType != 0) {
            if (stringBuilder.length() > 0) {
                stringBuilder.append("｜");
            }
            stringBuilder.append(ProfileLabelUtils.getSkinTypeName(skinType, context));
            // The check covers the whole line, age included, and adds the skin_type suffix only
            // when the line doesn't already contain it, so the suffix never appears twice.
            if (!stringBuilder.toString().contains(context.getString(R.string.skin_type))) {
                stringBuilder.append(context.getString(R.string.skin_type));
            }
        }

        // An empty line hides the view entirely, so it takes no space.
        if (!TextUtils.isEmpty(stringBuilder)) {
            mTvUserAttribute.setVisibility(View.VISIBLE);
            mTvUserAttribute.setText(stringBuilder.toString());
        } else {
            mTvUserAttribute.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(user.activeness)) {
            // The activeness label is joined directly to the value, with nothing between them.
            mTvUserActiveness.setText(context.getString(R.string.activeness) + user.activeness);
        } else {
            mTvUserActiveness.setText("");
        }

        updateFollowStatus(user.followed);

        // The callback uses the user and position captured by this call; throttleFirst passes the
        // first tap and drops the rest within 300 ms.
        com.jakewharton.rxbinding.view.RxView.clicks(itemView).throttleFirst(300, TimeUnit.MILLISECONDS).subscribe(new LoggingSubscriber<Void>() {
            @Override
            public void onNext(Void aVoid) {
                if (listener != null){
                    listener.onUserSelected(user.id,position);
                }
            }
        });

        com.jakewharton.rxbinding.view.RxView.clicks(mLlFollow).throttleFirst(300, TimeUnit.MILLISECONDS).subscribe(new LoggingSubscriber<Void>() {
            @Override
            public void onNext(Void aVoid) {
                if (listener != null){
                    // user.followed is read when the tap arrives, not at bind time, so the
                    // listener gets the field's value at that moment.
                    listener.onFollowChanged(user.id,user.followed,position);
                }
            }
        });

    }



    /**
     * The null check covers calls made after unbind has set followView to null.
     */
    public void updateFollowStatus(boolean followed) {
        if (null != followView) {
            followView.setFollowStatus(followed);
        }
    }


}
