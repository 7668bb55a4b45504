/*
 * Holder for the sort selector row. It binds the SortSelectorView and, once given a bus, turns
 * each menu click into a SortOption posted on that bus.
 */
package com.netease.meixue.makeup.viewholder;

import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.airbnb.epoxy.EpoxyHolder;
import com.netease.meixue.R;
import com.netease.meixue.makeup.model.SortOption;
import com.netease.meixue.utils.RxBus;
import com.netease.meixue.view.widget.SortSelectorView;

public class SortViewItemHolder extends EpoxyHolder {

    @BindView(R.id.sort_view)
    SortSelectorView sortView;

    @Override
    protected void bindView(View itemView) {
        ButterKnife.bind(this, itemView);
    }

    /**
     * Must run after bindView, since it uses sortView. Each call replaces the earlier click
     * listener, and a null bus makes clicks do nothing.
     */
    public void setSortListener(final RxBus sortListener) {
        sortView.setOnMenuItemClickListener(new SortSelectorView.OnMenuItemClickListener() {
            @Override
            public void onMenuItemClick(int id, CharSequence title) {
                if (sortListener != null) {
                    sortListener.post(new SortOption(id, (String) title));
                }
            }
        });
    }
}
