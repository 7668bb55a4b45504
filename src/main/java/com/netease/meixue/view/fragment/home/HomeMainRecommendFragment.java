/*
 * Shows the recommend tab: banners and groups from RecommendPresenter, with pull-to-refresh and
 * retry actions. onCreateView starts no load itself. onSelected loads when the presenter is not
 * yet loaded, or sets pendingRefresh if injection has not happened yet, and onViewCreated then
 * performs the deferred load. onSelected and onUnselected also start and stop auto-scroll of a
 * banner holder shown at position 0. The parent HomeMainFragment's page observer is passed to the
 * adapter so list items can switch home tabs.
 */
package com.netease.meixue.view.fragment.home;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.netease.meixue.R;
import com.netease.meixue.adapter.RecommendAdapter;
import com.netease.meixue.adapter.holder.home_recommend.HomeRecoBannerHolder;
import com.netease.meixue.internal.di.components.FragmentComponent;
import com.netease.meixue.data.model.RecommendPage;
import com.netease.meixue.presenter.RecommendPresenter;
import com.netease.meixue.utils.ErrorHandler;
import com.netease.meixue.view.widget.state.StateView;

import javax.inject.Inject;

import rx.Observer;

public class HomeMainRecommendFragment extends BaseHomeFragment {

    /**
     * This is null until onCreateView injects it, and onSelected uses that to tell whether the
     * view has been created.
     */
    @Inject
    RecommendPresenter presenter;

    private RecommendAdapter adapter;

    private LinearLayoutManager layoutManager;

    private Unbinder unbinder;

    @BindView(R.id.home_main_recommend_recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.home_main_recommend_refresh)
    SwipeRefreshLayout mRefreshLayout;
    @BindView(R.id.home_main_recommend_state)
    StateView mState;

    /**
     * Set by onSelected while presenter is still null, and consumed once in onViewCreated.
     */
    private boolean pendingRefresh = false;

    @Override
    public View onCreateView(
            final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState
    ) {
        View rootView = inflater.inflate(R.layout.fragment_home_main_recommend, container, false);
        // Injection must come before presenter.attach below.
        getComponent(FragmentComponent.class).inject(this);

        // The unbinder is kept so onDestroyView can null the bound views.
        unbinder = ButterKnife.bind(this, rootView);

        presenter.attach(this);


        Observer<Integer> pageObserver = null;
        // Without a parent fragment, the adapter gets a null observer. With one, the cast requires
        // it to be a HomeMainFragment.
        if (getParentFragment() != null) {
            pageObserver = ((HomeMainFragment) getParentFragment()).getPageObserver();
        }

        adapter = new RecommendAdapter(getAppContext(), pageObserver);
        layoutManager = new LinearLayoutManager(getContext());
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setAdapter(adapter);

        mRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                presenter.load();
            }
        });

        // Both retry actions show state 99001 before reloading. Swipe-to-refresh does not, because
        // its spinner already shows progress.
        mState.setAction(99002, 0, new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                mState.showState(99001);
                presenter.load();
            }
        });

        mState.setAction(99003, 0, new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                mState.showState(99001);
                presenter.load();
            }
        });

        mState.showState(99001);

        return rootView;
    }

    /**
     * showRecommend and showError leave the spinner running, and this is the only place in this
     * class that stops it.
     */
    public void hideRefreshing() {
        mRefreshLayout.setRefreshing(false);
    }

    public void showRecommend(RecommendPage recommendPage) {
        // A page counts as empty when it is null or when both banners and groups are null or
        // empty. For example, 0 banners with 2 groups still counts as data.
        if (recommendPage == null
                || ((recommendPage.banners == null || recommendPage.banners.size() == 0)
                && (recommendPage.groups == null || recommendPage.groups.size() == 0))) {
            // State 99004 replaces the state view only while that view is visible. When content is
            // already showing, an empty result leaves the list untouched.
            if (mState.getVisibility() == View.VISIBLE) {
                mState.showState(99004);
            }
        } else {
            mState.hideState();
            // The adapter receives the whole page through setData.
            adapter.setData(recommendPage);
        }
    }

    public void showError(Throwable throwable) {
        // When items are already listed, the error appears as a short toast and the list stays.
        // When the list is empty, ErrorHandler updates mState instead.
        if (adapter.getItemCount() != 0) {
            Toast.makeText(getContext(), throwable.getMessage(), Toast.LENGTH_SHORT).show();
        } else {
            ErrorHandler.handle(throwable, mState);
        }
    }

    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState) {
        // This completes a load that onSelected deferred because the presenter was not yet
        // injected.
        if (pendingRefresh) {
            pendingRefresh = false;
            presenter.load();
        }
    }

    @Override
    public void onSelected() {
        if (presenter != null) {
            // Once the presenter reports loaded, switching back to this tab does not reload.
            if (!presenter.isLoaded()) {
                presenter.load();
            }
        } else {
            pendingRefresh = true;
        }

        /**
         * 如果第一个位置是Banner，则开启自动滚动
         */
        if (mRecyclerView != null &&
                adapter.getItemCount() != 0 &&
                layoutManager.findFirstVisibleItemPosition() == 0) {
            // This runs only when item 0 is the first visible item.
            // findViewHolderForAdapterPosition can still return null if that item is not laid out,
            // so the holder is checked before auto-scroll starts.
            final RecyclerView.ViewHolder holder = mRecyclerView.findViewHolderForAdapterPosition(0);
            if (holder != null && holder instanceof HomeRecoBannerHolder) {
                ((HomeRecoBannerHolder)holder).startAutoScroll();
            }
        }
    }

    @Override
    public void onReselected() {

    }

    @Override
    public void onUnselected() {
        /**
         * 停止Banner的自动滚动
         */
        if (mRecyclerView != null &&
                adapter.getItemCount() != 0 &&
                layoutManager.findFirstVisibleItemPosition() == 0) {
            // This mirrors onSelected: auto-scroll stops only when a banner holder is at visible
            // position 0.
            final RecyclerView.ViewHolder holder = mRecyclerView.findViewHolderForAdapterPosition(0);
            if (holder != null && holder instanceof HomeRecoBannerHolder) {
                ((HomeRecoBannerHolder)holder).stopAutoScroll();
            }
        }
    }

    @Override
    public void onDestroyView() {
        // The presenter is detached before the views are unbound.
        presenter.detach();
        if (unbinder != null) {
            // unbind nulls mRecyclerView, so any later onSelected or onUnselected skips the banner
            // step.
            unbinder.unbind();
            unbinder = null;
        }
        super.onDestroyView();
    }
}
