/*
 * Shows a pull-to-refresh, paged list of videos for one tag, or a tag header above the list when
 * the tag id argument is empty. The presenter loads data and calls back into the ComposeVideoView
 * methods here. In tag mode, loadTags leads to showVideoTags or showError2, and each of those then
 * requests the first video page. showVideos and showError stop the refresh and load-more spinners.
 * Clicks inside the list reach this fragment as events on a private RxBus that onAttach subscribes
 * to. Each handler logs an analytics event and opens the target screen.
 */
package com.netease.meixue.view.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.netease.meixue.R;
import com.netease.meixue.data.model.ComposeVideoData;
import com.netease.meixue.data.model.Pagination;
import com.netease.meixue.data.model.Tag;
import com.netease.meixue.epoxy.controllers.ComposeVideoController;
import com.netease.meixue.event.KeyedItem;
import com.netease.meixue.event.KeyedLabel;
import com.netease.meixue.event.ShareTarget;
import com.netease.meixue.presenter.VideoListPresenter2;
import com.netease.meixue.push.PushRouter;
import com.netease.meixue.utils.AnalyticsTracker;
import com.netease.meixue.utils.ErrorHandler;
import com.netease.meixue.utils.RxBus;
import com.netease.meixue.view.ComposeVideoView;
import com.netease.meixue.view.toast.ToastManager;
import com.netease.meixue.view.widget.LoadMoreRecyclerView;
import com.netease.meixue.view.widget.state.StateView;

import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrClassicDefaultHeader;

import java.util.List;

import javax.inject.Inject;

public class VideoListFragment extends BaseTrackingFragment implements ComposeVideoView {
    /**
     * Bundle key for the tag id; a null or empty value puts the fragment into tag mode.
     */
    private static final String TAG_ID_ARG = "tagIdArg";

    @Inject
    VideoListPresenter2 presenter;

    @Inject
    ComposeVideoController adapter;

    @BindView(R.id.state_view)
    StateView mStateView;
    @BindView(R.id.ptr_frame_layout)
    PtrFrameLayout mPtrFrameLayout;
    @BindView(R.id.video_list)
    LoadMoreRecyclerView mVideoList;

    /**
     * The adapter receives this bus in onAttach, so whatever the adapter posts on it reaches only
     * this fragment's subscriptions.
     */
    private RxBus rxBus = RxBus.newInstance();
    private rx.subscriptions.CompositeSubscription subscriptions = new rx.subscriptions.CompositeSubscription();

    /**
     * Set true by pull-to-refresh and false by load-more; it decides whether the adapter's models
     * are cleared before the next result is applied.
     */
    private boolean isRefreshing = false;
    /**
     * Read from the arguments in onCreateView; true means tag mode, where tags load first and the
     * videos follow.
     */
    private boolean tagIdEmpty = false;

    /**
     * The tag must be non-null; a tag whose id is null or empty yields a fragment in tag mode.
     */
    public static Fragment newInstance(Tag tag) {
        Bundle args = new Bundle();
        args.putString(TAG_ID_ARG, tag.getId());
        Fragment fragment = new VideoListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_video_list, container, false);

        ButterKnife.bind(this, v);

        mStateView.showEmpty(R.drawable.video_collect_empty, getString(R.string.video_list_empty));

