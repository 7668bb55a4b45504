/*
 * Binds the name field, confirm text, close icon and count text of CreateCollectionsHolder, and
 * sends debounced clicks on the close icon to close(). The confirm view gets no listener here,
 * because the holder subscribes to its clicks itself. unbind() nulls the four fields, detaches the
 * close listener and clears the target; calling it again throws IllegalStateException.
 */
package com.netease.meixue.view.dialogfragment.holder.collection;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.netease.meixue.R;
import com.netease.meixue.view.widget.ClearableEditText;

public class CreateCollectionsHolder_ViewBinding<T extends CreateCollectionsHolder> implements Unbinder {

    protected T target;

    private View closeView;

    public CreateCollectionsHolder_ViewBinding(final T target, Finder finder, Object source) {
        this.target = target;

        View view;
        target.etName = finder.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", ClearableEditText.class);
        target.tvConfirm = finder.findRequiredViewAsType(source, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
        // The close icon is found once and then cast, since it is both a field and the click
        // source for close().
        view = finder.findRequiredView(source, R.id.iv_close, "field 'ivClosed' and method 'close'");
        target.ivClosed = finder.castView(view, R.id.iv_close, "field 'ivClosed'", ImageView.class);
        closeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.close();
            }
        });
        target.tvCount = finder.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.etName = null;
        target.tvConfirm = null;
        target.ivClosed = null;
        target.tvCount = null;

        closeView.setOnClickListener(null);
        closeView = null;

        this.target = null;
    }
}
