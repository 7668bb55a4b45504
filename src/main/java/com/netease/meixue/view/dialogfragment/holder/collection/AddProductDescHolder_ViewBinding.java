/*
 * Looks up the six views of AddProductDescHolder from source, casting each to its field's type,
 * and sends debounced clicks on the close view to onCloseDialog(). Only the close view gets a
 * listener; the confirm view is bound as a field, but its clicks are not wired here. unbind()
 * nulls all six fields, removes the close listener and clears the target, after which another
 * unbind() throws IllegalStateException.
 */
package com.netease.meixue.view.dialogfragment.holder.collection;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.netease.meixue.R;
import com.netease.meixue.view.widget.BeautyImageView;
import com.netease.meixue.view.widget.ClearableEditText;

public class AddProductDescHolder_ViewBinding<T extends AddProductDescHolder> implements Unbinder {

    protected T target;

    private View closeView;

    public AddProductDescHolder_ViewBinding(final T target, Finder finder, Object source) {
        this.target = target;

        View view;
        target.etDesc = finder.findRequiredViewAsType(source, R.id.et_desc, "field 'etDesc'", ClearableEditText.class);
        target.tvConfirm = finder.findRequiredViewAsType(source, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
        // The close view serves both the ivClosed field and the onCloseDialog click, so it is
        // found once and then cast, rather than looked up twice.
        view = finder.findRequiredView(source, R.id.iv_close, "field 'ivClosed' and method 'onCloseDialog'");
        target.ivClosed = finder.castView(view, R.id.iv_close, "field 'ivClosed'", ImageView.class);
        closeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onCloseDialog();
            }
        });
        target.ivCover = finder.findRequiredViewAsType(source, R.id.iv_cover, "field 'ivCover'", BeautyImageView.class);
        target.tvCount = finder.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
        target.tvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.etDesc = null;
        target.tvConfirm = null;
        target.ivClosed = null;
        target.ivCover = null;
        target.tvCount = null;
        target.tvTitle = null;

        closeView.setOnClickListener(null);
        closeView = null;

        this.target = null;
    }
}
