/*
 * Fills the video detail header from a VideoDetail: title, description, duration, view count, edit
 * time, and an author block with avatar, VIP mark, source icon, name, brief and follow button.
 * bindView must run first, because it binds the view fields and keeps the item view, and bind
 * later uses that view's context for strings and count formatting. bind then writes every field
 * and wires clicks that post events to the given RxBus. A follow tap posts a FlaggedName with the
 * author id and the current followed flag, and a tap on the avatar, name or brief posts a
 * ValueWrapper with the author id. A null detail leaves every view as it was.
 */
package com.netease.meixue.epoxy;

import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.airbnb.epoxy.EpoxyHolder;
import com.jakewharton.rxbinding.view.RxView;
import com.netease.meixue.AndroidApplication;
import com.netease.meixue.R;
import com.netease.meixue.data.model.AuthType;
import com.netease.meixue.data.model.VideoDetail;
import com.netease.meixue.event.FlaggedName;
import com.netease.meixue.event.ValueWrapper;
import com.netease.meixue.utils.DeviceUtils;
import com.netease.meixue.utils.RxBus;
import com.netease.meixue.utils.StringUtils;
import com.netease.meixue.utils.StringUtils2;
import com.netease.meixue.utils.TimeUtils;
import com.netease.meixue.view.widget.BeautyImageView;

import rx.functions.Action1;

public class VideoDetailsContentHolder extends EpoxyHolder {
    @BindView(R.id.vh_video_details_title)
    TextView mTitle;

    @BindView(R.id.vh_video_details_view_count)
    TextView mViewCount;

    @BindView(R.id.vh_video_details_duration)
    TextView mDuration;

    @BindView(R.id.vh_video_details_author_container)
    ViewGroup mAuthorContainer;

    @BindView(R.id.vh_video_details_avatar)
    BeautyImageView mAuthorAvatar;

    @BindView(R.id.vh_video_details_vip)
    View mAuthorVip;

    @BindView(R.id.vh_video_details_author_name)
    TextView mAuthorName;

    @BindView(R.id.vh_video_details_author_desc)
    TextView mAuthorDesc;

    @BindView(R.id.vh_video_details_content)
    TextView mContentText;

    @BindView(R.id.vh_video_details_edit_time)
    TextView mEditTimeText;

    @BindView(R.id.vh_video_details_author_follow)
    TextView mFollowAuthor;

    @BindView(R.id.biv_author_source)
    BeautyImageView bivAuthorSource;

    private View rootView;

    @Override
    protected void bindView(View itemView) {
        ButterKnife.bind(this, itemView);
        rootView = itemView;
    }

