/*
 * Shows product media rows from BaseItemAdapter's item list using one inflated layout. Each bind
 * passes the item as ProductMedia, its position, the current user id from the injected
 * AccountManager and the RxBus given to setViewConfig, which stays null until set.
 */
package com.netease.meixue.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.netease.meixue.AccountManager;
import com.netease.meixue.R;
import com.netease.meixue.adapter.holder.repo.RepoProductHolder;
import com.netease.meixue.data.model.ProductMedia;
import com.netease.meixue.utils.RxBus;

import javax.inject.Inject;

public class RepoProductAdapter extends BaseItemAdapter {
    @Inject
    AccountManager repoPresenter;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindHolder((RepoProductHolder)holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    private RxBus viewConfig;

    /**
     * Package-private, so it is created through RepoProductAdapterFactory or other code in this
     * package.
     */
    @Inject
    RepoProductAdapter() {
    }

    public void setViewConfig(RxBus viewConfig) {
        this.viewConfig = viewConfig;
    }

    public RepoProductHolder createHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(
                R.layout.holder_product_navigator, parent, false
        );
        return new RepoProductHolder(view);
    }

    public void bindHolder(RepoProductHolder holder, int position) {
        // The user id is read on every bind, so repoPresenter must be injected before the first
        // row is bound.
        holder.bind((ProductMedia)getItem(position), position, repoPresenter.getUserId(), viewConfig);
    }

    public int indexOfMedia(ProductMedia media) {
        // Matches by equals and returns -1 when the media is absent.
        return getItems().indexOf(media);
    }
}
