/*
 * Binds VoteRegulationHolder's regulation text view and routes debounced clicks on the close view
 * to onClosed(). The close view is held only so that unbind() can drop its listener. unbind()
 * nulls the bound field and the target, so a second call throws IllegalStateException.
 */
package com.netease.meixue.view.dialogfragment.holder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.netease.meixue.R;

public class VoteRegulationHolder_ViewBinding<T extends VoteRegulationHolder> implements Unbinder {

    protected T target;

    private View closeView;

    public VoteRegulationHolder_ViewBinding(final T target, Finder finder, Object source) {
        this.target = target;

        View view;
        target.tvRegulation = finder.findRequiredViewAsType(source, R.id.tv_regulation, "field 'tvRegulation'", TextView.class);
        // The close view is required but goes into no target field, since only its click is used.
        view = finder.findRequiredView(source, R.id.iv_close, "method 'onClosed'");
        closeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClosed();
            }
        });
    }

    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.tvRegulation = null;

        closeView.setOnClickListener(null);
        closeView = null;

        this.target = null;
    }
}
