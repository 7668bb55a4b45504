/*
 * Fills the shared description dialog for a collection. The title shows whether a description
 * already exists, and the cover and text are prefilled from the collection. Confirming posts the
 * trimmed text on the RxBus.getInstance() bus, then closes the dialog.
 */
package com.netease.meixue.view.dialogfragment.holder.collection;

import android.content.Context;
import android.text.TextUtils;

import com.jakewharton.rxbinding.view.RxView;
import com.netease.meixue.R;
import com.netease.meixue.collection.CollectionNameEntry;
import com.netease.meixue.data.model.collection.Collection;
import com.netease.meixue.utils.RxBus;

import rx.functions.Action1;

public class CollectionDescHolder extends AddProductDescHolder {
    private Collection collection;
    private boolean isModify;
    private RxBus eventBus = RxBus.getInstance();

    public CollectionDescHolder(Context context, Collection collection) {
        super(context);
        this.collection = collection;
        // Fixed at construction. A null collection or an empty desc gives false, so the add title
        // is used.
        isModify = collection != null && !TextUtils.isEmpty(collection.desc);
    }


    @Override
    public void bindContent() {
        super.bindContent();
        tvTitle.setText(isModify ? R.string.modify_product_desc: R.string.add_product_desc);
        // The cover is skipped when feed is null; the prefilled text depends only on desc.
        if (collection != null && collection.feed != null) {
            String url = collection.feed.getImageUrl();
            if (!TextUtils.isEmpty(url)){
                ivCover.setImage(url);
            }
        }
        if (collection != null && !TextUtils.isEmpty(collection.desc)) {
            etDesc.setText(collection.desc);
            // Places the cursor after the last character of the prefilled text.
            etDesc.setSelection(collection.desc.length());
        }

        RxView.clicks(tvConfirm).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // Whitespace is trimmed at both ends, so "  matte red " is posted as "matte red".
                // The collection posted here may be null.
                eventBus.post(new CollectionNameEntry(collection, etDesc.getText().toString().trim()));
                ivClosed.performClick();
            }
        });
    }
}