    /**
     * hideFollow only hides the follow button; its text, colour and background are still set from
     * detail.author.followed.
     */
    public void bind(final RxBus dataSource, final VideoDetail detail, boolean hideFollow) {
        if (detail == null) {
            return;
        }

        if (detail.author != null) {
            mAuthorContainer.setVisibility(View.VISIBLE);
            mAuthorAvatar.setImage(detail.author.avatarUrl);
            mAuthorName.setText(detail.author.name);
            mAuthorVip.setVisibility(AuthType.isVip(detail.author.authType) ? View.VISIBLE : View.GONE);
            // Space left for name and description beside avatar and follow button
            int nameAndDescWidth = DeviceUtils.getScreenWidth(AndroidApplication.me)
                    - AndroidApplication.me.getResources().getDimensionPixelOffset(R.dimen.content_padding) * 4
                    - AndroidApplication.me.getResources().getDimensionPixelOffset(R.dimen.video_info_author_avatar_width)
                    - AndroidApplication.me.getResources().getDimensionPixelOffset(R.dimen.video_info_author_follow_width);
            // A source icon takes a further 36 dp off the shared width. For example, with a 1080
            // px screen, 48 px padding, a 120 px avatar and a 180 px follow button, the width is
            // 1080 − 4×48 − 120 − 180 = 588 px, and at density 3 the icon's 108 px leaves 480 px.
            if (detail.author.source != null && StringUtils2.isNotEmpty(detail.author.source.icon)) {
                int size36 = DeviceUtils.dpToPx(AndroidApplication.me, 36.0F);
                bivAuthorSource.setVisibility(View.VISIBLE);
                bivAuthorSource.setResizeType(2);
                bivAuthorSource.setImage(detail.author.source.icon);
                nameAndDescWidth -= size36;
            } else {
                bivAuthorSource.setVisibility(View.GONE);
            }
            // The name and the brief get the same maximum width.
            mAuthorName.setMaxWidth(nameAndDescWidth);
            mAuthorDesc.setMaxWidth(nameAndDescWidth);
            if (detail.author.name != null) {
                // Long names are cut to 22 characters
                if (detail.author.name.length() > 22) {
                    // The first 22 characters are passed as the format argument of
                    // video_info_author_name, so a 30-character name shows only its first 22; this
                    // replaces the plain name set earlier in the block.
                    mAuthorName.setText(AndroidApplication.me.getResources().getString(
                            R.string.video_info_author_name, detail.author.name.substring(0, 22)));
                } else {
                    mAuthorName.setText(detail.author.name);
                }
            }
            // For non-VIP authors the brief joins age and skin type with " | ". Age "25" and skin
            // "Oily" give "25 | Oily". With no age the string starts " | Oily" and the prefix is
            // stripped to "Oily". With neither it stays empty and the brief view is hidden. VIP
            // authors show authDescription instead.
            String brief = "";
            if (!AuthType.isVip(detail.author.authType)) {
                if (!TextUtils.isEmpty(detail.author.age)) {
                    brief = brief + detail.author.age;
                }
                if (detail.author.skinType != null && !TextUtils.isEmpty(detail.author.skinType.name)) {
                    brief = brief + " | " + detail.author.skinType.name;
                }
                if (brief.startsWith(" | ")) {
                    brief = brief.substring(3, brief.length());
                }
            } else {
                brief = detail.author.authDescription;
            }
            mAuthorDesc.setText(brief);
            mAuthorDesc.setVisibility(StringUtils2.isNotEmpty(brief) ? View.VISIBLE : View.GONE);

            mFollowAuthor.setVisibility(hideFollow ? View.GONE : View.VISIBLE);

            // Text, colour and background all switch together on the followed flag, so the
            // button's look always matches the flag the follow tap will post.
            if (!detail.author.followed) {
                mFollowAuthor.setText(R.string.reco_tag_add_follow);
                mFollowAuthor.setTextColor(ContextCompat.getColor(
                        mFollowAuthor.getContext(), R.color.colorAssist));
                mFollowAuthor.setBackgroundResource(R.drawable.user_un_followed_bg);
            } else {
                mFollowAuthor.setText(R.string.reco_tag_followed);
                mFollowAuthor.setTextColor(ContextCompat.getColor(
                        mFollowAuthor.getContext(), R.color.fontDarkGrayColor));
                mFollowAuthor.setBackgroundResource(R.drawable.user_followed_bg);
            }
        } else {
            mAuthorContainer.setVisibility(View.GONE);
        }

        mTitle.setText(detail.title);
        if (!TextUtils.isEmpty(detail.description)) {
            mContentText.setVisibility(View.VISIBLE);
            mContentText.setText(detail.description);
        } else {
            mContentText.setVisibility(View.GONE);
        }

        // A missing vcontent or socialStat shows a literal "0" rather than a formatted value.
        if (detail.vcontent != null) {
            mDuration.setText(StringUtils.formatDurationText(detail.vcontent.duration));
        } else {
            mDuration.setText("0");
        }
        if (detail.socialStat != null) {
            mViewCount.setText(StringUtils.formatCountWithUnit(detail.socialStat.readCount, rootView.getContext()));
        } else {
            mViewCount.setText("0");
        }

        // updateTime is normally a timestamp; otherwise it is shown as it is
        try {
            // Long.valueOf throws NumberFormatException for null as well as for non-numeric text,
            // so both reach the catch. There a non-empty string is shown after the same prefix,
            // while a null or empty value leaves the edit-time view unchanged.
            long updateTime = Long.valueOf(detail.updateTime);
            String timeString = rootView.getContext().getString(R.string.video_detail_edit_time_prefix)
                    + TimeUtils.formatDateTime(updateTime);
            mEditTimeText.setText(timeString);
        } catch (NumberFormatException e) {
            if (!TextUtils.isEmpty(detail.updateTime)) {
                String timeString = rootView.getContext().getString(R.string.video_detail_edit_time_prefix)
                        + detail.updateTime;
                mEditTimeText.setText(timeString);
            }
        }

        // RxView.clicks installs the view's click listener, so each bind's subscription replaces
        // the listener from the one before and the post uses the detail captured by the latest
        // bind; detail.author is checked again at tap time.
        RxView.clicks(mFollowAuthor).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (detail.author != null) {
                    dataSource.post(new FlaggedName(detail.author.id, detail.author.followed));
                }
            }
        });

        // One action is shared by the avatar, name and brief, so all three post the same
        // ValueWrapper carrying only the author id.
        Action1 authorClick = new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (detail.author != null) {
                    dataSource.post(new ValueWrapper(detail.author.id));
                }
            }
        };
        RxView.clicks(mAuthorAvatar).subscribe(authorClick);
        RxView.clicks(mAuthorName).subscribe(authorClick);
        RxView.clicks(mAuthorDesc).subscribe(authorClick);
    }
}
