/*
 * Lists videos matching a search keyword, with pull-to-refresh and paged loading. onCreateView
 * injects dependencies, binds views and keeps the Unbinder, and installs the refresh header and
 * handler. initViews then registers the view with the presenter, wires the list and click
 * tracking, reads the keyword, titles the toolbar and starts the first search. The presenter
 * delivers pages to showVideos and failures to showError, and the refreshing flag makes the next
 * page replace the list instead of extending it. onDestroyView unsubscribes the presenter and
 * subscriptions and unbinds the views.
 */
package com.netease.meixue.search.resultpage;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.common.collect.Maps;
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
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrClassicDefaultHeader;

import java.util.Map;

import javax.inject.Inject;

public class SearchVideoFragment extends BaseTrackingFragment implements SearchVideoPresenter.View2, LoadMoreRecyclerView.LoadMoreListener {

    private static String extraKey = "extra_key";

    private String keyword;
    @Inject
    SearchVideoPresenter presenter;
    @Inject
    SearchVideoAdapter adapter;

    private rx.subscriptions.CompositeSubscription subscriptions = new rx.subscriptions.CompositeSubscription();

    @BindView(R.id.rcv_search_repo_result)
    LoadMoreRecyclerView recyclerView;

    @BindView(R.id.state_view)
    StateView mStateView;

    @BindView(R.id.ptr_frame_layout)
    PtrFrameLayout ptrFrameLayout;

    SearchVideoHolder.OnVideoClickListener itemClickListener;

    /**
     * Set by pull-to-refresh so the next showVideos clears old items first. showError resets it,
     * so a failed refresh does not wipe the list on a later page.
     */
    private boolean refreshing = false;

    private Unbinder unbinder;

    /**
     * A null bundle leaves the fragment without arguments, so getSearchKeyword returns null and no
     * initial search runs.
     */
    public static SearchVideoFragment newInstance(Bundle b) {
        SearchVideoFragment f = new SearchVideoFragment();
        if (b != null) {
            f.setArguments(b);
        }
        return f;
    }

    private String getSearchKeyword() {
        Bundle args = getArguments();
        return args != null ? args.getString("extra_key_search") : null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        presenter.unsubscribe();

        if (!subscriptions.isUnsubscribed()) {
            subscriptions.unsubscribe();
        }
        // Nulling the Unbinder keeps a repeated onDestroyView from calling unbind twice, which
        // would throw IllegalStateException.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Injection happens on every view creation, not once per fragment.
        SearchComponent component = getComponent(SearchComponent.class);
        component.inject(this);

        View root = inflater.inflate(R.layout.fragment_search_repo, container, false);
        unbinder = ButterKnife.bind(this, root);

        PtrClassicDefaultHeader header = new PtrClassicDefaultHeader(container.getContext());
        ptrFrameLayout.setHeaderView(header);
        ptrFrameLayout.addPtrUIHandler(header);
        ptrFrameLayout.setScrollContentView(recyclerView);
        ptrFrameLayout.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // A refresh resets load-more and searches the current keyword again. The results
                // reach showVideos with refreshing still true.
                refreshing = true;
                recyclerView.resetLoadState();
                presenter.refresh(keyword);
            }
        });

        initViews();
        return root;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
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
                Map<String, String> attrs = Maps.newHashMap();
                attrs.put("type", String.valueOf(20));
                attrs.put("id", entity.id);
                // The position is logged as given, without adding one.
                attrs.put("LocationValue", String.valueOf(position));
                attrs.put("pvid", entity.pvid);
                attrs.put("abtest", entity.abtest);
                AnalyticsTracker.trackDebugWithAttrs("OnVideo", attrs);
                getUserRepository().openVideoDetailsById(SearchVideoFragment.this, entity.id, false);
            }
        };

        PreCacheLinearLayoutManager mLayoutManager = new PreCacheLinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setPageTrackInfo(getPageId(), getAppPageId());
        adapter.setListener(itemClickListener);
        recyclerView.setAdapter(adapter);
        recyclerView.setLoadMoreListener(this);

        keyword = getSearchKeyword();

        // The host activity's toolbar is shown and titled with the keyword, which may be null.
        getFragmentActivity().setIsToolbarVisible(true);
        getFragmentActivity().setTitle(keyword);

        mStateView.showEmpty(R.drawable.empty_content, getString(R.string.search_no_video));

        // The state-99003 click repeats the search from the start without checking the keyword,
        // unlike the initial search below.
        mStateView.setClickListener(99003, 0, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                recyclerView.resetLoadState();
                adapter.clearItems();
                presenter.search(keyword);
            }
        });
        // The first search and state 99001 happen only for a non-empty keyword.
        if (!TextUtils.isEmpty(keyword)) {
            recyclerView.resetLoadState();
            adapter.clearItems();
            presenter.search(keyword);
            mStateView.showState(99001);
        }
    }

    @Override
    public void showVideos(Pagination<VideoSimpleEntity> result) {
        // The refresh indicator is completed on every delivered page, ordinary load-more pages
        // included.
        ptrFrameLayout.refreshComplete();
        mStateView.animateHide(0L, 0L);
        recyclerView.onLoadComplete();
        // For example, with 30 items shown and a refresh returning 20, the 30 are cleared and 20
        // remain.
        if (refreshing) {
            refreshing = false;
            adapter.clearItems();
        }
        adapter.addItems(result.list);
        recyclerView.notifyDataChanged();
        // result.list is dereferenced here, so the presenter must never deliver null. Paging ends
        // when adapter.getItemCount() reaches total or a page comes back empty.
        if (adapter.getItemCount() >= result.total || result.list.size() == 0) {
            recyclerView.setLoadFinished();
        } else {
            recyclerView.onLoadComplete();
        }
        // State 99004 shows when the adapter ends up empty, for example after a refresh that
        // returns no videos.
        if (adapter.getItemCount() == 0) {
            mStateView.showState(99004);
        }

        if (result.total <= adapter.getItemCount()) {
            recyclerView.setLoadFinished();
        }
    }

    @Override
    public void showError(Throwable error) {
        refreshing = false;
        ptrFrameLayout.refreshComplete();
        recyclerView.onLoadComplete();
        mStateView.animateHide(0L, 0L);
        // As in the user list, the error display runs only when handleAuthError returns true, and
        // it is told whether items are already shown.
        if (ErrorHandler.handleAuthError(error, getActivity())) {
            mStateView.handleError(getContext(), adapter.getItemCount() != 0, error);
        }
    }

    @Override
    public void onLoadMore() {
        recyclerView.showLoading();
        // The offset is the adapter's item count: with 20 videos shown, the request starts at 20.
        presenter.searchPage(keyword, adapter.getItemCount());
    }
}
