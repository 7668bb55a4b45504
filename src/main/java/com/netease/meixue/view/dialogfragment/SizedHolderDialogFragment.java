/*
 * Holder-backed dialog fragment whose content view and window size come from the DialogHolder;
 * newInstance attaches the holder before the fragment is shown.
 */
package com.netease.meixue.view.dialogfragment;

import android.app.Dialog;
import android.support.v7.app.AlertDialog;

import com.netease.meixue.view.dialogfragment.holder.DialogHolder;

public class SizedHolderDialogFragment extends HolderDialogFragment {
    public static SizedHolderDialogFragment newInstance(DialogHolder dialogHolder) {
        SizedHolderDialogFragment sizedHolderDialogFragment = new SizedHolderDialogFragment();
        sizedHolderDialogFragment.setHolder(dialogHolder);
        return sizedHolderDialogFragment;
    }

    @Override
    public void onStart() {
        super.onStart();
        if (getDialog() != null && getDialog().getWindow() != null) {
            // Sizing runs in onStart, after the window exists; without a holder the width falls
            // back to MATCH_PARENT (-1) and the height to WRAP_CONTENT (-2).
            getDialog().getWindow().setLayout(this.holder != null ? this.holder.getWidth() : -1, this.holder != null ? this.holder.getHeight() : -2);
        }
    }

    @Override
    protected Dialog createDialog() {
        return new AlertDialog.Builder(getContext()).setView(this.holder.createView()).create();
    }
}
