/*
 * Fills one comment row with the author's avatar, VIP badge and name, the formatted time and the
 * text. When the comment replies to another, the text gets a grey "@name: " tag in front of it.
 * Tapping the avatar opens the author's home page by id. Tapping the row emits an ItemClick with
 * the position and the last bound comment on a subject the adapter supplies, so bind should run
 * before a row can be tapped.
 */
package com.netease.meixue.adapter.holder;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.netease.meixue.R;
import com.netease.meixue.data.model.AuthType;
import com.netease.meixue.data.model.Comment;
import com.netease.meixue.data.model.User;
import com.netease.meixue.utils.TimeUtils;
import com.netease.meixue.view.activity.UserHomeActivity;
import com.netease.meixue.view.widget.BeautyImageView;

public class CommentsListHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.tv_comment_name)
    TextView mName;
    @BindView(R.id.tv_comment_time)
    TextView mTime;
    @BindView(R.id.tv_comment_content)
    TextView mMessage;
    @BindView(R.id.vip_icon)
    ImageView mVipIcon;
    @BindView(R.id.iv_comment_user_avatar)
    BeautyImageView mAvatar;

    /**
     * Stored by bind so that the row listener, which is set separately, reports whichever comment
     * the row currently shows.
     */
    private Comment comment;

    public CommentsListHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    public void bind(final Comment comment) {
        this.comment = comment;
        final User user = comment.user;
        // Without a user, the row falls back to the default avatar, no badge and an empty name, so
        // a reused row does not keep the previous author's data.
        if (user != null) {
            if (!TextUtils.isEmpty(user.avatarUrl)) {
                mAvatar.setImage(user.avatarUrl);
            } else {
                mAvatar.setImage(R.drawable.user_default_avatar);
            }
            mVipIcon.setVisibility(AuthType.isVip(user.authType) ? View.VISIBLE : View.GONE);
            mName.setText(user.name);
        } else {
            mAvatar.setImage(R.drawable.user_default_avatar);
            mVipIcon.setVisibility(View.GONE);
            mName.setText("");
        }

        mTime.setText(TimeUtils.formatShowTime(comment.createTime));

        mMessage.setText(comment.content);

        // Captures the user from this bind, so a tap opens the page of the author currently shown.
        com.jakewharton.rxbinding.view.RxView.clicks(mAvatar).subscribe(new rx.functions.Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // A comment without a user has no home page to open
                if (user == null) {
                    return;
                }
                Context context = itemView.getContext();
                context.startActivity(UserHomeActivity.newIntentById(context, user.id));
            }
        });

        // For a reply, the text set above is replaced by the reply prefix, then the grey tag, then
        // the content; for example, replying to a user named Mei shows the prefix, then "@Mei: "
        // in grey, then the comment text.
        if (comment.replyComment != null) {
            // A replied comment without a user yields the tag "@: ".
            String flag = "@" + (comment.replyComment.user != null ? comment.replyComment.user.name : "") + ": ";
            SpannableString spannableString = new SpannableString(flag);
            // 0xFF999999 is an opaque grey ARGB colour; with the exclusive-exclusive flag, text
            // added at either edge of the span is not coloured.
            spannableString.setSpan(new ForegroundColorSpan(0xFF999999), 0, flag.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            mMessage.setText("回复");
            mMessage.append(spannableString);
            mMessage.append(comment.content);
        }
    }

    /**
     * Replaces any earlier click listener on the row; the position is fixed at this call, so it
     * must be set again when the row is rebound at another position.
     */
    public void setOnItemClick(final rx.subjects.PublishSubject<ItemClick> itemClick, final int position) {
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                itemClick.onNext(new ItemClick(position, comment));
            }
        });
    }

    /**
     * Payload of a row tap: the position given to setOnItemClick and the comment bound when the
     * tap happened.
     */
    public static class ItemClick {
        public int position;
        public Comment comment;

        public ItemClick(int position, Comment comment) {
            this.position = position;
            this.comment = comment;
        }
    }

}
