/*
 * Feeds a scrolling picker of consecutive integers with one blank cell at each end. setRange
 * stores bounds widened by one on each side, so getItemCount includes the two blanks, and
 * bindHolder shows null at the ends and minValue + position elsewhere. Example: setRange(18, 20)
 * stores 17 and 21, giving 5 cells: blank, 18, 19, 20, blank.
 */
package com.netease.meixue.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.netease.meixue.adapter.holder.ProfileEditScrollHolder;

public class ProfileEditRangeAdapter extends RecyclerView.Adapter {

    private int itemWidth;
    private int itemHeight;
    /**
     * With both at 0 before setRange, the count is 1 and that single cell is blank.
     */
    private int minValue = 0;
    private int maxValue = 0;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindHolder((ProfileEditScrollHolder)holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    public ProfileEditRangeAdapter(int itemWidth, int itemHeight) {
        this.itemWidth = itemWidth;
        this.itemHeight = itemHeight;
    }

    public ProfileEditScrollHolder createHolder(ViewGroup parent, int viewType) {
        return new ProfileEditScrollHolder(parent, itemWidth, itemHeight);
    }

    public void bindHolder(ProfileEditScrollHolder holder, int position) {
        if (position == 0 || position == getItemCount() - 1) {
            holder.setValue(null);
            return;
        }
        String data = String.valueOf(minValue + position);
        holder.setValue(data);
    }

    @Override
    public int getItemCount() {
        return maxValue - minValue + 1;
    }

    public void setRange(int min, int max) {
        minValue = min - 1;
        maxValue = max + 1;
        notifyDataSetChanged();
    }
}
