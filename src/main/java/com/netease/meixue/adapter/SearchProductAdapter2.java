/*
 * Shows product search results as one flat list of typed entries: each SearchProductBaseModel in
 * products gives the view type, which picks one of eight holders, and the data that holder binds.
 * brandModels stages extra brand entries that expandBrands splices in place of a load-more row at
 * index 4. None of the add, clear or expand methods notify the RecyclerView, so callers must issue
 * a notify call after changing the lists. Clicks on product, brand and load-more rows are
 * throttled to one per 300 ms and forwarded to the Listener when one is set.
 */
package com.netease.meixue.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.netease.meixue.R;
import com.netease.meixue.adapter.holder.BrandEmptyHolder;
import com.netease.meixue.adapter.holder.EmptyStateHolder;
import com.netease.meixue.adapter.holder.LoadMoreHolder;
import com.netease.meixue.adapter.holder.SearchBrandHolder;
import com.netease.meixue.adapter.holder.SearchProductHolder;
import com.netease.meixue.adapter.holder.SectionHolder;
import com.netease.meixue.data.entity.BrandSummaryEntity;
import com.netease.meixue.data.model.ProductSummary;
import com.netease.meixue.data.rx.LoggingSubscriber;
import com.netease.meixue.handler.ActivityNavigator;
import com.netease.meixue.model.search.SearchProductBaseModel;
import com.netease.meixue.search.holder.AddProductHolder;
import com.netease.meixue.search.holder.SearchProductRecHeader;

import java.util.Collection;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

public class SearchProductAdapter2 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    @Inject
    ActivityNavigator imageLoader;

    /**
     * products is what the list shows; brandModels is only shown after expandBrands copies it in.
     */
    private List<SearchProductBaseModel> products = com.google.common.collect.Lists.newArrayList();
    private List<SearchProductBaseModel> brandModels = com.google.common.collect.Lists.newArrayList();

    /**
     * Callbacks receive the adapter position captured when the row was bound.
     */
    public interface Listener {

        void onProductClick(ProductSummary summary, int position);

        void onBrandClick(BrandSummaryEntity summary, int position);

        void onLoadMoreBrands();
    }

    private Listener listener;

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    @Inject
    public SearchProductAdapter2() {

    }

    @Override
    public int getItemViewType(int position) {
        return products.get(position).getType();
    }

    /**
     * Empties both lists without notifying the RecyclerView.
     */
    public void clearModels() {
        if (products != null) {
            products.clear();
        }
        if (brandModels != null) {
            brandModels.clear();
        }
    }

    public void addProducts(Collection<SearchProductBaseModel> source) {
        products.addAll(source);
    }

    public void addProduct(SearchProductBaseModel product) {
        products.add(product);
    }

    public void addBrands(Collection<SearchProductBaseModel> source) {
        brandModels.addAll(source);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Types 0 to 7 map to section, brand, product, load-more, empty-brand, empty-product,
        // recommendation-header and add-product holders; any other type gets null.
        RecyclerView.ViewHolder holder = null;
        if (viewType == 0) {
            holder = new SectionHolder(parent);
        } else if (viewType == 1) {
            holder = new SearchBrandHolder(parent);
        } else if (viewType == 2) {
            holder = new SearchProductHolder(parent);
        } else if (viewType == 3) {
            holder = new LoadMoreHolder(parent);
        } else if (viewType == 4) {
            holder = new BrandEmptyHolder(parent);
        } else if (viewType == 5) {
            holder = new EmptyStateHolder(parent);
        } else if (viewType == 6) {
            holder = new SearchProductRecHeader(parent);
        } else if (viewType == 7) {
            holder = new AddProductHolder(parent);
        }
        return holder;
    }

    private SearchProductBaseModel getModel(int pos) {
        return products.get(pos);
    }

    public void expandBrands() {
        // Needs at least five entries, since getModel(4) reads index 4 directly. Only a load-more
        // entry (type 3) there is replaced: with 6 staged brands they fill indexes 4 to 9 and
        // later entries shift down; a second call finds a brand at index 4 and does nothing.
        if (getModel(4).getType() == 3) {
            products.remove(4);
            products.addAll(4, brandModels);
        }
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        // Each holder casts the entry's data to the type it expects: an Integer section name,
        // ProductSummary, BrandSummaryEntity or CharSequence, while the add-product row uses the
        // data's string form.
        if (holder instanceof SectionHolder) {
            ((SectionHolder) holder).setSectionName((Integer) getModel(position).getData());
        } else if (holder instanceof SearchProductHolder) {
            final ProductSummary product = (ProductSummary) getModel(position).getData();
            ((SearchProductHolder) holder).bind(product, null);
            // throttleFirst passes the first click and drops any further clicks within the next
            // 300 ms.
            com.jakewharton.rxbinding.view.RxView.clicks(holder.itemView).throttleFirst(300, TimeUnit.MILLISECONDS)
                .subscribe(new LoggingSubscriber<Void>() {
                    @Override
                    public void onNext(Void innerEvent) {
                        if (listener != null) {
                            listener.onProductClick(product, position);
                        }
                    }
                });
        } else if (holder instanceof SearchBrandHolder) {
            final BrandSummaryEntity brand = (BrandSummaryEntity) getModel(position).getData();
            ((SearchBrandHolder) holder).bind(brand);
            com.jakewharton.rxbinding.view.RxView.clicks(holder.itemView).throttleFirst(300, TimeUnit.MILLISECONDS)
                .subscribe(new LoggingSubscriber<Void>() {
                    @Override
                    public void onNext(Void innerEvent) {
                        if (listener != null) {
                            listener.onBrandClick(brand, position);
                        }
                    }
                });
        } else if (holder instanceof LoadMoreHolder) {
            ((LoadMoreHolder) holder).showLabel(R.string.load_more_brand);
            com.jakewharton.rxbinding.view.RxView.clicks(holder.itemView).throttleFirst(300, TimeUnit.MILLISECONDS)
                .subscribe(new LoggingSubscriber<Void>() {
                    @Override
                    public void onNext(Void innerEvent) {
                        if (listener != null) {
                            listener.onLoadMoreBrands();
                        }
                    }
                });
        } else if (holder instanceof BrandEmptyHolder) {
            ((BrandEmptyHolder) holder).setTitle(R.string.search_no_brand);
        } else if (holder instanceof EmptyStateHolder) {
            ((EmptyStateHolder) holder).show(R.drawable.empty_product, R.string.search_no_product, 0, 60);
        } else if (holder instanceof SearchProductRecHeader) {
            // The recommendation header's data is the hint text.
            SearchProductBaseModel model = getModel(position);
            ((SearchProductRecHeader) holder).setHint((CharSequence) model.getData());
        } else if (holder instanceof AddProductHolder) {
            ((AddProductHolder) holder).setKeyword(getModel(position).getData().toString());
        }
    }

    @Override
    public int getItemCount() {
        return products.size();
    }

    /**
     * Counts entries of the given type in products only; staged brandModels are not counted.
     */
    public int countItemsOfType(int searchProductRecommendation) {
        int count = 0;
        for (SearchProductBaseModel m : products) {
            if (m.getType() == searchProductRecommendation) {
                ++count;
            }
        }
        return count;
    }
}
