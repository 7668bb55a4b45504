/*
 * Header view for an answer's author, with an avatar, VIP badge, name, description line and follow
 * button. bindAuthor fills these from a User and turns clicks into events on the given RxBus: a
 * follow click posts UserFlag, and a click on the avatar, name or description posts UserEntry.
 * With a null user it clears the fields but still wires the clicks.
 */
package com.netease.meixue.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.netease.meixue.AccountManager;
import com.netease.meixue.AndroidApplication;
import com.netease.meixue.R;
import com.netease.meixue.data.model.AuthType;
import com.netease.meixue.data.model.User;
import com.netease.meixue.event.UserEntry;
import com.netease.meixue.event.UserFlag;
import com.netease.meixue.utils.RxBus;
import com.netease.meixue.view.widget.BeautyImageView;
import com.netease.meixue.view.widget.FollowView;

import java.util.concurrent.TimeUnit;

public class AnswerDetailAuthorView extends FrameLayout {

    @BindView(R.id.answer_detail_author_avatar)
    BeautyImageView mAvatar;
    @BindView(R.id.vh_answer_detail_author_vip)
    View mVip;
    @BindView(R.id.answer_detail_author_name)
    TextView mNameText;
    @BindView(R.id.answer_detail_author_desc)
    TextView mDescText;
    @BindView(R.id.answer_detail_author_follow)
    FollowView mFollowText;

    public AnswerDetailAuthorView(Context context) {
        super(context);
        initView();
    }

    public AnswerDetailAuthorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    /**
     * Both constructors inflate the layout into this view and bind the fields to the inflated
     * children.
     */
    private void initView() {
        LayoutInflater.from(getContext()).inflate(R.layout.view_answer_detail_author, this, true);
        ButterKnife.bind(this, this);
    }

    /**
     * A null user clears the view; a null rxBus leaves the clicks doing nothing. session is used
     * only when user is non-null.
     */
    public void bindAuthor(final RxBus rxBus, final User user, final AccountManager session) {
        if (user != null) {
            mAvatar.setImage(user.avatarUrl);

            mVip.setVisibility(AuthType.isVip(user.authType) ? VISIBLE : GONE);

            mNameText.setText(user.name);

            String desc = user.authDescription;
            // Without an auth description, the line falls back to age and skin type: age "25" with
            // skin "oily" gives the formatted template, age alone gives "25", skin alone gives
            // "oily", and neither hides the line.
            if (TextUtils.isEmpty(desc)) {
                String skinType = (user.skinType != null&& user.skinType.name != null) ? user.skinType.name : "";
                desc = skinType;
                String template = AndroidApplication.me.getString(R.string.author_description_template,
                        user.age, skinType);

                if (!TextUtils.isEmpty(user.age)) {
                    if (TextUtils.isEmpty(skinType)) {
                        desc = user.age;
                    } else {
                        desc = template;
                    }
                }
            }

            if (!TextUtils.isEmpty(desc)) {
                mDescText.setVisibility(View.VISIBLE);
                mDescText.setText(desc);
            } else {
                mDescText.setVisibility(GONE);
            }

            mFollowText.setVisibility(View.VISIBLE);
            // The button is made visible again on each bind, so a view reused for another user
            // does not keep a hidden state.
            mFollowText.setFollowStatus(user.followed);

            if (user.id != null && user.id.equals(session.getUserId())) {
                // The follow button is hidden when the author is the signed-in user.
                mFollowText.setVisibility(GONE);
            }
        } else {
            mAvatar.clearImage();
            mNameText.setText(null);
            mDescText.setVisibility(GONE);
            mFollowText.setVisibility(GONE);
        }

        com.jakewharton.rxbinding.view.RxView.clicks(mFollowText)
                .throttleFirst(400L, TimeUnit.MILLISECONDS)
                .subscribe(new rx.functions.Action1<Void>() {
                       @Override
                       public void call(Void v) {
                           if (rxBus != null) {
                               // Reads user.followed when the click arrives, and sends false for a
                               // null user.
                               rxBus.post(new UserFlag(user,
                                       user == null ? false : user.followed));
                           }
                       }
                   }

                );

        // One action is shared by the avatar, name and description, so all three post the same
        // UserEntry, even with a null user.
        rx.functions.Action1<Void> onClickAction = new rx.functions.Action1<Void>() {
            @Override
            public void call(Void v) {
                if (rxBus != null) {
                    rxBus.post(new UserEntry(user));
                }
            }
        };

        com.jakewharton.rxbinding.view.RxView.clicks(mAvatar).subscribe(onClickAction);
        com.jakewharton.rxbinding.view.RxView.clicks(mNameText).subscribe(onClickAction);
        com.jakewharton.rxbinding.view.RxView.clicks(mDescText).subscribe(onClickAction);

    }

}
