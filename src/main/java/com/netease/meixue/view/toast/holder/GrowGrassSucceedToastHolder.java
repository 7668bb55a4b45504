/*
 * Supplies content for the toast whose message is the grow_grass_succeed string. It reuses the
 * collection toast layout and replaces the message and action texts with its own strings. A tap on
 * the action area asks the presenter to add or edit the product, using the summary's product id,
 * SKU id and image with the flag set to true.
 */
package com.netease.meixue.view.toast.holder;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jakewharton.rxbinding.view.RxView;
import com.netease.meixue.R;
import com.netease.meixue.data.model.click.GrowGrassSummary;
import com.netease.meixue.presenter.CollectionPresenter2;

import rx.functions.Action1;

public class GrowGrassSucceedToastHolder implements ToastHolder {
    @BindView(R.id.fl_action)
    FrameLayout flAction;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.tv_action)
    TextView tvAction;
    private CollectionPresenter2 presenter;
    /**
     * Source of the product id, SKU id and image read when the action is tapped.
     */
    private GrowGrassSummary summary;

    public GrowGrassSucceedToastHolder(CollectionPresenter2 presenter, GrowGrassSummary summary) {
        this.presenter = presenter;
        this.summary = summary;
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_collection_add_toast;
    }

    @Override
    public void bind(final View view) {
        ButterKnife.bind(this, view);
        // ButterKnife.bind must run first, so that tvAction and tvContent are filled before their
        // texts are set.
        tvAction.setText(view.getContext().getString(R.string.change_collections));
        tvContent.setText(view.getContext().getString(R.string.grow_grass_succeed));
        RxView.clicks(flAction).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // Unlike the collection holder, the tap leaves the toast view visible.
                presenter.addOrEditProduct(summary.getProductId(), summary.getSkuId(), summary.getProductImage(), true);
            }
        });
    }
}
