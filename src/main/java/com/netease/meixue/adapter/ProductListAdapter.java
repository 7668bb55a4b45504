/*
 * Lists product summaries, each bound through ProductListHolder together with the listener and its
 * position. Whole-row clicks go to onProductAction, and the holder also gets the listener for its
 * own use. items grow only through addItems, and neither addItems nor updateGrassFlag notifies the
 * RecyclerView, so callers refresh it themselves.
 */
package com.netease.meixue.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.netease.meixue.adapter.holder.ProductListHolder;
import com.netease.meixue.data.model.ProductSummary;
import com.netease.meixue.handler.ActivityNavigator;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import javax.inject.Inject;

public class ProductListAdapter extends RecyclerView.Adapter {
    @Inject
    ActivityNavigator repository;

    ProductListener listener;

    public void setListener(ProductListener listener) {
        this.listener = listener;
    }

    public interface ProductListener {
        void onProductClick(ProductSummary productSummary, int position);

        void onProductAction(ProductSummary productSummary, int position);
    }

    /**
     * Backing rows; the index in this list is the adapter position.
     */
    List<ProductSummary> items = new ArrayList<>();

    @Inject
    public ProductListAdapter() {
    }

    public void addItems(Collection<ProductSummary> items) {
        this.items.addAll(items);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindHolder((ProductListHolder) holder, position);
    }

    public ProductListHolder createHolder(ViewGroup parent, int viewType) {
        return new ProductListHolder(parent);
    }

    public void bindHolder(ProductListHolder holder, final int position) {
        holder.bindData(items.get(position), listener, position);

        // The handler reads listener at click time, so a listener set after binding is still used;
        // the position is the one captured when bound.
        com.jakewharton.rxbinding.view.RxView.clicks(holder.itemView).subscribe(new rx.functions.Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (listener != null) {
                    listener.onProductAction(items.get(position), position);
                }
            }
        });
    }

    public void updateGrassFlag(int position, boolean grassed) {
        ProductSummary productSummary = items.get(position);
        // A SKU without an id means the flag belongs to the summary itself; otherwise it is set on
        // the SKU.
        if (productSummary.getSku().getId() == null) {
            productSummary.setGrassFlag(grassed);
        } else {
            productSummary.getSku().setGrassFlag(grassed);
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
