/*
 * Shows one row with a single label, whose text comes from a string resource id, and forwards taps
 * on the row to a HomeAdapter.ClickListener. The constructor inflates the row and binds the label.
 * bind sets the text and subscribes to clicks. setLoadMore stores a flag that the click handler
 * reads at tap time, so onLoadMore receives the value set most recently, not the value at bind
 * time.
 */
package com.netease.meixue.adapter.holder;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.netease.meixue.R;
import com.netease.meixue.adapter.HomeAdapter;
import com.netease.meixue.navigation.BrandNavigator;

public class LoadMoreRepoHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.home_reco_more_text)
    TextView mHomeRecoMoreText;

    private Context context;
    /**
     * Defaults to false, so a row tapped without any setLoadMore call reports false.
     */
    private boolean loadMore = false;

    public LoadMoreRepoHolder(ViewGroup parent) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.holder_home_reco_more, parent, false));
        ButterKnife.bind(this, itemView);
        context = itemView.getContext();
    }

    public void setLoadMore(boolean loadMore) {
        this.loadMore = loadMore;
    }

    public void bind(int homeRecoText, BrandNavigator listener, String key, final HomeAdapter.ClickListener clickListener) {
        mHomeRecoMoreText.setText(homeRecoText);

        com.jakewharton.rxbinding.view.RxView.clicks(itemView).subscribe(new rx.functions.Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // With a null clickListener, taps do nothing.
                if (clickListener != null) {
                    clickListener.onLoadMore(loadMore);
                }
            }
        });
    }

}
