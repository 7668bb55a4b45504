/*
 * Binds the shared description dialog for one item through a CollectionPresenter2. A non-empty
 * value that the presenter returns from getRemark(itemId) is shown on the cover. Confirming saves
 * the typed text for that itemId and closes the dialog.
 */
package com.netease.meixue.view.dialogfragment.holder.collection;

import android.content.Context;
import android.text.TextUtils;

import com.jakewharton.rxbinding.view.RxView;
import com.netease.meixue.presenter.CollectionPresenter2;

import rx.functions.Action1;

/**
 * 商品描述编辑Dialogfragment
 */

public class EditProductDescHolder extends AddProductDescHolder {
    private CollectionPresenter2 descRepository;

    private String itemId;

    public EditProductDescHolder(Context context,CollectionPresenter2 descRepository, String itemId) {
        super(context);
        this.descRepository = descRepository;
        this.itemId = itemId;
    }

    @Override
    public void bindContent() {
        super.bindContent();
        if (!TextUtils.isEmpty(descRepository.getRemark(itemId))) {
            ivCover.setImage(descRepository.getRemark(itemId));
        }

        RxView.clicks(tvConfirm).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // The text is saved as typed, without trimming.
                descRepository.saveProductRemark(itemId,etDesc.getText().toString());
                ivClosed.performClick();
            }
        });
    }
}
