/*
 * Shows a paged list of videos with pull-to-refresh, endless scrolling and a state view for
 * loading, empty and error states. The injected presenter loads pages and reports back through
 * showVideos and showError. Clicks on videos and users travel from the list controller to this
 * activity over a private RxBus, where they open the matching screen. Each full reload, whether
 * the first load, a pull or a retry, calls loadVideos(true), while scrolling to the end calls
 * loadVideos(false). Bus subscriptions are collected so onDestroy can drop them together.
 */
package com.netease.meixue.view.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.netease.meixue.R;
import com.netease.meixue.di.component.DaggerVideoComponent;
import com.netease.meixue.di.data.UseCaseModule2;
import com.netease.meixue.epoxy.EndlessScrollController;
import com.netease.meixue.epoxy.LoadMoreModel;
import com.netease.meixue.epoxy.LoadMoreModelBase;
import com.netease.meixue.epoxy.controllers.SimpleVideoListController;
import com.netease.meixue.event.UserEntry;
import com.netease.meixue.event.VideoEntry;
import com.netease.meixue.data.model.VideoSimple;
import com.netease.meixue.presenter.AnswerHolder;
import com.netease.meixue.utils.AnalyticsTracker;
import com.netease.meixue.utils.ErrorHandler;
import com.netease.meixue.utils.RxBus;
import com.netease.meixue.view.toast.ToastManager;
import com.netease.meixue.view.widget.state.StateView;

import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.List;

import javax.inject.Inject;

import rx.functions.Action1;
import rx.subscriptions.CompositeSubscription;

public class AllVideosActivity extends BaseActivity {

    @BindView(R.id.state_view)
    StateView mStateView;

    @BindView(R.id.ptr)
    PtrFrameLayout mPtrFrameLayout;

    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;

    @Inject
    AnswerHolder videoPresenter;

    private SimpleVideoListController videoAdapter;

    /**
     * A fresh bus per activity, shared with SimpleVideoListController, so events stay within this
     * screen.
     */
    private RxBus rxBus = RxBus.newInstance();
    private CompositeSubscription subscriptions = new CompositeSubscription();

    private EndlessScrollController endlessScrollController = new EndlessScrollController() {
        @Override
        public LoadMoreModelBase buildLoadingModel() {
            // A fixed id gives the loading footer a stable identity across rebuilds of the list.
            return new LoadMoreModel().withId(37546511L);
        }
    };

    private void subscribeEvents() {
        subscriptions.add(rxBus.toObservable(VideoEntry.class).subscribe(new Action1<VideoEntry>() {
            @Override
            public void call(VideoEntry simpleVideoEntry) {
                if (simpleVideoEntry.video != null) {
                    getNavigator().openVideoDetailsById(AllVideosActivity.this, simpleVideoEntry.video.id, true);
                    // Positions on the bus start at 0, but the analytics location is 1-based, so
                    // the first video is reported as "1".
                    AnalyticsTracker.trackClickEvent("OnVideo", getPageId(),
                            20, simpleVideoEntry.video.id, null, getCurrentUserId(),
                            AnalyticsTracker.buildMap(new String[]{
                                    "LocationValue", String.valueOf(simpleVideoEntry.position + 1)}));
                }
            }
        }));

        subscriptions.add(rxBus.toObservable(UserEntry.class).subscribe(new Action1<UserEntry>() {
            @Override
            public void call(UserEntry userEntry) {
                if (userEntry.user != null) {
                    getNavigator().openUserHome(AllVideosActivity.this, userEntry.user.id);
                }
            }
        }));
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        injectComponent();
        setIsToolbarVisible(true);
        setToolbarTitle(R.string.activity_title_all_video);

        // The presenter needs its view set before loadVideos runs further down.
        videoPresenter.setView(this);

        setContentView(R.layout.activity_all_videos);

        ButterKnife.bind(this);

        setupPullToRefresh();

        setupStateView();

        subscribeEvents();

        videoAdapter = new SimpleVideoListController(endlessScrollController, rxBus);
        final LinearLayoutManager manager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(manager);
        mRecyclerView.setAdapter(videoAdapter);

        // Reaching the end of the list asks for the next page with loadVideos(false), unlike a
        // refresh.
        endlessScrollController.attachToLinearLayout(mRecyclerView, videoAdapter, manager, new EndlessScrollController.LoadMoreListener() {
            @Override
            public void onLoadMore() {
                videoPresenter.loadVideos(false);
            }
        });

        videoPresenter.loadVideos(true);
        // The state view shows state 99001 while the first page loads; showVideos or showError
        // replaces it.
        mStateView.showState(99001);
    }

    private void injectComponent() {
        DaggerVideoComponent.builder()
                .applicationComponent(getApplicationComponent())
                .useCaseModule2(new UseCaseModule2())
                .build()
                .inject(this);
    }

    private void setupPullToRefresh() {
        in.srain.cube.views.ptr.PtrClassicDefaultHeader header = new in.srain.cube.views.ptr.PtrClassicDefaultHeader(this);
        mPtrFrameLayout.setHeaderView(header);
        mPtrFrameLayout.addPtrUIHandler(header);
        mPtrFrameLayout.setScrollContentView(mRecyclerView);

        mPtrFrameLayout.setPtrHandler(new in.srain.cube.views.ptr.PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout ptrFrameLayout) {
                videoPresenter.loadVideos(true);
            }
        });
    }

    private void setupStateView() {
        // Clicking within state 99003 shows 99001 again and reloads from the start.
        mStateView.setClickListener(99003, 0, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mStateView.showState(99001);
                videoPresenter.loadVideos(true);
            }
        });
    }

    public void showVideos(List<VideoSimple> simpleVideos, boolean hasMore) {
        // Pull-to-refresh and the first load both end here, so the refresh header is always
        // released before the list updates.
        mPtrFrameLayout.refreshComplete();
        mStateView.animateHide(0L, 0L);
        videoAdapter.setSimpleVideos(simpleVideos, hasMore);
        // The empty state 99004 only appears when the controller holds no items and the new page
        // is empty too, so an empty later page keeps what is already shown.
        if (videoAdapter.getItemCount() == 0 && (simpleVideos == null || simpleVideos.size() == 0)) {
            mStateView.showState(99004);
        }
    }

    public void showError(Throwable throwable) {
        mPtrFrameLayout.refreshComplete();
        // With nothing on screen the error takes over the state view; with items already listed it
        // only shows a toast, so the list stays visible.
        if (videoAdapter.getItemCount() == 0) {
            ErrorHandler.showError(throwable, mStateView);
        } else if (throwable != null) {
            ToastManager.getInstance().show(throwable.getMessage());
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        videoPresenter.resume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        videoPresenter.pause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The presenter is destroyed and every bus subscription is cleared, so no event reaches
        // the destroyed activity.
        videoPresenter.destroy();
        subscriptions.clear();
    }

    @Override
    public String getPageId() {
        return "VideoList";
    }
}
