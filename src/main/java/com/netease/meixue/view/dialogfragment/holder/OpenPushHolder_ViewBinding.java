/*
 * Binds an OpenPushHolder's close icon, content text and confirm text to views looked up from
 * source, and routes clicks on the close and confirm views to onCancel() and onConfirm() through
 * debouncing listeners. The clickable views are kept in fields so that unbind() can detach their
 * listeners later. unbind() clears every bound field and the target, and a second unbind() throws
 * IllegalStateException.
 */
package com.netease.meixue.view.dialogfragment.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.netease.meixue.R;

public class OpenPushHolder_ViewBinding<T extends OpenPushHolder> implements Unbinder {
    protected T target;

    private View closeView;
    private View confirmView;

    public OpenPushHolder_ViewBinding(final T target, Finder finder, Object source) {
        this.target = target;

        View view;
        // The view is required, so a missing id fails here; the description string names the field
        // and method that need it, for the error message.
        view = finder.findRequiredView(source, R.id.iv_closed, "field 'ivClosed' and method 'onCancel'");
        target.ivClosed = finder.castView(view, R.id.iv_closed, "field 'ivClosed'", ImageView.class);
        closeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onCancel();
            }
        });
        target.tvContent = finder.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
        view = finder.findRequiredView(source, R.id.tv_confirm, "field 'tvConfirm' and method 'onConfirm'");
        target.tvConfirm = finder.castView(view, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
        confirmView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onConfirm();
            }
        });
    }

    @Override
    public void unbind() {
        T target = this.target;
        // target is nulled at the end of unbind(), so this check lets unbind() run only once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.ivClosed = null;
        target.tvContent = null;
        target.tvConfirm = null;

        closeView.setOnClickListener(null);
        closeView = null;
        confirmView.setOnClickListener(null);
        confirmView = null;

        this.target = null;
    }
}
