/*
 * Base for fragments that show one paged list with pull-to-refresh and endless scrolling. A
 * subclass supplies the controller through getAdapter and the presenter through getPresenter, and
 * may change the layout through getLayoutId. The presenter gets this view in onCreate, views are
 * wired in onViewCreated, and the first page is requested on the first onStart. Results come back
 * through onPageResult and onPageError, which update the adapter and the inherited stateManager.
 */
package com.netease.meixue.view.fragment;

import com.netease.meixue.R;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.netease.meixue.data.model.Pagination;
import com.netease.meixue.epoxy.EndlessScrollController;
import com.netease.meixue.epoxy.LoadMoreModel;
import com.netease.meixue.epoxy.LoadMoreModelBase;
import com.netease.meixue.epoxy.controllers.PaginationController;
import com.netease.meixue.presenter.PaginationPresenter;
import com.netease.meixue.utils.RxBus;
import com.netease.meixue.view.toast.ToastManager;

import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrClassicDefaultHeader;

public abstract class BasePaginationFragment<T> extends StateFragment implements PaginationPresenter.PaginationView<T> {
    @BindView(R.id.ptr_container)
    protected PtrFrameLayout ptrFrameLayout;
    @BindView(R.id.recycler_content)
    protected RecyclerView rvContent;

    /**
     * Stays true until the first onStart call starts the initial load.
     */
    protected boolean firstLoad = true;
    /**
     * Created for each fragment instance, separate from RxBus.getInstance(). It is protected so
     * that subclasses can use it.
     */
    protected RxBus eventBus = RxBus.newInstance();
    protected EndlessScrollController listConfig = new EndlessScrollController() {
        @Override
        public LoadMoreModelBase buildLoadingModel() {
            return new LoadMoreModel().withId(37546511L);
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getPresenter().setView(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(getLayoutId(), container, false);
        ButterKnife.bind(this, v);
        return v;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews();
    }

    /**
     * A subclass may override this to inflate another layout, which must still contain
     * ptr_container and recycler_content for the bindings.
     */
    protected int getLayoutId(){
        return com.netease.meixue.R.layout.layout_ptr_pagination;
    }

    @Override
    public void onStart() {
        super.onStart();
        // The initial load runs only once per instance, even if onStart runs again.
        if (firstLoad) {
            stateManager.showState(99001);
            getPresenter().loadPage(false);
            firstLoad = false;
        }
    }

    private void initViews() {
        PtrClassicDefaultHeader header = new PtrClassicDefaultHeader(getContext());
        ptrFrameLayout.setHeaderView(header);
        ptrFrameLayout.addPtrUIHandler(header);
        ptrFrameLayout.setScrollContentView(rvContent);
        ptrFrameLayout.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // A pull calls loadPage(true); end-of-list scrolling and the first load use false.
                getPresenter().loadPage(true);
            }
        });

        rvContent.setLayoutManager(new LinearLayoutManager(getContext()));
        rvContent.setAdapter(getAdapter());
        // The cast holds because a LinearLayoutManager was set on rvContent just above.
        listConfig.attachToLinearLayout(rvContent, getAdapter(), (LinearLayoutManager) rvContent.getLayoutManager(), new EndlessScrollController.LoadMoreListener() {
            @Override
            public void onLoadMore() {
                getPresenter().loadPage(false);
            }
        });

        stateManager.attach(ptrFrameLayout);
        // 错误页，点击刷新
        stateManager.setClickListener(99003, 0,
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        stateManager.showState(99001);
                        getPresenter().loadPage(true);
                    }
                });
    }


    @Override
    public void onPageResult(Pagination<T> list, boolean isRefresh, boolean isCache) {
        ptrFrameLayout.refreshComplete();
        // The state view is hidden first, and state 99004 is shown again for an empty page. A null
        // Pagination and one whose list has no items both end in 99004.
        stateManager.animateHide(0L, 0L);
        if (list == null || list.list == null || list.list.isEmpty()) {
            stateManager.showState(99004);
        }
        // The adapter receives the page even when it is null or empty, with isRefresh passed
        // through.
        getAdapter().setPage(list, isRefresh);
    }

    @Override
    public void onPageError(boolean isRefresh, String msg, boolean error) {
        ptrFrameLayout.refreshComplete();
        stateManager.animateHide(0L, 0L);
        // Only a failed refresh shows state 99003. A failed load-more just hides the state view
        // and leaves the adapter untouched.
        if (isRefresh) {
            stateManager.showState(99003);
        }
        // A non-empty message is shown as a toast in either case.
        if (!TextUtils.isEmpty(msg)) {
            ToastManager.getInstance().show(msg);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The presenter is reset here but firstLoad is not, so a reused instance will not start
        // the initial load again in onStart.
        getPresenter().reset();
    }

    /**
     * Called during view setup and on every result, so it should return the same controller each
     * time.
     */
    public abstract PaginationController<T> getAdapter();

    /**
     * Called in onCreate, in onStart, on each load and on destroy, so it should return one
     * presenter for the fragment's whole life.
     */
    public abstract PaginationPresenter<T> getPresenter();
}
