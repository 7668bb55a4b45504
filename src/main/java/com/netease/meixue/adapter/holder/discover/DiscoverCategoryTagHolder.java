/*
 * Shows one category tab's name in a RecyclerView row and, on a click, asks the presenter to show
 * that tab's tags. The caller supplies the row view, and its views are bound in the constructor.
 */
package com.netease.meixue.adapter.holder.discover;

import com.netease.meixue.R;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jakewharton.rxbinding.view.RxView;
import com.netease.meixue.data.rx.LoggingSubscriber;
import com.netease.meixue.data.model.discover.CategoryTab;
import com.netease.meixue.presenter.CategoryPresenter;

import java.util.concurrent.TimeUnit;

public class DiscoverCategoryTagHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.tv_discover_category_tab_name)
    TextView mTabName;

    public DiscoverCategoryTagHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    public void bind(final CategoryTab tab, final CategoryPresenter presenter) {
        mTabName.setText(tab.getName());

        // throttleFirst lets only the first click in each 300 ms window through, so a quick double
        // tap calls showTags once.
        RxView.clicks(itemView).throttleFirst(300, TimeUnit.MILLISECONDS).subscribe(new LoggingSubscriber<Void>() {
            @Override
            public void onNext(Void aVoid) {
                presenter.showTags(tab.getTags());
            }
        });
    }
}
