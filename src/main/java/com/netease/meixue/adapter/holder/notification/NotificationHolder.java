/*
 * Renders one system notification row. The constructor inflates and binds the views and sets up a
 * thumbnail strip, then bind fills them from a notice and routes taps to a listener. Avatar taps
 * report true and taps on the content block report false. The strip is shown only for comment
 * feeds that carry images, and nearly all filling is skipped when the notice has no user.
 */
package com.netease.meixue.adapter.holder.notification;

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

import com.jakewharton.rxbinding.view.RxView;
import com.google.common.base.Function;
import com.google.common.collect.Lists;
import com.netease.meixue.R;
import com.netease.meixue.adapter.NotificationListAdapter;
import com.netease.meixue.data.entity.SystemNoticeEntity2;
import com.netease.meixue.data.entity.UserSummaryEntity;
import com.netease.meixue.data.model.ImageMedia;
import com.netease.meixue.data.model.ResourceType;
import com.netease.meixue.epoxy.Image3Holder;
import com.netease.meixue.utils.TimeUtils;
import com.netease.meixue.view.widget.BeautyImageView;

import rx.functions.Action1;

public class NotificationHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.biv_avator)
    BeautyImageView mBivAvator;
    @BindView(R.id.tv_author_name)
    TextView mTvAuthorName;
    @BindView(R.id.tv_action_name)
    TextView mTvActionName;
    @BindView(R.id.tv_time)
    TextView mTvTime;
    @BindView(R.id.tv_feed_title)
    TextView mTvContent;
    @BindView(R.id.image_container)
    View commentImagesView;
    @BindView(R.id.ll_content)
    LinearLayout llContent;

    /**
     * Drives the thumbnail strip inside commentImagesView; it is created once per holder and
     * reused across binds.
     */
    private Image3Holder imageHolder;

    public NotificationHolder(ViewGroup parent) {
        super(LayoutInflater.from(parent.getContext()).inflate(
                R.layout.holder_notification, parent, false));
        // Must run before the Image3Holder is built, since commentImagesView is null until this
        // call assigns it.
        ButterKnife.bind(this, itemView);
        imageHolder = new Image3Holder(commentImagesView);
        // Thumbnails are display-only here: no hint, no rounded corners and no image click
        // handling.
        imageHolder.setShowHint(false);
        imageHolder.setCornerRadius(0);
        imageHolder.setImageClickEnabled(false);
    }

    /**
     * Can be called again on a recycled holder; any view that a branch below does not set keeps
     * the text or image of the previous notice.
     */
    public void bind(final SystemNoticeEntity2 notice, final NotificationListAdapter.NotificationActionListener listener){

        UserSummaryEntity user = notice.user;
        Context context = this.itemView.getContext();

        // A negative createTime leaves the time text as it was.
        if (notice.createTime >= 0){
            mTvTime.setText(TimeUtils.formatDateTime(notice.createTime));
        }

        // With a null user only the time line is updated; names, content, click handlers and
        // images are left untouched.
        if (user != null){
            if (context != null) {
                String avatorUrl = user.avatarUrl;
                if (!TextUtils.isEmpty(avatorUrl)) {
                    mBivAvator.setImage(avatorUrl);
                }
                String authName = user.nickname;
                if (!TextUtils.isEmpty(authName)) {
                    mTvAuthorName.setText(authName);
                }
                SystemNoticeEntity2.Feed feed = notice.feed;
                // A missing feed becomes an empty Feed, so the type check and the title read below
                // need no null checks.
                feed = null==feed?new SystemNoticeEntity2.Feed():feed;
                //类型 12 展示多行
                if(feed.resType==ResourceType.COMMENT){
                    mTvContent.setSingleLine(false);
                }else{
                    mTvContent.setSingleLine(true);
                }
                mTvActionName.setText(notice.content);
                mTvContent.setText(feed.title);
                // A null listener makes taps do nothing; the second argument is true only for taps
                // on the avatar.
                RxView.clicks(mBivAvator)
                        .subscribe(new Action1<Void>() {
                            @Override
                            public void call(Void aVoid) {
                                if(listener!=null) listener.onNotificationAction(notice, true);
                            }
                        });
                RxView.clicks(llContent)
                        .subscribe(new Action1<Void>() {
                            @Override
                            public void call(Void aVoid) {
                                if(listener!=null) listener.onNotificationAction(notice, false);
                            }
                        });

                // Hide first so a recycled holder never keeps an earlier notice's thumbnails when
                // this feed is not a comment or has no images.
                commentImagesView.setVisibility(View.GONE);
                if (feed.resType == ResourceType.COMMENT) {
                    if (feed.images != null && !feed.images.isEmpty()) {
                        commentImagesView.setVisibility(View.VISIBLE);
                        // Lists.transform gives a lazy view that maps each ImageMedia to its url,
                        // turning null entries into empty strings; for example [m1, null] becomes
                        // [m1.url, ""].
                        imageHolder.setImages(Lists.transform(feed.images, new Function<ImageMedia, String>() {
                            @Override
                            public String apply(ImageMedia media) {
                                return media == null ? "" : media.url;
                            }
                        }));
                    } else {
                        commentImagesView.setVisibility(View.GONE);
                    }
                }
            }
        }

    }
}
