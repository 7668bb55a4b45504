/*
 * Supplies a createDialog() that puts the content view in a plain titleless dialog styled with
 * bottomDialogFragmentStyle, pinned to the bottom of the screen at full width and at the height
 * getDialogHeight() returns.
 */
package com.netease.meixue.view.dialogfragment.bottom;

import android.app.Dialog;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.netease.meixue.R;

public abstract class DefaultBottomDialogFragment extends BaseBottomDialogFragment {
    @Override
    protected Dialog createDialog(View contentView) {
        Dialog dialog = new Dialog(getContext(), R.style.bottomDialogFragmentStyle);
        // The title feature must be requested before setContentView, or Android throws.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(contentView);
        if (dialog.getWindow() != null) {
            dialog.getWindow().setGravity(Gravity.BOTTOM);
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, getDialogHeight());
        }

        return dialog;
    }
}
