/*
 * Builds the fragment's dialog in onCreateDialog. When getTitleArg() returns a nonzero layout id,
 * that layout is inflated and its views are bound to this fragment's fields with ButterKnife, and
 * only then is getMessageArg() called, so subclasses can use the bound views there. The view, or
 * null when the id is 0, goes to createDialog(), and onDialogShown() runs from the dialog's show
 * listener.
 */
package com.netease.meixue.view.dialogfragment.bottom;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.netease.meixue.view.dialogfragment.AlertDialogFragment;

public abstract class BaseBottomDialogFragment extends AlertDialogFragment {

    protected abstract int getTitleArg();

    protected abstract void getMessageArg();

    protected abstract Dialog createDialog(View contentView);

    protected void onDialogShown() {

    }

    /**
     * Default height for subclasses that size the window; WRAP_CONTENT lets the content decide it.
     */
    protected int getDialogHeight() {
        return ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        View titleView = null;
        if (getTitleArg() != 0) {
            titleView = View.inflate(getContext(), getTitleArg(), null);
            ButterKnife.bind(this, titleView);
            getMessageArg();
        }

        Dialog dialog = createDialog(titleView);
        dialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                onDialogShown();
            }
        });
        return dialog;
    }

    @Override
    public void dismiss() {
        // super.dismiss() runs only when isAdded() is true; otherwise the call does nothing.
        if (isAdded()) {
            super.dismiss();
        }
    }
}
