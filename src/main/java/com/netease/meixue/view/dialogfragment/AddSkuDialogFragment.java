/*
 * Builds a dialog around a single-line text field. On confirm, the typed name goes into a
 * SkuNoteModel, which is delivered with the product from the arguments straight to the target
 * fragment's onActivityResult. The caller must set the target fragment and request code. The
 * result is a direct method call, not a result delivered by the framework.
 */
package com.netease.meixue.view.dialogfragment;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.widget.EditText;

import com.netease.meixue.R;
import com.netease.meixue.model.SkuNoteModel;
import com.netease.meixue.model.product.ProductSummaryModel;

/**
 * Asks for the name of a SKU the product list lacks. A non-empty name goes back to the target
 * fragment as "product_parcelable" plus a "sku_parcelable" with that name and the SKU type.
 */
public class AddSkuDialogFragment extends DialogFragment {

    /**
     * The product and the SKU type travel in the arguments, so both survive recreation. The type
     * titles the dialog and becomes the SKU's model name.
     */
    public static AddSkuDialogFragment newInstance(ProductSummaryModel product, String skuType) {
        Bundle args = new Bundle();
        args.putParcelable("product_parcelable", product);
        args.putString("sku_type", skuType);
        AddSkuDialogFragment fragment = new AddSkuDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final EditText nameInput = new EditText(getActivity());
        nameInput.setSingleLine(true);
        return new AlertDialog.Builder(getActivity())
                .setTitle(getString(R.string.product_select_add_sku, getArguments().getString("sku_type")))
                .setView(nameInput)
                .setNegativeButton(R.string.cancel, null)
                .setPositiveButton(R.string.confirm, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Trimming makes a name of only spaces count as empty, so it is dropped
                        // without a result.
                        String name = nameInput.getText().toString().trim();
                        // Without a target fragment the typed name is discarded.
                        if (!TextUtils.isEmpty(name) && getTargetFragment() != null) {
                            SkuNoteModel sku = new SkuNoteModel();
                            sku.setModelName(getArguments().getString("sku_type"));
                            sku.setZhName(name);
                            Intent data = new Intent();
                            data.putExtra("product_parcelable", (ProductSummaryModel) getArguments().getParcelable("product_parcelable"));
                            data.putExtra("sku_parcelable", sku);
                            // The result is always RESULT_OK; cancelling or an empty name sends
                            // nothing, not a cancel result.
                            getTargetFragment().onActivityResult(getTargetRequestCode(), Activity.RESULT_OK, data);
                        }
                    }
                })
                .create();
    }
}
