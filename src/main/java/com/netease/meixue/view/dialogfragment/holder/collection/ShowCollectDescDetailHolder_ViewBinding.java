/*
 * Connects a ShowCollectDescDetailHolder to its views. The constructor looks up tvDesc, ivClosed
 * and tvUpdate, failing if any is absent, and routes close-icon clicks to onCloseDialog. unbind
 * reverses all of this once.
 */
package com.netease.meixue.view.dialogfragment.holder.collection;

import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.netease.meixue.R;

public class ShowCollectDescDetailHolder_ViewBinding<T extends ShowCollectDescDetailHolder> implements Unbinder {
    protected T target;

    /**
     * Kept so that unbind can detach the click listener from the close icon.
     */
    private View clickView;
    public ShowCollectDescDetailHolder_ViewBinding(final T target, Finder viewFinder, Object object) {
        this.target = target;
        target.tvDesc = viewFinder.findRequiredViewAsType(object, R.id.tv_desc, "field 'tvDesc'", AppCompatTextView.class);
        // The close icon is fetched once as a plain View, so the same instance becomes both the
        // ivClosed field and the click source.
        View view = viewFinder.findRequiredView(object, R.id.iv_close, "field 'ivClosed' and method 'onCloseDialog'");
        target.ivClosed = viewFinder.castView(view, R.id.iv_close, "field 'ivClosed'", ImageView.class);
        this.clickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onCloseDialog();
            }
        });
        target.tvUpdate = viewFinder.findRequiredViewAsType(object, R.id.tv_update, "field 'tvUpdate'", TextView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) {
            // A second unbind call reaches this branch, because the first call nulls target at its
            // end.
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            target.tvDesc = null;
            target.ivClosed = null;
            target.tvUpdate = null;

            this.clickView.setOnClickListener(null);
            this.clickView = null;

            this.target = null;
        }
    }
}
