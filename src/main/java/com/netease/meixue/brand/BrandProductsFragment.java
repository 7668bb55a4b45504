/*
 * Shows a brand's products in one column: up to three new products with a footer link to the full
 * list, then a paged list of popular products under their own header. BrandProductsPresenter is
 * given this view and starts with loadFirstPage. It answers through showProducts, showMoreProducts
 * and showEmpty, which append StatusData items to one BrandDetailsAdapter. Further pages are
 * requested by offset, counting only the items after the popular header. When no product items
 * exist, an empty event goes to the navigator bus.
 */
package com.netease.meixue.brand;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.netease.meixue.AndroidApplication;
import com.netease.meixue.BaseApplication;
import com.netease.meixue.R;
import com.netease.meixue.brand.model.BrandProductsEmptyEvent;
import com.netease.meixue.brand.view.BrandProductView;
import com.netease.meixue.data.model.Pagination;
import com.netease.meixue.data.model.Product;
import com.netease.meixue.di.component.BrandComponent;
import com.netease.meixue.tag.StatusData;
import com.netease.meixue.tag.TrackBuilder;
import com.netease.meixue.tag.adapter.BaseTagAdapter;
import com.netease.meixue.utils.RxBus;
import com.netease.meixue.view.fragment.BaseTrackingFragment;
import com.netease.meixue.view.widget.LoadMoreRecyclerView;
import com.netease.meixue.view.widget.state.StateView;

import javax.inject.Inject;

import rx.Observable;
import rx.functions.Action1;

public class BrandProductsFragment extends BaseTrackingFragment
        implements BrandProductView, BaseTagAdapter.OnItemClickListener {

    @BindView(R.id.recycler_view)
    LoadMoreRecyclerView recyclerView;
    @BindView(R.id.state_view)
    StateView stateView;

    BrandDetailsAdapter adapter;
    /**
     * Ensures the popular header is added once and that productOffset is captured at that moment.
     */
    boolean hotHeaderAdded = false;
    /**
     * Number of adapter items up to and including the popular header. Subtracting it from the item
     * count gives the number of popular products loaded.
     */
    int productOffset = 0;
    @Inject
    BrandProductsPresenter presenter;
    Object host;
    private RxBus navigator;

    public static BrandProductsFragment newInstance(Object host){
        BrandProductsFragment fragment = new BrandProductsFragment();
        fragment.host = host;
        return fragment;
    }

    @Override
    public String getDefaultPageName() {
        return BaseApplication.me.getResources().getString(R.string.product);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View contentView = inflater.inflate(R.layout.fragment_brand_products, container, false);
        getComponent(BrandComponent.class).inject(this);

        ButterKnife.bind(this, contentView);
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());

        recyclerView.setLayoutManager(manager);
        // A new adapter is built with each view and is given host.
        adapter = new BrandDetailsAdapter(host);
        adapter.setClickListener(this);
        recyclerView.setAdapter(adapter);
        presenter.setView(this);
        presenter.loadFirstPage();
        recyclerView.setLoadMoreListener(new LoadMoreRecyclerView.LoadMoreListener() {
            @Override
            public void onLoadMore() {
                if (adapter != null && adapter.getItemCount() > 0) {
                    int code = adapter.getItemViewType(adapter.getItemCount() - 1);
                    Object lastItem = adapter.getItem(adapter.getItemCount() - 1);
                    // Paging happens only when the last item is a product (code 0). A trailing
                    // header or footer just stops the loading indicator.
                    if (code == 0) {
                        Product product = (Product) lastItem;
                        // Example: the new-products header, 3 products and the footer, followed by
                        // the popular header, give productOffset 6. After 20 popular products the
                        // count is 26, so offset "20" is requested.
                        presenter.loadPage(String.valueOf(adapter.getItemCount() - productOffset), 20);
                    } else {
                        recyclerView.onLoadComplete();
                    }
                } else {
                    recyclerView.onLoadComplete();
                }
            }
        });
        stateView.showState(99001);
        return contentView;
    }

    @Override
    public void showProducts(Pagination<Product> pagination) {
        // An empty or missing new-products list adds nothing, not even the header.
        if (pagination == null || pagination.list == null || pagination.list.isEmpty()) {
            return;
        }
        StatusData<String> header = new StatusData<>("新品", 1, "");
        adapter.addItem(header);
        // Caps the inline new products at three: 5 gives 3 plus the footer, and 3 gives 3 with no
        // footer.
        int num = 3;
        if (pagination.list.size() <= 3) {
            num = pagination.list.size();
        }
        Observable.from(pagination.list.subList(0, num)).subscribe(new Action1<Product>() {
            @Override
            public void call(Product product) {
                StatusData<Product> item = new StatusData<>(product, 0, "");
                adapter.addItem(item);
            }
        });
        // The footer (code 3) depends only on this page having more than three products.
        if (pagination.list.size() > 3) {
            final StatusData<String> footer = new StatusData<>("查看更多新品 >", 3, "");
            adapter.addItem(footer);
        }

    }

    @Override
    public void showMoreProducts(Pagination<Product> pagination) {
        if (pagination == null || pagination.list == null || pagination.list.isEmpty()) {
            return;
        }
        if (!hotHeaderAdded) {
            hotHeaderAdded = true;
            StatusData<String> header = new StatusData<>("热门产品", 1, "");
            adapter.addItem(header);
            // add header offset
            productOffset = adapter.getItemCount();
        }
        Observable.from(pagination.list).subscribe(new Action1<Product>() {
            @Override
            public void call(Product product) {
                StatusData<Product> item = new StatusData<>(product, 0, "");
                adapter.addItem(item);
            }
        });
        // A page shorter than the 20 requested ends paging. An empty page returns early above and
        // does not reach this check.
        if (pagination.list.size() < 20) {
            recyclerView.setLoadFinished();
        }
    }

    @Override
    public void showEmpty() {
        stateView.hide();
        recyclerView.onLoadComplete();
        // A product from either section counts as content. This is the only notifyDataSetChanged
        // call in this class.
        for (int i = 0; i < adapter.getItemCount(); i++) {
            int code = adapter.getItemViewType(i);
            if (code == 0) {
                adapter.notifyDataSetChanged();
                return;
            }
        }
        // The navigator may be unset, in which case nothing is posted.
        if (navigator != null) {
            navigator.post(new BrandProductsEmptyEvent());
        }
    }

    @Override
    public void onItemClick(int position, StatusData data) {
        switch (data.code) {
            case 0:
                Product product = (Product) data.data;
                TrackBuilder.create().fromSource(host).setEventName("OnProduct_brand").setEventIndex(4)
                        .setSourceTag(product.getId()).putParam("BrandId", presenter.getBrandId()).putParam("ProductId", product.getId()).send();
                AndroidApplication.me.getApplicationComponent().activityNavigator().openProduct(host, product.getId());
                break;
            case 3:
                // Opens the full new-products screen, passing the brand id under brandIdExtraKey.
                Intent intent = new Intent(getActivity(), BrandNewProductsActivity.class);
                intent.putExtra("brandIdExtraKey", presenter.getBrandId());
                startActivity(intent);
                TrackBuilder.create().fromResource(host).setEventName("OnProductMore").send();
            default:
                break;

        }
    }

    /**
     * Optional bus for BrandProductsEmptyEvent. Until it is set, showEmpty posts nothing.
     */
    public void setNavigator(RxBus navigator) {
        this.navigator = navigator;
    }
}
