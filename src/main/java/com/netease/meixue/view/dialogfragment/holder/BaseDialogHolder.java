/*
 * Supplies the common base for dialog content holders: subclasses name a layout and fill it in
 * bindContent(), while this class inflates the layout, binds annotated views with ButterKnife and
 * sizes the dialog. The owning DialogFragment arrives through setFragment() and is kept in a
 * protected field that subclasses and dismiss() use to close the dialog.
 */
package com.netease.meixue.view.dialogfragment.holder;

import android.app.Activity;
import android.content.Context;
import android.support.v4.app.DialogFragment;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

public abstract class BaseDialogHolder implements DialogHolder {
    protected Context context;
    protected DialogFragment fragment;


    public BaseDialogHolder(Context context) {
        this.context = context;
    }

    public abstract int getLayoutId();

    @Override
    public int getHeight() {
        return ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    @Override
    public int getWidth() {
        // Width is eight ninths of the screen, dividing first: a 1080 px screen gives 1080 / 9 =
        // 120, times 8 = 960 px. Without a context the dialog fills its parent.
        return context != null ?
                (context.getResources().getDisplayMetrics().widthPixels / 9) * 8 :
                ViewGroup.LayoutParams.FILL_PARENT;
    }

    @Override
    public View createView() {
        View view = null;
        // A layout id of 0 skips inflation, binding and bindContent(), so null is returned.
        if (getLayoutId() != 0) {
            view = View.inflate(context, getLayoutId(), null);
            ButterKnife.bind(this, view);
            bindContent();
        }
        return view;
    }

    @Override
    public void setFragment(DialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onShow(DialogFragment fragment) {

    }

    public abstract void bindContent();

    protected void dismiss() {
        // Returns at once when there is no fragment, when getDialog() is null, or when getDialog() is not showing.
        if (fragment == null || fragment.getDialog() == null || !fragment.getDialog().isShowing()) {
            return;
        }

        // dismiss() is called only while getContext() is an Activity that is not finishing; otherwise dismissAllowingStateLoss() is
        // called.
        if (fragment.getContext() != null && (fragment.getContext() instanceof Activity) && !((Activity) fragment.getContext()).isFinishing()) {
            fragment.dismiss();
        } else {
            fragment.dismissAllowingStateLoss();
        }
    }
}
