/*
 * Lists ProductSummary search results held in BaseItemAdapter's items list. The add, remove,
 * add-all and clear overrides change items directly and never notify the RecyclerView, so callers
 * must. Each bound row gets the adapter as its click listener and its position as the view tag;
 * onClick parses the tag back to look up the product and forwards it to the ProductClickListener,
 * which the holder also receives along with the compact flag.
 */
package com.netease.meixue.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.netease.meixue.adapter.holder.SearchProductHolder;
import com.netease.meixue.data.model.ProductSummary;

import java.util.Collection;

import javax.inject.Inject;

public class SearchProductAdapter extends BaseItemAdapter implements View.OnClickListener {

    @Inject
    public SearchProductAdapter() {}

    public interface ProductClickListener {
        void onProductClick(View view, ProductSummary product);
        void onProductLongClick(View viewer, ProductSummary product);
    }

    private boolean compact = false;

    /**
     * Only rows bound after the call pick up the new value.
     */
    public void setCompact(boolean compact) {
        this.compact = compact;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindHolder((SearchProductHolder)holder, position);
    }

    @Override
    public void addItem(Object item) {
        addProduct((ProductSummary)item);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    @Override
    public void removeItem(Object item) {
        removeProduct((ProductSummary)item);
    }

    private ProductClickListener listener = null;

    @Override
    public void onClick(View v) {
        // Clicks are dropped when no listener is set or the view carries no tag.
        if (null != listener) {
            if (null == v.getTag()) {
                return;
            }
            // The tag is the position from the last bind, so rows must be rebound after items
            // change for the lookup to match.
            int index = Integer.valueOf(v.getTag().toString());
            listener.onProductClick(v, (ProductSummary) getItem(index));
        }
    }

    public void setListener(ProductClickListener listener) {
        this.listener = listener;
    }

    public SearchProductHolder createHolder(ViewGroup parent, int viewType) {
        return new SearchProductHolder(parent);
    }

    public void bindHolder(SearchProductHolder holder, int position) {
        holder.bindSummary((ProductSummary)getItem(position), this.compact, listener);
        holder.itemView.setOnClickListener(this);
        holder.itemView.setTag(position);
    }

    @Override
    public void clearItems() {
        items.clear();
    }

    public void addProduct(ProductSummary product) {
        items.add(product);
    }

    @Override
    public void addItems(Collection c)
    {
        items.addAll(c);
    }

    public void removeProduct(ProductSummary product) {
        // remove(Object) drops only the first equal element; an absent product leaves items
        // unchanged.
        int index = items.indexOf(product);
        if (index >= 0) {
            items.remove(product);
        }
    }

}
