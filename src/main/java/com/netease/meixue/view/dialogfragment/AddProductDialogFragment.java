/*
 * Builds a confirm dialog whose message embeds the search keywords read from the arguments. Its
 * confirm button opens the missing-product feedback through the host activity's navigator.
 */
package com.netease.meixue.view.dialogfragment;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;

import com.netease.meixue.R;
import com.netease.meixue.view.activity.BaseActivity;

/**
 * Offers to report a product the search did not find: confirming opens the missing-product
 * feedback with the search keywords ("search_product_keywords") as the product name.
 */
public class AddProductDialogFragment extends DialogFragment {

    /**
     * Sets no arguments, so the keywords stay null unless the caller adds a bundle before showing
     * the dialog.
     */
    public static AddProductDialogFragment newInstance() {
        return new AddProductDialogFragment();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Missing arguments and a missing key both give null; the message then shows an empty
        // string in place of the keywords.
        final String keywords = getArguments() == null ? null : getArguments().getString("search_product_keywords");
        return new AlertDialog.Builder(getActivity())
                .setMessage(getString(R.string.click_to_add_product, keywords == null ? "" : keywords))
                .setNegativeButton(R.string.cancel, null)
                .setPositiveButton(R.string.confirm, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Outside a BaseActivity there is no navigator to reach, so confirm only
                        // closes the dialog.
                        if (getActivity() instanceof BaseActivity) {
                            ((BaseActivity) getActivity()).getNavigator().openFeedbackMissingWith(getActivity(), null, keywords);
                        }
                    }
                })
                .create();
    }
}