        final PtrClassicDefaultHeader header = new PtrClassicDefaultHeader(getContext());
        mPtrFrameLayout.setHeaderView(header);
        // The header is also registered as a UI handler so that it follows the pull progress the
        // frame reports.
        mPtrFrameLayout.addPtrUIHandler(header);
        mPtrFrameLayout.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // Marks this as a refresh so the next result clears old models. Tag mode reloads
                // the tags, and showVideoTags or showError2 then reload the videos. Otherwise the
                // first page is requested from offset 0, and the load-more state is reset so
                // paging can resume after an earlier setLoadFinished.
                isRefreshing = true;
                if (tagIdEmpty) {
                    presenter.loadTags();
                } else {
                    presenter.loadVideos(getArguments().getString(TAG_ID_ARG), 0);
                    mVideoList.resetLoadState();
                }
            }
        });

        // Computed after the refresh handler is installed but before the view is returned, so the
        // handler reads the final value whenever a refresh starts.
        tagIdEmpty = TextUtils.isEmpty(getArguments().getString(TAG_ID_ARG));
        // Only tag mode asks the adapter for a header row.
        adapter.setWithHeader(tagIdEmpty);
        mVideoList.setLayoutManager(new LinearLayoutManager(getContext()));
        mVideoList.setAdapter(adapter);
        mVideoList.setLoadMoreListener(new LoadMoreRecyclerView.LoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Load-more keeps the existing models and uses the current count as the offset:
                // with 20 videos shown, the call is loadVideos(id, 20).
                isRefreshing = false;
                presenter.loadVideos(getArguments().getString(TAG_ID_ARG), adapter.getVideoCount());
            }
        });
        return v;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Injection has to come first, because adapter and presenter are unset until it runs.
        dagger.android.support.AndroidSupportInjection.inject(this);
        adapter.setRxBus(rxBus);
        // clear() unsubscribes and drops subscriptions left from an earlier attach, so a
        // re-attached fragment does not handle each event twice.
        subscriptions.clear();
        subscriptions.add(rxBus.toObservable(KeyedLabel.class).subscribe(new rx.functions.Action1<KeyedLabel>() {
            @Override
            public void call(KeyedLabel label) {
                // The position is sent 1-based, so label.index 0 is reported as LocationValue "1";
                // the type is fixed at 20 and the label's key is the video id that is opened.
                AnalyticsTracker.trackEventWithAttrs("OnVideo",
                        AnalyticsTracker.getPageId(VideoListFragment.this),
                        getAppPageId(),
                        AnalyticsTracker.buildMap("type", String.valueOf(20),
                                "id", label.getKey(), "LocationValue", String.valueOf(label.index + 1),
                                "abtest", label.title, "pvid", label.subtitle));
                getUserRepository().openVideoDetailsById(getContext(), label.getKey(), true);
            }
        }));

        subscriptions.add(rxBus.toObservable(KeyedItem.class).subscribe(new rx.functions.Action1<KeyedItem>() {
            @Override
            public void call(KeyedItem item) {
                // Reports item.y + 1 as the position and item.x as the type, then routes to the
                // item's key through PushRouter.
                AnalyticsTracker.trackEventWithAttrs("OnTag",
                        AnalyticsTracker.getPageId(VideoListFragment.this),
                        getAppPageId(),
                        AnalyticsTracker.buildMap("LocationValue", String.valueOf(item.y + 1),
                                "id", item.label, "type", String.valueOf(item.x)));
                PushRouter.open(getContext(), item.getKey());
            }
        }));

        subscriptions.add(rxBus.toObservable(ShareTarget.class).subscribe(new rx.functions.Action1<ShareTarget>() {
            @Override
            public void call(ShareTarget note) {
                // Events without a url are ignored entirely: they are neither tracked nor opened
                // as a column.
                if (note.url != null) {
                    AnalyticsTracker.trackEventWithAttrs("OnColumnTag",
                            AnalyticsTracker.getPageId(VideoListFragment.this),
                            getAppPageId(),
                            AnalyticsTracker.buildMap("type", String.valueOf(6), "id", note.url,
                                    "LocationValue", String.valueOf(note.type + 1),
                                    "abtest", note.title,
                                    "pvid", note.description));
                    getUserRepository().openVideoColumn(VideoListFragment.this, note.url);
                }
            }
        }));
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // The view is attached before the first load so the presenter has a target for its
        // callbacks. State 99001 stays on the state view until a result or an error replaces it.
        presenter.attachView(this);
        mStateView.showState(99001);
        if (tagIdEmpty) {
            presenter.loadTags();
        } else {
            presenter.loadVideos(getArguments().getString(TAG_ID_ARG), 0);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the presenter and ends all bus subscriptions. After unsubscribe() the
        // CompositeSubscription stays unsubscribed, so anything added to it later is unsubscribed
        // at once.
        presenter.detach();
        subscriptions.unsubscribe();
    }

    @Override
    public void showEmpty() {

    }

    @Override
    public void getTitleArg() {
        // Restores state 99001 only while the list is hidden, which happens after showVideos found
        // no videos.
        if(mPtrFrameLayout.getVisibility() != View.VISIBLE){
            mStateView.showState(99001);
        }
    }

    @Override
    public void showVideos(Pagination<ComposeVideoData> list) {
        // Both spinners are stopped whatever the result.
        mPtrFrameLayout.refreshComplete();
        mStateView.animateHide(0, 0);
        mVideoList.onLoadComplete();
        // In tag mode a refresh already cleared the models in showVideoTags or showError2, so
        // clearing here happens only when a tag id is set.
        if(isRefreshing && !tagIdEmpty) {
            adapter.clearModels();
        }

        adapter.setComposeVideos(list.list);
        // Once there is no next page, load-more stays off until a refresh calls resetLoadState.
        if (!list.hasNext) {
            mVideoList.setLoadFinished();
        }
        // With no videos at all, the pull layout is hidden and state 99004 is shown; any non-zero
        // count brings the list back.
        if (adapter.getVideoCount() == 0) {
            mPtrFrameLayout.setVisibility(View.GONE);
            mStateView.showState(99004);
        } else {
            mPtrFrameLayout.setVisibility(View.VISIBLE);
            mStateView.hide();
        }
    }

    @Override
    public void showVideoTags(List<Tag> videoTags) {
        mVideoList.resetLoadState();
        // On a tag-mode refresh the old models are cleared before the new tags are set, so the
        // header is not duplicated.
        if(isRefreshing && tagIdEmpty) {
            adapter.clearModels();
        }

        adapter.setTags(videoTags);

        // Tags arriving always triggers the first video page at offset 0, using the tag id
        // argument, which in this mode is empty.
        presenter.loadVideos(getArguments().getString(TAG_ID_ARG), 0);
        mVideoList.resetLoadState();
    }

    @Override
    public void showError2(Throwable e) {
        if(isRefreshing && tagIdEmpty) {
            adapter.clearModels();
        }
        // A failed tag load clears the tags but still requests the videos, so the list does not
        // depend on the tags loading.
        adapter.setTags(null);

        presenter.loadVideos(getArguments().getString(TAG_ID_ARG), 0);
        mVideoList.resetLoadState();

    }

    @Override
    public void getMessageArg() {
        // Hides the state view only when it is currently showing.
        if (mStateView.getVisibility() == View.VISIBLE) {
            mStateView.hide();
        }
    }

    @Override
    public void showContent() {

    }

    @Override
    public void showError(Throwable e) {
        mPtrFrameLayout.refreshComplete();
        mVideoList.onLoadComplete();
        // With no videos on screen, ErrorHandler shows the error in the state view. Otherwise the
        // list stays and the message is toasted, and a null error shows nothing.
        if (adapter.getVideoCount() == 0) {
            ErrorHandler.handle(e, mStateView);
        } else if (e != null) {
            ToastManager.getInstance().show(e.getMessage());
        }
    }

    @Override
    public Context getViewContext() {
        // Fragment.getContext() returns null when the fragment is not attached, so callers get
        // null after detach.
        return getContext();
    }
}
