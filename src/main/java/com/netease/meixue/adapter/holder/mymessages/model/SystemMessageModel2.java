/*
 * Renders one system message as a list row from the type 2 layout: the author's avatar, nickname
 * and time, the text with tappable links and highlighted mentions, and an optional card for a
 * linked resource. bind wires the views, blanks them in clearViews, then fills them from item in
 * bindData, so a recycled row keeps nothing from its last message. Taps on the avatar, a link or
 * the card reach onItemClickListener with an action type, an id or link, and the message; a link
 * without an http prefix gets one before it is sent.
 */
package com.netease.meixue.adapter.holder.mymessages.model;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.airbnb.epoxy.EpoxyModel;
import com.jakewharton.rxbinding.view.RxView;
import com.netease.meixue.R;
import com.netease.meixue.adapter.MyMessagesAdapter;
import com.netease.meixue.data.entity.SystemMessageEntity;
import com.netease.meixue.data.entity.UserSummaryEntity;
import com.netease.meixue.utils.LinkUtils;
import com.netease.meixue.utils.TextHelper;
import com.netease.meixue.utils.TimeUtils;
import com.netease.meixue.view.widget.BeautyImageView;

import rx.functions.Action1;

public class SystemMessageModel2 extends EpoxyModel<View> {

    /**
     * Must be set before bind; bindData reads item.user and the other fields without checking item
     * for null.
     */
    SystemMessageEntity item;
    MyMessagesAdapter.MessageActionListener onItemClickListener;
    /**
     * Only handed to the mention highlighter, never read here.
     */
    Object currentPage;

    @BindView(R.id.biv_avator) BeautyImageView avator;
    @BindView(R.id.tv_author_name) TextView name;
    @BindView(R.id.tv_time) TextView date;
    @BindView(R.id.tv_content) TextView content;

    @BindView(R.id.item_content) View clickArea;
    @BindView(R.id.biv_cover) BeautyImageView cover;
    @BindView(R.id.tv_title) TextView title;
    @BindView(R.id.tv_sub_title) TextView subTitle;

    @Override
    protected int getDefaultLayout() {
        return R.layout.holder_system_message_type2;
    }

    @Override
    public void bind(View view) {
        // Runs on every bind so the fields point at the view being bound now.
        ButterKnife.bind(this, view);

        // Order matters: bindData writes some fields only when data is present, so an empty
        // nickname or title leaves the blank from clearViews.
        clearViews();
        bindData();
    }

    private void bindData() {
        final UserSummaryEntity user = item.user;
        // Without a user the date also stays blank, and the avatar has no tap handler because
        // clearViews removed it.
        if (user != null) {
            String avatarUrl = user.avatarUrl;
            if (!TextUtils.isEmpty(avatarUrl)) {
                avator.setImage(avatarUrl);
            } else {
                avator.setImage(R.drawable.user_default_avatar);
            }

            String nickName = user.nickname;
            if (!TextUtils.isEmpty(nickName)) {
                name.setText(nickName);
            }

            long createTime = item.createTime;
            // A negative time counts as missing and shows an empty date.
            if (createTime >= 0) {
                date.setText(TimeUtils.formatDateTime(createTime));
            } else {
                date.setText("");
            }

            // Subscribing installs a click listener on the avatar in place of the one clearViews
            // removed.
            RxView.clicks(avator).subscribe(new Action1<Void>() {
                @Override
                public void call(Void aVoid) {
                    if (onItemClickListener != null) {
                        // action type 1 carries the author's user id
                        onItemClickListener.onMessageAction(1, user.id, item);
                    }
                }
            });
        }

        if (!TextUtils.isEmpty(item.content)) {
            content.setVisibility(View.VISIBLE);
            content.setText(item.content);
            // Link taps call back with action type 11; taps on plain text do nothing.
            LinkUtils.linkify(content, new LinkUtils.OnLinkClickListener() {
                @Override
                public void onUrlClicked(String url) {
                    if (onItemClickListener != null) {
                        StringBuilder builder = new StringBuilder();
                        if (url != null) {
                            if (!url.startsWith("http") && !url.startsWith("https")) {
                                builder.append("http://");
                            }
                            builder.append(url);
                        } else {
                            builder.append("");
                        }

                        // action type 11 carries the clicked link
                        onItemClickListener.onMessageAction(11, builder.toString(), item);
                    }
                }

                @Override
                public void onTextClicked() {

                }
            });
            // Runs after linkify and reads its result, so the highlighted text replaces the plain
            // text set above.
            content.setText(TextHelper.highlightMentionsDefault(currentPage, content.getText()));
        } else {
            content.setVisibility(View.GONE);
        }

        final SystemMessageEntity.MessageFeed feed = item.feed;
        // A null feed, or one that reports itself empty, hides the whole card area.
        if (feed != null && !feed.isEmpty()) {
            clickArea.setVisibility(View.VISIBLE);

            if (!TextUtils.isEmpty(feed.imageUrl)) {
                cover.setImage(feed.imageUrl);
            } else {
                // An empty cover URL still resets the image, so no earlier cover stays visible.
                cover.setImage("");
            }

            if (!TextUtils.isEmpty(feed.title)) {
                title.setText(feed.title);
            }

            if (!TextUtils.isEmpty(feed.subTitle)) {
                subTitle.setVisibility(View.VISIBLE);
                subTitle.setText(feed.subTitle);
            } else {
                subTitle.setVisibility(View.GONE);
            }

            // The card sends the feed's resType as the action type and resId as its argument.
            RxView.clicks(clickArea).subscribe(new Action1<Void>() {
                @Override
                public void call(Void aVoid) {
                    if (onItemClickListener != null) {
                        onItemClickListener.onMessageAction(feed.resType, feed.resId, item);
                    }
                }
            });
        } else {
            clickArea.setVisibility(View.GONE);
        }
    }

    /**
     * Resets text, images and the avatar tap handler. Visibility is set again on every path of
     * bindData.
     */
    private void clearViews() {
        avator.setImage("");
        avator.setOnClickListener(null);
        name.setText("");
        date.setText("");
        content.setText("");
        cover.setImage("");
        title.setText("");
        subTitle.setText("");
    }
}
