/*
 * Shows a product's videos in a pull-to-refresh list that loads more as it scrolls, and opens a
 * video or user page when a row is tapped. onCreate injects the presenter, attaches this fragment
 * and subscribes to the fragment's own RxBus. onCreateView binds the views and wires refresh and
 * retry. onActivityCreated builds the VideoListController on that bus, attaches load-more and
 * starts the first load. Results come back through showVideos or onError, and both end any running
 * refresh.
 */
package com.netease.meixue.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.netease.meixue.R;
import com.netease.meixue.adapter.VideoListController;
import com.netease.meixue.data.model.product.VideoSimple;
import com.netease.meixue.epoxy.EndlessScrollController;
import com.netease.meixue.epoxy.LoadMoreModel;
import com.netease.meixue.epoxy.LoadMoreModelBase;
import com.netease.meixue.event.LabelCount;
import com.netease.meixue.event.UserEntry;
import com.netease.meixue.presenter.VideoListPresenter;
import com.netease.meixue.utils.AnalyticsTracker;
import com.netease.meixue.utils.RxBus;
import com.netease.meixue.view.fragment.BaseTrackingFragment;
import com.netease.meixue.view.toast.ToastManager;
import com.netease.meixue.view.widget.state.StateView;

import dagger.android.support.AndroidSupportInjection;

import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.List;

import javax.inject.Inject;

import rx.functions.Action1;
import rx.subscriptions.CompositeSubscription;

public class ProductVideosFragment extends BaseTrackingFragment
        implements VideoListPresenter.VideoListView {

    @Inject
    VideoListPresenter presenter;

    @BindView(R.id.product_videos_ptr)
    PtrFrameLayout mPtrFrameLayout;
    @BindView(R.id.product_videos_list)
    RecyclerView mRecyclerView;
    @BindView(R.id.product_videos_state)
    StateView mStateView;

    private VideoListController adapter;
    /**
     * Builds the loading row appended while more videos load, always with the same fixed id.
     */
    private EndlessScrollController loadMoreHelper = new EndlessScrollController() {
        @Override
        public LoadMoreModelBase buildLoadingModel() {
            return new LoadMoreModel().withId(37546511L);
        }
    };

    /**
     * One bus per fragment, handed to VideoListController in onActivityCreated. The subscriptions made in onCreate
     * react to its events.
     */
    private RxBus rxBus = RxBus.newInstance();
    private CompositeSubscription subscriptions = new CompositeSubscription();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AndroidSupportInjection.inject(this);
        presenter.attachView(this);

        // Clearing rather than unsubscribing keeps the composite able to take the adds below.
        subscriptions.clear();

        subscriptions.add(
                rxBus.toObservable(LabelCount.class).subscribe(new Action1<LabelCount>() {
                    @Override
                    public void call(LabelCount labelCount) {
                        // The row count is reported one-based, so count 2 is tracked as
                        // LocationValue "3". The label is sent as id and is also the video id
                        // opened next.
                        AnalyticsTracker.trackEventWithAttrs("OnVideo",
                                getPageId(),
                                getAppPageId(),
                                AnalyticsTracker.buildMap("LocationValue", String.valueOf(labelCount.count + 1),
                                        "type", String.valueOf(20),
                                        "id", labelCount.label));

                        getUserRepository().openVideoDetailsById(ProductVideosFragment.this,
                                labelCount.label,
                                true);
                    }
                })
        );
        subscriptions.add(rxBus.toObservable(UserEntry.class).subscribe(new Action1<UserEntry>() {
            @Override
            public void call(UserEntry userEntry) {
                // Entries without a user are ignored.
                if (userEntry.user != null) {
                    getUserRepository().openUserHome(ProductVideosFragment.this, userEntry.user.id);
                }
            }
        }));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_product_videos, container, false);
        ButterKnife.bind(this, view);
        // The same two arguments are read again in onActivityCreated. Each set of handlers captures its own
        // final copies.
        final String productId = getArguments().getString("key_product_id");
        final String skuKey = getArguments().getString("key_sku_key");

        in.srain.cube.views.ptr.PtrClassicDefaultHeader headerView = new in.srain.cube.views.ptr.PtrClassicDefaultHeader(getContext());
        mPtrFrameLayout.setHeaderView(headerView);
        // The header draws the pull progress, so it is registered as a UI handler as well as set
        // as the header view.
        mPtrFrameLayout.addPtrUIHandler(headerView);
        mPtrFrameLayout.setScrollContentView(mRecyclerView);
        mPtrFrameLayout.setPtrHandler(new in.srain.cube.views.ptr.PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // Pull to refresh passes true, as do the retry below and the first load; only
                // load-more passes false.
                presenter.loadVideos(productId, skuKey, true);
            }
        });

        // retry from the empty state
        mStateView.setClickListener(99004, 0, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                presenter.loadVideos(productId, skuKey, true);
            }
        });
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        final String productId = getArguments().getString("key_product_id");
        final String skuKey = getArguments().getString("key_sku_key");

        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        // The controller gets the bus that the onCreate subscriptions listen on, so row taps reach
        // them. Because it is built here, showVideos and onError rely on this method having run.
        adapter = new VideoListController(rxBus, loadMoreHelper);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setAdapter(adapter);

        loadMoreHelper.attachToLinearLayout(mRecyclerView, adapter, layoutManager, new EndlessScrollController.LoadMoreListener() {
            @Override
            public void onLoadMore() {
                presenter.loadVideos(productId, skuKey, false);
            }
        });

        // loading state
        mStateView.showState(99001);
        // showVideos or onError replaces the state shown above once the presenter answers.
        presenter.loadVideos(productId, skuKey, true);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The bus subscriptions end before presenter.cancel is called.
        subscriptions.unsubscribe();
        presenter.cancel();
    }

    @Override
    public void showVideos(List<VideoSimple> videos, boolean hasMore) {
        mPtrFrameLayout.refreshComplete();

        // Emptiness is judged by presenter.getVideos(), not by the videos argument. When the
        // presenter holds no videos, the state with the retry listener is shown and the controller
        // is left unchanged.
        if (presenter.getVideos().size() == 0) {
            mStateView.showState(99004);
        } else {
            mStateView.animateHide(0L, 0L);
            adapter.setVideos(videos, hasMore);
        }
    }

    @Override
    public void onError(Throwable e) {
        mPtrFrameLayout.refreshComplete();

        // Only an empty list is replaced by the error state. With videos already shown, a failed
        // refresh or load-more keeps them and only shows the toast.
        if (adapter.getVideoCount() <= 0) {
            mStateView.showError(e);
        }

        // An error with a null or empty message shows no toast.
        if (!TextUtils.isEmpty(e.getMessage())) {
            ToastManager.getInstance().show(e.getMessage());
        }
    }

    @Override
    public String getPageId() {
        return "ProductVideoList";
    }

}
