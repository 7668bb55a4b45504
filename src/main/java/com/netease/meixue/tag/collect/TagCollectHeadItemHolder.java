/*
 * Shows a tag's header (cover, name, optional description) and a follow button whose label
 * reflects tagData.followed. Clicks pass through a 300 ms throttle and a login check, are tracked,
 * and then either follow or unfollow the tag. On success the label and tagData.followed flip, and
 * a SelectionState is posted on eventPublisher. The four public collaborators are assigned from
 * outside and must be set before the first click.
 */
package com.netease.meixue.tag.collect;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.netease.meixue.R;
import com.netease.meixue.data.rx.LoggingSubscriber;
import com.netease.meixue.data.request.IntStringRequest;
import com.netease.meixue.data.request.PagedCursorRequest;
import com.netease.meixue.selection.model.SelectionState;
import com.netease.meixue.tag.TrackBuilder;
import com.netease.meixue.tag.model.TagDataInfo;
import com.netease.meixue.utils.LoginInterceptor;
import com.netease.meixue.utils.RxBus;
import com.netease.meixue.view.toast.ToastManager;
import com.netease.meixue.view.widget.BeautyImageView;

import java.util.concurrent.TimeUnit;

public class TagCollectHeadItemHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.tag_info_cover)
    BeautyImageView cover;

    @BindView(R.id.tag_name)
    TextView tagName;

    @BindView(R.id.follow)
    TextView follow;

    @BindView(R.id.tag_des)
    TextView tagDesc;

    TagDataInfo tagData;

    /**
     * Used to follow the tag; dereferenced without a null check inside the click handler.
     */
    public PagedCursorRequest followRepository;

    public IntStringRequest unfollowRepository;

    /**
     * Optional; when null the follow state change is applied locally but not broadcast.
     */
    public RxBus eventPublisher;

    /**
     * Required before any click, since the handler calls it unguarded.
     */
    public LoginInterceptor loginChecker;

    public TagCollectHeadItemHolder(ViewGroup parent) {
        // attachToRoot is false because RecyclerView attaches item views itself; passing the
        // parent still lets layout params resolve against it.
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.tag_collect_info_header, parent, false));
        ButterKnife.bind(this, itemView);
    }

    public void bind(TagDataInfo info) {
        tagData = info;
        // With an empty URL the cover is not touched, so a recycled holder keeps whatever image it
        // showed before.
        if (!TextUtils.isEmpty(tagData.backgroundUrl)) {
            cover.setImage(tagData.backgroundUrl);
        }

        tagName.setText(tagData.name);

        if (TextUtils.isEmpty(tagData.text)) {
            tagDesc.setVisibility(View.GONE);
        } else {
            tagDesc.setText(tagData.text);
            tagDesc.setVisibility(View.VISIBLE);
        }

        follow.setText(tagData.followed ? "已关注" : "＋ 关注");
        // throttleFirst lets the first click in each 300 ms window through and drops the rest;
        // taps at 0 ms and 200 ms send one request, while a tap at 350 ms sends a second.
        com.jakewharton.rxbinding.view.RxView.clicks(follow)
                .throttleFirst(300L, TimeUnit.MILLISECONDS)
                .subscribe(new rx.functions.Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        // Returns before tracking or any request when the user is not logged in.
                        if (loginChecker.interceptIfNotLoggedIn(follow.getContext())) return;
                        // Sends the same event name whether the click will follow or unfollow.
                        TrackBuilder.create()
                                .fromSource("TagDetail")
                                .setEventName("OnaddfollowTag")
                                .putParam("TagType", String.valueOf(tagData.type))
                                .putParam("TagId", String.valueOf(tagData.id))
                                .send();
                        // The direction is chosen from tagData.followed at click time, which the
                        // success handlers update, so consecutive clicks alternate.
                        if (!tagData.followed) {
                            // The value 6 is passed together with the tag id;
                            // TagCollectPresenter.toggleFollow passes the same value.
                            followRepository.update(6, tagData.id);
                            followRepository.subscribe(new LoggingSubscriber<String>() {
                                @Override
                                public void onNext(String s) {
                                    handleFollowSuccess(s);
                                }

                                public void handleFollowSuccess(String id) {
                                    follow.setText("已关注");
                                    // Mutates the shared TagDataInfo, so any other holder of that
                                    // object also sees the new state.
                                    tagData.followed = true;

                                    if (eventPublisher != null) {
                                        // The posted state carries the tag id as label and the new
                                        // followed flag, so subscribers can sync their own copies.
                                        SelectionState state = new SelectionState();
                                        state.label = tagData.id;
                                        state.selected = tagData.followed;
                                        eventPublisher.post(state);
                                    }
                                }

                                @Override
                                public void onError(Throwable e) {
                                    e.printStackTrace();
                                    // On failure the label and followed flag stay unchanged, so
                                    // the button still offers the same action.
                                    ToastManager.getInstance().show("关注失败，请稍后发送");
                                }
                            });
                        } else {
                            unfollowRepository.setTypeAndLabel(6, tagData.id);
                            unfollowRepository.subscribe(new LoggingSubscriber<String>() {
                                @Override
                                public void onNext(String s) {
                                    handleUnfollowSuccess(s);
                                }

                                public void handleUnfollowSuccess(String id) {
                                    follow.setText("＋ 关注");
                                    tagData.followed = false;
                                    if (eventPublisher != null) {
                                        SelectionState state = new SelectionState();
                                        state.label = tagData.id;
                                        state.selected = tagData.followed;
                                        eventPublisher.post(state);
                                    }
                                }

                                @Override
                                public void onError(Throwable e) {
                                    e.printStackTrace();
                                    ToastManager.getInstance().show("取消关注失败，请稍后发送");
                                }
                            });
                        }
                    }
                });
    }
}
