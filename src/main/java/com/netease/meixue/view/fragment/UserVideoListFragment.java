/*
 * Shows one user's videos as a paged list backed by UserVideoListPresenter. onCreate attaches the
 * presenter and listens on the fragment's own RxBus for video and user taps. onCreateView reads
 * the user id from the arguments. onActivityCreated builds the controller on the same bus, shows a
 * state and asks for the first page. Results come back through showVideos and showError, and
 * resume, pause and destroy are forwarded to the presenter.
 */
package com.netease.meixue.view.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.netease.meixue.R;
import com.netease.meixue.data.model.VideoSimple;
import com.netease.meixue.di.component.AccountComponent;
import com.netease.meixue.epoxy.EndlessScrollController;
import com.netease.meixue.epoxy.LoadMoreModel;
import com.netease.meixue.epoxy.LoadMoreModelBase;
import com.netease.meixue.epoxy.controllers.VideoListController;
import com.netease.meixue.event.UserEntry;
import com.netease.meixue.event.VideoEntry;
import com.netease.meixue.presenter.UserVideoListPresenter;
import com.netease.meixue.utils.AnalyticsTracker;
import com.netease.meixue.utils.ErrorHandler;
import com.netease.meixue.utils.RxBus;
import com.netease.meixue.view.toast.ToastManager;
import com.netease.meixue.view.widget.state.StateView;

import java.util.List;

import javax.inject.Inject;

public class UserVideoListFragment extends BaseTrackingFragment {

    @BindView(R.id.user_videos_list)
    RecyclerView mRecyclerView;

    @BindView(R.id.user_videos_state)
    StateView mStateView;

    @Inject
    UserVideoListPresenter presenter;

    private VideoListController videoAdapter;
    private rx.subscriptions.CompositeSubscription subscriptions = new rx.subscriptions.CompositeSubscription();
    /**
     * A bus from newInstance rather than the shared getInstance. VideoListController receives it
     * in onActivityCreated, and the onCreate subscriptions listen on it, so taps on this list's
     * rows arrive here.
     */
    private RxBus rxBus = RxBus.newInstance();
    /**
     * Set in onCreateView and sent as CurrentId in the video click event.
     */
    private String userId;

    private EndlessScrollController modelFactory = new EndlessScrollController() {
        @Override
        public LoadMoreModelBase buildLoadingModel() {
            // The loading row gets a fixed id, the same value VideoDetailsCommentsFragment uses.
            return new LoadMoreModel().withId(37546511L);
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        AccountComponent userComponent = getComponent(AccountComponent.class);
        userComponent.inject(this);
        // The presenter is attached before the views exist. Its results go to showVideos and
        // showError, which need videoAdapter from onActivityCreated.
        presenter.attachView(this);

        // Unsubscribes and drops any earlier entries while keeping the composite open for the two
        // adds that follow.
        subscriptions.clear();
        subscriptions.add(rxBus.toObservable(VideoEntry.class).subscribe(new rx.functions.Action1<VideoEntry>() {
            @Override
            public void call(VideoEntry event) {
                // Taps whose video is null are ignored, so there is no navigation and no tracking
                // for them.
                if (event.video != null) {
                    getUserRepository().openVideoDetailsById(resolveTarget(), event.video.id, true);
                    // LocationValue is 1-based: a tap on position 0 is reported as "1", and
                    // CurrentType is always "1".
                    AnalyticsTracker.trackClickEvent("OnVideo", AnalyticsTracker.getPageId(UserVideoListFragment.this),
                            20, event.video.id, null, getAppPageId(), AnalyticsTracker
                                    .buildMap(
                                            "LocationValue", String.valueOf(event.position + 1),
                                            "CurrentType", String.valueOf(1),
                                            "CurrentId", userId));
                }
            }
        }));
        subscriptions.add(rxBus.toObservable(UserEntry.class).subscribe(new rx.functions.Action1<UserEntry>() {
            @Override
            public void call(UserEntry user) {
                if (user.user != null) {
                    // Unlike video taps, which go through resolveTarget, user taps always open
                    // from the fragment's activity.
                    getUserRepository().openUserHome(getFragmentActivity(), user.user.id);
                }
            }
        }));
    }

    // Navigation source: the parent fragment when it is a BaseTrackingFragment, otherwise the activity.
    private Object resolveTarget() {
        Object target = getParentFragment();
        if (target == null || !(target instanceof BaseTrackingFragment)) {
            target = getContext();
        }
        return target;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_user_video_list, container, false);
        ButterKnife.bind(this, v);

        // Requires an arguments bundle. A missing bundle makes getArguments() null and this call
        // throws, and a missing key leaves userId null.
        userId = getArguments().getString("user_argument_id");
        return v;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // The controller is built here, after the views are bound, and it shares rxBus so its tap
        // events reach the onCreate subscriptions.
        videoAdapter = new VideoListController(modelFactory, rxBus);
        mRecyclerView.setAdapter(videoAdapter);

        LinearLayoutManager llm = new LinearLayoutManager(getContext());
        mRecyclerView.setLayoutManager(llm);
        modelFactory.attachToLinearLayout(mRecyclerView, videoAdapter, llm, new EndlessScrollController.LoadMoreListener() {
            @Override
            public void onLoadMore() {
                presenter.loadMore();
            }
        });

        // State 99001 stays up until showVideos or showError replaces it. Then the first page is
        // requested, and the endless-scroll listener requests each later one with the same
        // loadMore call.
        mStateView.showState(99001);
        presenter.loadMore();
    }

    public void showVideos(List<VideoSimple> videos, boolean hasNext) {
        // setVideos runs before the check, so videoAdapter.getItemCount() already includes this page.
        videoAdapter.setVideos(videos, hasNext);
        if (videos == null || videos.size() == 0) {
            if (videoAdapter.getItemCount() == 0) {
                mStateView.showState(99004);
            } else {
                mStateView.animateHide(0L, 0L);
            }
        } else {
            mStateView.animateHide(0L, 0L);
        }
    }

    public void showError(Throwable t) {
        // With no rows, the error fills the state view. With rows, only a toast is shown, and
        // unlike UserRepoListFragment the state view is not hidden here.
        if (videoAdapter.getItemCount() == 0) {
            ErrorHandler.handle(t, mStateView);
        } else {
            if (t != null) {
                ToastManager.getInstance().show(t.getMessage());
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        presenter.resume();
    }

    @Override
    public void onPause() {
        super.onPause();
        presenter.pause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Subscriptions end before the presenter is released.
        subscriptions.unsubscribe();
        presenter.release();
    }
}
