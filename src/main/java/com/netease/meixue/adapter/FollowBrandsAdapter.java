/*
 * Shows a list of Brand rows in a RecyclerView, each bound by FollowBrandsHolder, and forwards
 * taps and long presses on a row to an optional Listener along with the brand and its position.
 * Brands are appended through addItems, which refreshes the whole list. removeAt only drops the
 * entry from the backing list.
 */
package com.netease.meixue.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.netease.meixue.adapter.holder.FollowBrandsHolder;
import com.netease.meixue.data.model.Brand;

import java.util.Collection;
import java.util.List;

import javax.inject.Inject;

public class FollowBrandsAdapter extends RecyclerView.Adapter<FollowBrandsHolder> {

    public interface Listener {
        void onBrandClick(Brand brand, int position);

        void onBrandRemoved(Brand brand, int position);
    }

    /**
     * Backing list for all rows. getItems hands out this same list, so changes made through it
     * change what the adapter shows.
     */
    private List<Brand> items2 = com.google.common.collect.Lists.newArrayList();

    Listener listener;

    public List<Brand> getItems(){
        return items2;
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    @Inject
    public FollowBrandsAdapter() {
    }

    @Override
    public FollowBrandsHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new FollowBrandsHolder(parent);
    }

    /**
     * No notify call is made here, so the caller has to tell the RecyclerView, for example with
     * notifyItemRemoved, to keep the view and the list in step.
     */
    public void removeAt(int position) {
        items2.remove(position);
    }

    @Override
    public void onBindViewHolder(FollowBrandsHolder holder, final int position) {
        final Brand brand = items2.get(position);
        holder.bindBrand(brand);

        // The brand and position are captured at bind time. The listener is read only when the
        // click arrives, so a listener set after binding still gets the event, and nothing is
        // called while it is null.
        com.jakewharton.rxbinding.view.RxView.clicks(holder.itemView).subscribe(new rx.functions.Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (listener != null) {
                    listener.onBrandClick(brand, position);
                }
            }
        });
        // A long press reports the brand as removed, but the adapter itself drops nothing; removal
        // is left to the listener.
        com.jakewharton.rxbinding.view.RxView.longClicks(holder.itemView).subscribe(new rx.functions.Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (listener != null) {
                    listener.onBrandRemoved(brand, position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return items2.size();
    }

    public void addItems(Collection<Brand> tagSummaries) {
        items2.addAll(tagSummaries);
        notifyDataSetChanged();
    }
}
