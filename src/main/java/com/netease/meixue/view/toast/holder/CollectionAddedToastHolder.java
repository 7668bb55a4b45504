package com.netease.meixue.view.toast.holder;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.c.a.b.c_2;
import com.netease.meixue.R;
import com.netease.meixue.presenter.CollectionPresenter2;

import h.c.b_2;

/**
 * Toast shown after adding to a collection. Tapping the action hides it and opens the remark
 * editor for collectionId.
 */
public class CollectionAddedToastHolder implements ToastHolder {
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
        // Fields have to be bound before flAction is used below.
        ButterKnife.bind(this, view);
        c_2.a(flAction)
                .c(new b_2<Void>() {
                    @Override
                    public void a(Void aVoid) {
                        // Only hides the view; the window stays attached until WindowToast removes
                        // it.
                        view.setVisibility(View.GONE);
                        presenter.showRemarkEditor(collectionId);
                    }
                });
    }
}
