/*
 * Binds the list and the cancel view of AddToCollectionsHolder and routes debounced clicks: the
 * cancel view goes to close() and the create entry to createCollections(). Both clicked views are
 * kept so that unbind() can remove their listeners. The create entry fills no field, because only
 * its click is used. unbind() nulls the two fields and the target, and a repeat call throws
 * IllegalStateException.
 */
package com.netease.meixue.view.dialogfragment.holder.collection;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.netease.meixue.R;

public class AddToCollectionsHolder_ViewBinding<T extends AddToCollectionsHolder> implements Unbinder {

    protected T target;

    private View closeView;
    private View createCollectionsView;

    public AddToCollectionsHolder_ViewBinding(final T target, Finder finder, Object source) {
        this.target = target;

        View view;
        target.recyclerView = finder.findRequiredViewAsType(source, R.id.rv_content, "field 'recyclerView'", RecyclerView.class);
        view = finder.findRequiredView(source, R.id.btn_cancel, "field 'ivClosed' and method 'close'");
        target.ivClosed = finder.castView(view, R.id.btn_cancel, "field 'ivClosed'", ImageView.class);
        closeView = view;
        // DebouncingOnClickListener ignores further clicks on any debounced view until the main
        // thread has run its re-enable post, so a quick double tap does not call close() twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.close();
            }
        });
        view = finder.findRequiredView(source, R.id.ll_create_collections, "method 'createCollections'");
        createCollectionsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.createCollections();
            }
        });
    }

    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.recyclerView = null;
        target.ivClosed = null;

        closeView.setOnClickListener(null);
        closeView = null;
        createCollectionsView.setOnClickListener(null);
        createCollectionsView = null;

        this.target = null;
    }
}
