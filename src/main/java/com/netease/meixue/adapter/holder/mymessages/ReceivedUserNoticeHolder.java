/*
 * Shows a system notice about a user: an avatar, a nickname and a profile line built from age,
 * skin type and constellation. The constructor inflates the base holder's user stub once and wraps
 * it in a UserView. bind fills the base parts first. It then either hides the user block when the
 * notice has no feed, or shows and fills it and sends taps to the listener. The profile line joins
 * only the parts that are present, with full-width bars between them, and colors those bars.
 */
package com.netease.meixue.adapter.holder.mymessages;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jakewharton.rxbinding.view.RxView;
import com.netease.meixue.R;
import com.netease.meixue.adapter.NoticeAdapter;
import com.netease.meixue.data.model.SystemNotice;
import com.netease.meixue.data.model.feed.UserFeed;
import com.netease.meixue.utils.ProfileLabelUtils;
import com.netease.meixue.view.widget.BeautyImageView;

import rx.functions.Action1;

public class ReceivedUserNoticeHolder extends ReceivedNoticeHolder {

    UserView userView;

    public ReceivedUserNoticeHolder(ViewGroup parent) {
        super(parent);
        View view = mVsSysnoticeUser.inflate();
        userView = new UserView(view);
    }

    @Override
    public void bind(SystemNotice notice, final NoticeAdapter.NoticeClickListener listener) {
        super.bind(notice, listener);

        // A null feed passes the cast and takes the hidden path below. A non-null feed of another
        // type throws ClassCastException.
        final UserFeed feed = (UserFeed) notice.getFeed();
        // Used only to look up the divider color.
        Context context = itemView.getContext();
        // With a null feed the user view is hidden and its tap callback is removed.
        if (feed == null) {
            userView.getRootView().setVisibility(View.GONE);
            userView.getRootView().setOnClickListener(null);
        }
        if (feed != null) {
            // Made visible again because an earlier bind with a null feed may have hidden this
            // block.
            userView.getRootView().setVisibility(View.VISIBLE);
            userView.mBivCover.setImage(feed.getAvatarUrl());

            String nickname = feed.getNickname();
            // An empty nickname clears the title.
            if (!TextUtils.isEmpty(nickname)) {
                userView.mTvUserTitle.setText(nickname);
            } else {
                userView.mTvUserTitle.setText("");
            }

            // Collects the parts that are present. A bar is added before a part only when text
            // already precedes it, so bars fall only between parts. A missing part adds neither
            // text nor a bar.
            StringBuilder stringBuilder = new StringBuilder();

            if (!TextUtils.isEmpty(feed.getAge())) {
                stringBuilder.append(feed.getAge());
            }

            String skinType = ProfileLabelUtils.getSkinTypeName(feed.getSkinType(), itemView.getContext());
            // Skin type 0 is left out even when the lookup returns a name for it.
            if (!TextUtils.isEmpty(skinType) && feed.getSkinType() != 0) {
                if (stringBuilder.length() > 0) {
                    stringBuilder.append("｜");
                }
                stringBuilder.append(skinType);
            }

            String constellation = feed.getConstellation();
            if (!TextUtils.isEmpty(constellation)) {
                if (stringBuilder.length() > 0) {
                    stringBuilder.append("｜");
                }
                stringBuilder.append(constellation);
            }

            // Example: age "25", a skin name "Oily" and the constellation "Leo" give
            // "25｜Oily｜Leo", with bars at index 2 and 7.
            SpannableStringBuilder spannableString = new SpannableStringBuilder(stringBuilder.toString());

            // With at most three parts there are at most two bars, so coloring the first and the
            // last covers them all. With a single bar, both spans mark the same character.
            if (stringBuilder.indexOf("｜") >= 0 && !TextUtils.isEmpty(spannableString)) {
                // The indexes come from stringBuilder, which holds the same text as
                // spannableString, so they match its positions.
                spannableString.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.
                        notice_user_divider)), stringBuilder.indexOf("｜"), stringBuilder.indexOf("｜") + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannableString.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.
                        notice_user_divider)), stringBuilder.lastIndexOf("｜"), stringBuilder.lastIndexOf("｜") + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }

            // With no parts present this sets empty text, which clears the line left by an earlier
            // bind.
            userView.mTvUserContent.setText(spannableString);

            // Subscribed only when there is a feed. A tap sends the constant 1 and the feed id,
            // and it does nothing when the listener is null.
            RxView.clicks(userView.getRootView()).subscribe(new Action1<Void>() {

                @Override
                public void call(Void aVoid) {
                    if (listener != null) {
                        listener.onNoticeClick(1, feed.getId());
                    }
                }
            });
        }
    }

    public class UserView {

        @BindView(R.id.biv_cover)
        BeautyImageView mBivCover;

        @BindView(R.id.tv_user_name)
        TextView mTvUserTitle;

        @BindView(R.id.tv_user_content)
        TextView mTvUserContent;

        private View rootView;

        public View getRootView() {
            return rootView;
        }

        public UserView(View view) {
            ButterKnife.bind(this, view);
            rootView = view;
        }
    }
}
