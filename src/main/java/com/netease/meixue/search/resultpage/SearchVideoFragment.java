package com.netease.meixue.search.resultpage;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.a.b.r;
import com.netease.meixue.R;
import com.netease.meixue.data.entity.product.VideoSimpleEntity;
import com.netease.meixue.data.model.Pagination;
import com.netease.meixue.di.component.SearchComponent;
import com.netease.meixue.search.a.SearchVideoAdapter;
import com.netease.meixue.search.c.SearchVideoPresenter;
import com.netease.meixue.search.holder.SearchVideoHolder;
import com.netease.meixue.utils.AnalyticsTracker;
import com.netease.meixue.utils.ErrorHandler;
import com.netease.meixue.view.fragment.BaseTrackingFragment;
import com.netease.meixue.view.widget.LoadMoreRecyclerView;
import com.netease.meixue.view.widget.PreCacheLinearLayoutManager;
import com.netease.meixue.view.widget.state.StateView;

import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.b_2;
import in.srain.cube.views.ptr.d_2;

import java.util.Map;

import javax.inject.Inject;

/**
 * Video search results with pull-to-refresh and load-more paging. Tapping a video logs an event
 * and opens its details.
 */
public class SearchVideoFragment extends BaseTrackingFragment implements SearchVideoPresenter.Callback, LoadMoreRecyclerView.LoadMoreListener {

    private static String extraKey = "extra_key";

    private String keyword;
    @Inject
    SearchVideoPresenter presenter;
    @Inject
    SearchVideoAdapter adapter;

    private h.i.b_2 subscriptions = new h.i.b_2();

    @BindView
    LoadMoreRecyclerView recyclerView;

    @BindView
    StateView mStateView;

    @BindView
    PtrFrameLayout ptrFrameLayout;

    SearchVideoHolder.OnVideoClickListener itemClickListener;

    private boolean refreshing = false;

    /**
     * A null Bundle leaves the fragment without arguments. The keyword must be stored under
     * "extra_key_search", or no initial search runs.
     */
    public static SearchVideoFragment newInstance(Bundle b) {
        SearchVideoFragment f = new SearchVideoFragment();
        if (b != null) {
            f.g(b);
        }
        return f;
    }

    private String getSearchKeyword() {
        Bundle args = l();
        return args != null ? args.getString("extra_key_search") : null;
    }

    @Override
    public void a(Bundle savedInstanceState) {
        super.a(savedInstanceState);

    }

    @Override
    public void h() {
        super.h();
        presenter.unsubscribe();

        if (!subscriptions.x_()) {
            subscriptions.m_();
        }
    }

    @Override
    public View a(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Injection has to happen here, before initViews, because initViews immediately uses
        // presenter and adapter.
        SearchComponent component = getComponent(SearchComponent.class);
        component.inject(this);

        View root = inflater.inflate(R.layout.fragment_search_repo, container, false);
        ButterKnife.a(this, root);

        d_2 header = new d_2(container.getContext());
        ptrFrameLayout.setHeaderView(header);
        ptrFrameLayout.a(header);
        ptrFrameLayout.setScrollContentView(recyclerView);
        ptrFrameLayout.setPtrHandler(new b_2() {
            @Override
            public void a(PtrFrameLayout frame) {
                // The flag makes the next showVideos clear the old items before adding, so a
                // refresh replaces the list instead of appending to it.
                refreshing = true;
                recyclerView.resetLoadState();
                presenter.refresh(keyword);
            }
        });

        initViews();
        return root;
    }

    @Override
    public void d(Bundle savedInstanceState) {
        super.d(savedInstanceState);
    }

    @Override
    public String getPageId() {
        return "SearchVideoList";
    }

    private void initViews() {
        presenter.setView(this);
        itemClickListener = new SearchVideoHolder.OnVideoClickListener() {
            @Override
            public void onClick(VideoSimpleEntity entity, int position) {
                Map<String, String> attrs = r.b();
                attrs.put("type", String.valueOf(20));
                attrs.put("id", entity.id);
                attrs.put("LocationValue", String.valueOf(position));
                attrs.put("pvid", entity.pvid);
                attrs.put("abtest", entity.abtest);
                AnalyticsTracker.trackDebugWithAttrs("OnVideo", attrs);
                getUserRepository().openVideoDetailsById(SearchVideoFragment.this, entity.id, false);
            }
        };

        PreCacheLinearLayoutManager mLayoutManager = new PreCacheLinearLayoutManager(r());
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setPageTrackInfo(getPageId(), getAppPageId());
        adapter.setListener(itemClickListener);
        recyclerView.setAdapter(adapter);
        recyclerView.setLoadMoreListener(this);

        keyword = getSearchKeyword();

        // The toolbar title is the keyword and is null when none was passed.
        getFragmentActivity().setIsToolbarVisible(true);
        getFragmentActivity().setTitle(keyword);

        mStateView.showEmpty(R.drawable.empty_content, o_(R.string.search_no_video));

        // Retry resets paging and reloads the first page for the current keyword.
        mStateView.setClickListener(99003, 0, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                recyclerView.resetLoadState();
                adapter.clearItems();
                presenter.search(keyword);
            }
        });
        // The loading state is shown only when there is a keyword to search.
        if (!TextUtils.isEmpty(keyword)) {
            recyclerView.resetLoadState();
            adapter.clearItems();
            presenter.search(keyword);
            mStateView.setState(99001);
        }
    }

    @Override
    public void showVideos(Pagination<VideoSimpleEntity> result) {
        ptrFrameLayout.d();
        mStateView.animateHide(0L, 0L);
        recyclerView.onLoadComplete();
        // Old items are cleared only once the refreshed page arrives, so they stay visible during
        // the refresh.
        if (refreshing) {
            refreshing = false;
            adapter.clearItems();
        }
        adapter.addItems(result.list);
        recyclerView.notifyDataChanged();
        // result.list is dereferenced here, so the presenter must never deliver null. Paging ends
        // when adapter.a() reaches total or a page comes back empty.
        if (adapter.a() >= result.total || result.list.size() == 0) {
            recyclerView.setLoadFinished();
        } else {
            recyclerView.onLoadComplete();
        }
        if (adapter.a() == 0) {
            mStateView.setState(99004);
        }

        if (result.total <= adapter.a()) {
            recyclerView.setLoadFinished();
        }
    }

    @Override
    public void showError(Throwable error) {
        // Clearing the flag keeps a later page load from wiping the list after a failed refresh.
        refreshing = false;
        ptrFrameLayout.d();
        recyclerView.onLoadComplete();
        mStateView.animateHide(0L, 0L);
        if (ErrorHandler.handle(error, r())) {
            mStateView.handleError(p(), adapter.a() != 0, error);
        }
    }

    @Override
    public void onLoadMore() {
        // Unlike the initial load, this has no empty-keyword check. The request is sent with
        // whatever keyword holds.
        recyclerView.showLoading();
        presenter.searchPage(keyword, adapter.a());
    }
}
