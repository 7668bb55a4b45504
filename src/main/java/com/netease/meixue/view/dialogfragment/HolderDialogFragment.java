/*
 * Abstract dialog fragment that hands its content to a DialogHolder. The holder is set before the
 * fragment is created, is told its fragment in onCreate, and supplies the dialog through the
 * subclass's createDialog. It is also notified each time the dialog shows. With no holder, a bare
 * dialog is built and dismisses itself as soon as it shows.
 */
package com.netease.meixue.view.dialogfragment;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import com.netease.meixue.view.dialogfragment.holder.DialogHolder;

public abstract class HolderDialogFragment extends AlertDialogFragment {
    protected DialogHolder holder;

    /**
     * Called only when holder is non-null, so implementations may use it without checking.
     */
    protected abstract Dialog createDialog();

    public void setHolder(DialogHolder dialogHolder) {
        this.holder = dialogHolder;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        if (this.holder != null) {
            this.holder.setFragment(this);
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle bundle) {
        if (this.holder != null) {
            Dialog createDialog = createDialog();
            createDialog.setOnShowListener(new DialogInterface.OnShowListener() {
                @Override
                public void onShow(DialogInterface dialogInterface) {
                    HolderDialogFragment.this.holder.onShow(HolderDialogFragment.this);
                }
            });
            return createDialog;
        }
        // Without a holder there is nothing to show, so the dialog closes itself
        Dialog createDialog2 = createDefaultDialog();
        createDialog2.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialogInterface) {
                dialogInterface.dismiss();
            }
        });
        return createDialog2;
    }

    private Dialog createDefaultDialog() {
        // getTheme() returns the style chosen through setStyle, so the placeholder dialog matches
        // the fragment's theme.
        return new Dialog(getActivity(), getTheme());
    }
}
