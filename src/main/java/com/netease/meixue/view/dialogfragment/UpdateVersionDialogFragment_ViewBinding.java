/*
 * Butter Knife view binding for UpdateVersionDialogFragment. The constructor finds the title text,
 * recycler view, confirm button and cancel image under the given root and stores them in the
 * fragment's fields. It also routes clicks on the confirm button and the cancel image to
 * clickConfirm and clickCancel. unbind clears those fields and listeners and may be called only
 * once.
 */
package com.netease.meixue.view.dialogfragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.netease.meixue.R;

public class UpdateVersionDialogFragment_ViewBinding<T extends UpdateVersionDialogFragment> implements Unbinder {
    protected T target;

    private View confirmView;

    private View cancelView;

    /**
     * obj is the root that viewFinder searches; each required lookup throws if the id is missing
     * or has the wrong type, and names the field in the message.
     */
    public UpdateVersionDialogFragment_ViewBinding(final T t, Finder viewFinder, Object obj) {
        this.target = t;
        t.mTvUpdateTitle = viewFinder.findRequiredViewAsType(obj, R.id.tv_update_title, "field 'mTvUpdateTitle'", TextView.class);
        t.mRecyclerView = viewFinder.findRequiredViewAsType(obj, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
        View confirm = viewFinder.findRequiredView(obj, R.id.btn_update_confirm, "field 'mBtnUpdateConfirm' and method 'clickConfirm'");
        t.mBtnUpdateConfirm = viewFinder.castView(confirm, R.id.btn_update_confirm, "field 'mBtnUpdateConfirm'", Button.class);
        // The raw view is kept so that unbind can remove its listener after the fragment field is
        // cleared.
        this.confirmView = confirm;
        // DebouncingOnClickListener ignores rapid repeat clicks, so a quick double tap calls
        // clickConfirm only once.
        confirm.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                t.clickConfirm(view);
            }
        });
        View cancel = viewFinder.findRequiredView(obj, R.id.iv_upddate_cancel, "field 'mIvUpdateCancel' and method 'clickCancel'");
        t.mIvUpdateCancel = viewFinder.castView(cancel, R.id.iv_upddate_cancel, "field 'mIvUpdateCancel'", ImageView.class);
        this.cancelView = cancel;
        cancel.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                t.clickCancel(view);
            }
        });
    }

    @Override
    public void unbind() {
        T t = this.target;
        // target is nulled at the end of unbind, so a second unbind throws here.
        if (t == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        t.mTvUpdateTitle = null;
        t.mRecyclerView = null;
        t.mBtnUpdateConfirm = null;
        t.mIvUpdateCancel = null;
        this.confirmView.setOnClickListener(null);
        this.confirmView = null;
        this.cancelView.setOnClickListener(null);
        this.cancelView = null;
        this.target = null;
    }
}
