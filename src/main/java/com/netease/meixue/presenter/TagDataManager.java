/*
 * Backs a tag's follow screen with follow and unfollow actions and a product check, posting
 * results on its own RxBus. attachFragment must run first: it stores the fragment and reads the
 * tag's TagDataInfo from the fragment's arguments, and loadTag and toggleFollow both use these.
 * loadTag posts TagActionEvent values around a one-item product query. toggleFollow chooses the
 * follow or unfollow request from tagInfo.followed; on success it flips the flag, updates the
 * fragment and posts a SelectionState. Listeners reach all events through getRxBus().
 */
package com.netease.meixue.presenter;

import com.netease.meixue.AccountManager;
import com.netease.meixue.data.rx.LoggingSubscriber;
import com.netease.meixue.data.query.ProductSearchRequest;
import com.netease.meixue.data.request.IntStringRequest;
import com.netease.meixue.data.request.PagedCursorRequest;
import com.netease.meixue.data.model.tag.TagDetail;
import com.netease.meixue.selection.model.SelectionState;
import com.netease.meixue.handler.ActivityNavigator;
import com.netease.meixue.presenter.action.PraisePresenter;
import com.netease.meixue.tag.TrackBuilder;
import com.netease.meixue.tag.model.TagDataInfo;
import com.netease.meixue.tag.normal.TagActionEvent;
import com.netease.meixue.tag.normal.TagFollowFragment;
import com.netease.meixue.utils.LoginInterceptor;
import com.netease.meixue.view.toast.ToastManager;

import javax.inject.Inject;

public class TagDataManager {

    @Inject
    PagedCursorRequest pagedCursorRequest;
    @Inject
    IntStringRequest intStringRequest;
    @Inject
    AccountManager accountManager;
    @Inject
    ActivityNavigator activityNavigator;
    @Inject
    PraisePresenter praisePresenter;
    @Inject
    ProductSearchRequest productSearchRequest;
    @Inject
    LoginInterceptor loginInterceptor;

    /**
     * Replaced only by attachFragment and changed by the follow callbacks. getTagDataInfo returns
     * this same object, so callers see the followed flag change.
     */
    TagDataInfo tagInfo;
    TagFollowFragment tagFollowFragment;

    /**
     * Each TagDataManager creates its own bus, so its events reach only those who got it from
     * getRxBus().
     */
    com.netease.meixue.utils.RxBus rxBus = com.netease.meixue.utils.RxBus.newInstance();

    @Inject
    public TagDataManager() {

    }

    public com.netease.meixue.utils.RxBus getRxBus() {
        return rxBus;
    }

    public void onStart() {

    }

    public void onPause() {

    }

    public void onResume() {
    }

    public void attachFragment(TagFollowFragment fragment) {
        tagFollowFragment = fragment;
        // When getArguments() is null, tagInfo keeps its previous value, which may still be null.
        if (fragment.getArguments() != null) {
            tagInfo = fragment.getArguments().getParcelable("tag.activity.tag_info");
        }
    }

    public void loadTag() {
        // The event with value 4 is posted before the product request starts.
        rxBus.post(new TagActionEvent(4));
        loadProducts();
    }

    private void loadProducts() {
        // Asks for at most one item at offset 0, since the result is only checked for being
        // non-empty.
        productSearchRequest.setParams(tagInfo.id, null, 1, 0, "product");
        productSearchRequest.subscribe(new rx.Subscriber() {
            @Override
            public void onCompleted() {
                // Value 0 is posted on both completion and error, so listeners get it however the
                // request ends.
                rxBus.post(new TagActionEvent(0));
            }

            @Override
            public void onError(Throwable e) {
                rxBus.post(new TagActionEvent(0));
            }

            @Override
            public void onNext(Object products) {
                onProductsLoaded((TagDetail) products);
            }

            public void onProductsLoaded(TagDetail tagDetail) {
                // A null detail, null items or an empty list posts nothing. One or more items
                // posts value 3, which comes before the 0 that completion posts.
                if (tagDetail != null && tagDetail.items != null && !tagDetail.items.isEmpty()) {
                    rxBus.post(new TagActionEvent(3));
                }
            }
        });
    }

    public void toggleFollow() {
        // If interceptIfNotLoggedIn returns true, the call ends with no tracking, no request and
        // no change to tagInfo.
        if (loginInterceptor.interceptIfNotLoggedIn(tagFollowFragment.getActivity())) return;

        // The flag changes only in the success callbacks, so it shows the last confirmed state,
        // not a pending one.
        if (!tagInfo.followed) {
            TrackBuilder.create()
                    .fromSource("TagDetail")
                    .setEventName("OnaddfollowTag")
                    .putParam("TagType", String.valueOf(tagInfo.type))
                    .putParam("TagId", String.valueOf(tagInfo.id))
                    .send();

            // Following uses pagedCursorRequest with 6 and the tag id. Unfollowing below uses
            // intStringRequest with the same pair.
            pagedCursorRequest.update(6, tagInfo.id);
            pagedCursorRequest.subscribe(new LoggingSubscriber<String>() {
                @Override
                public void onNext(String string) {
                    onFollowSuccess(string);
                }

                public void onFollowSuccess(String result) {
                    tagFollowFragment.markFollowed();
                    tagInfo.followed = true;

                    // Bus subscribers receive the tag id as the label with selected set to true.
                    SelectionState state = new SelectionState();
                    state.label = tagInfo.id;
                    state.selected = true;
                    rxBus.post(state);
                }

                @Override
                public void onError(Throwable e) {
                    e.printStackTrace();
                    // The follow-failure toast needs getActivity() to be non-null. The unfollow failure
                    // below always shows one.
                    if (tagFollowFragment.getActivity() != null) {
                        ToastManager.getInstance().show("关注失败，请稍后发送");
                    }
                }
            });
        } else {
            TrackBuilder.create()
                    .fromSource("TagDetail")
                    .setEventName("OnCancelfollowTag")
                    .putParam("TagType", String.valueOf(tagInfo.type))
                    .putParam("TagId", String.valueOf(tagInfo.id))
                    .send();

            // The mirror of the follow branch: on success, the fragment, the flag and the posted
            // SelectionState all switch to unfollowed.
            intStringRequest.setTypeAndLabel(6, tagInfo.id);
            intStringRequest.subscribe(new LoggingSubscriber<String>() {
                @Override
                public void onNext(String string) {
                    onFollowSuccess(string);
                }

                public void onFollowSuccess(String result) {
                    tagFollowFragment.markUnfollowed();
                    tagInfo.followed = false;

                    SelectionState state = new SelectionState();
                    state.label = tagInfo.id;
                    state.selected = false;
                    rxBus.post(state);
                }

                @Override
                public void onError(Throwable e) {
                    e.printStackTrace();
                    ToastManager.getInstance().show("取消关注失败，请稍后发送");
                }
            });
        }
    }

    /**
     * Returns null until an attachFragment call has found arguments.
     */
    public TagDataInfo getTagDataInfo() {
        return tagInfo;
    }
}
