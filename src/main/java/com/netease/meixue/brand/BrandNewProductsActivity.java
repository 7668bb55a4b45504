/*
 * Lists all new products of one brand in a single column, with pull-to-refresh, endless paging and
 * a state view. onCreate builds a component scoped to the brand id from the intent and injects the
 * BrandProductsRequest. Every load subscribes a fresh ProductsSubscriber: first open, retry,
 * refresh and each further page. Each subscriber appends its page to the adapter. On completion or
 * error it stops both loading indicators, then either hides the state view or shows the error or
 * state 99004.
 */
package com.netease.meixue.brand;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.netease.meixue.AndroidApplication;
import com.netease.meixue.R;
import com.netease.meixue.brand.request.BrandProductsRequest;
import com.netease.meixue.data.model.Pagination;
import com.netease.meixue.data.model.Product;
import com.netease.meixue.di.ComponentProvider;
import com.netease.meixue.di.component.BrandComponent;
import com.netease.meixue.di.component.DaggerBrandComponent;
import com.netease.meixue.di.data.BrandModule;
import com.netease.meixue.tag.StatusData;
import com.netease.meixue.tag.adapter.BaseTagAdapter;
import com.netease.meixue.view.activity.BaseActivity;
import com.netease.meixue.view.widget.LoadMoreRecyclerView;
import com.netease.meixue.view.widget.state.StateView;

import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrClassicDefaultHeader;

import javax.inject.Inject;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Action1;

public class BrandNewProductsActivity extends BaseActivity
        implements ComponentProvider, BaseTagAdapter.OnItemClickListener{
    @BindView(R.id.recycler_view)
    LoadMoreRecyclerView recyclerView;
    @BindView(R.id.ptr_refresh)
    PtrFrameLayout mPtrFrameLayout;
    @BindView(R.id.state_view)
    StateView stateView;

    BrandDetailsAdapter adapter;

    /**
     * Built by initComponent. Injection and provideComponent both read it, so it must exist before
     * either runs.
     */
    private BrandComponent component;

    public Object provideComponent() {
        return getComponent();
    }

    @Inject
    BrandProductsRequest brandPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before inject, which uses the component it builds.
        initComponent();
        getComponent().inject(this);
        setContentView(R.layout.activity_brand_repos);
        setIsToolbarVisible(true);
        setToolbarTitle("全部新品");
        // Binds views from the activity's own content, so it has to follow setContentView.
        ButterKnife.bind(this, this);
        LinearLayoutManager manager = new LinearLayoutManager(this);

        recyclerView.setLayoutManager(manager);
        adapter = new BrandDetailsAdapter(this);
        adapter.setClickListener(this);
        recyclerView.setAdapter(adapter);
        recyclerView.setLoadMoreListener(new LoadMoreRecyclerView.LoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Every adapter item here is a product, so the cast holds. The next page is
                // requested after the last product's id, 20 at a time, and the params are reset
                // before each subscribe.
                if (adapter != null && adapter.getItemCount() > 0) {
                    Product product = (Product) adapter.getItem(adapter.getItemCount() - 1);
                    brandPresenter.setParams(brandPresenter.getBrandId(), product.getId(), 20);
                    brandPresenter.subscribe(new ProductsSubscriber());
                }
            }
        });
        PtrClassicDefaultHeader header = new PtrClassicDefaultHeader(this);
        mPtrFrameLayout.setHeaderView(header);
        mPtrFrameLayout.addPtrUIHandler(header);
        mPtrFrameLayout.setScrollContentView(recyclerView);
        mPtrFrameLayout.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frameLayout) {
                // Refresh empties the list and sets the sort to "0" before loading again.
                adapter.clear();
                brandPresenter.setSortBy("0");
                brandPresenter.subscribe(new ProductsSubscriber());
            }
        });
        // A tap on state 99003 shows state 99001 and retries the load.
        stateView.setClickListener(99003, 0, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                stateView.showState(99001);
                brandPresenter.subscribe(new ProductsSubscriber());
            }
        });
        stateView.showState(99001);
        brandPresenter.subscribe(new ProductsSubscriber());
    }

    /**
     * Runs on completion (with null) and on error. Both indicators stop. If anything is listed the
     * state view hides; otherwise it shows the error or, with no error, state 99004.
     */
    private void showError(Throwable throwable) {
        mPtrFrameLayout.refreshComplete();
        recyclerView.onLoadComplete();
        if (adapter != null && adapter.getItemCount() > 0) {
            stateView.hide();
        } else {
            if (throwable != null) {
                stateView.showError(throwable);
            } else {
                stateView.showState(99004);
            }
        }
    }

    private void initComponent() {
        // A null brand id is passed on as-is if the caller did not put the extra.
        String brandId = getIntent().getStringExtra("brandIdExtraKey");
        component =
                DaggerBrandComponent.builder()
                        .appComponent(getApplicationComponent())
                        .brandModule(new BrandModule(brandId))
                        .build();
    }

    public BrandComponent getComponent() {
        return component;
    }

    @Override
    public void onItemClick(int position, StatusData data) {
        // Only product items (code 0) react to taps.
        switch (data.code) {
            case 0:
                Product product = (Product) data.data;
                AndroidApplication.me.getApplicationComponent().activityNavigator().openProduct(this, product.getId());
                break;
        }
    }

    /**
     * A new instance is used per load because an RxJava Subscriber stays unsubscribed after it
     * completes or errors and cannot be reused.
     */
    class ProductsSubscriber extends Subscriber<Pagination<Product>> {

        @Override
        public void onNext(Pagination<Product> productPagination) {
            showPage(productPagination);
        }

        @Override
        public void onCompleted() {
            showError(null);

        }

        @Override
        public void onError(Throwable e) {
            showError(e);
        }

        public void showPage(Pagination<Product> pagination) {
            // A null page adds nothing and leaves paging enabled.
            if (pagination == null || pagination.list == null) {
                return;
            }
            Observable.from(pagination.list).subscribe(new Action1<Product>() {
                @Override
                public void call(Product product) {
                    StatusData statusData = new StatusData<>(product, 0, "");
                    adapter.addItem(statusData);
                }
            });
            adapter.notifyDataSetChanged();

            // With no next page, the list is marked as finished loading.
            if (!pagination.hasNext) {
                recyclerView.setLoadFinished();
            }
        }
    }
}
