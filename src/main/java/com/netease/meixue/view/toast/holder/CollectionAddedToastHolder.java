/*
 * Supplies content for the collection-added toast. It inflates the collection toast layout and
 * finds its action area. A tap hides the toast view and asks the presenter to open the remark
 * editor for the given collection id.
 */
package com.netease.meixue.view.toast.holder;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jakewharton.rxbinding.view.RxView;
import com.netease.meixue.R;
import com.netease.meixue.presenter.CollectionPresenter2;

import rx.functions.Action1;

public class CollectionAddedToastHolder implements ToastHolder {
    /**
     * Filled by the generated binding during ButterKnife.bind in bind.
     */
    @BindView(R.id.fl_action)
    FrameLayout flAction;

    private CollectionPresenter2 presenter;
    private String collectionId;

    public CollectionAddedToastHolder(CollectionPresenter2 presenter, String collectionId) {
        this.presenter = presenter;
        this.collectionId = collectionId;
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_collection_add_toast;
    }

    @Override
    public void bind(final View view) {
        ButterKnife.bind(this, view);
        RxView.clicks(flAction)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        // The view is only hidden here; it stays attached until WindowToast's own
                        // hide removes it.
                        view.setVisibility(View.GONE);
                        presenter.showRemarkEditor(collectionId);
                    }
                });
    }
}
