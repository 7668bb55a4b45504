/*
 * Inflates the load-more footer and lets the adapter show a label in it.
 */
package com.netease.meixue.adapter.holder;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.netease.meixue.R;

public class LoadMoreHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.dummybtn_load_more)
    TextView mDummybtnLoadMore;

    public LoadMoreHolder(ViewGroup container) {
        super(LayoutInflater.from(container.getContext())
                .inflate(R.layout.holder_load_more, container, false));

        ButterKnife.bind(this, itemView);
    }

    /**
     * Takes a string resource id, not text; the label is made visible each time, and nothing in
     * this holder hides it again.
     */
    public void showLabel(int stringRes) {
        mDummybtnLoadMore.setVisibility(View.VISIBLE);
        mDummybtnLoadMore.setText(stringRes);
    }
}
