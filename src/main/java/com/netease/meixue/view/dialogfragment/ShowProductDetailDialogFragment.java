/*
 * Shows a product preview dialog with a cover image, Chinese and English names and a view-detail
 * button, for the ProductSummaryModel that newInstance puts into the arguments. Views are bound in
 * onCreateDialog, but filling them waits for the show callback, when the root layout has a
 * measured width to size the cover from. Pressing the button dismisses the dialog and reports the
 * product to the target fragment through onActivityResult with RESULT_OK. The caller must
 * therefore set a target fragment and request code before showing the dialog.
 */
package com.netease.meixue.view.dialogfragment;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jakewharton.rxbinding.view.RxView;
import com.netease.meixue.R;
import com.netease.meixue.model.product.ProductSummaryModel;
import com.netease.meixue.utils.DeviceUtils;
import com.netease.meixue.view.widget.SquareBeautyImageView;

import rx.functions.Action1;

import java.util.Map;

public class ShowProductDetailDialogFragment extends AlertDialogFragment {

    @BindView (R.id.iv_cover)
    SquareBeautyImageView mIvCover;
    @BindView (R.id.tv_product_zhname)
    TextView mTvProductZhname;
    @BindView (R.id.tv_product_enname)
    TextView mTvProductEnname;
    @BindView (R.id.btn_view_detail)
    TextView mBtnViewDetail;
    @BindView (R.id.ll_root)
    LinearLayout mLlRoot;

    /**
     * Stores the model under "extra_product", the key getTitleArg reads back; without this factory
     * getTitleArg returns null and the image and name views are not filled.
     */
    public static ShowProductDetailDialogFragment newInstance(ProductSummaryModel productSummaryModel) {
        Bundle bundle = new Bundle ();
        bundle.putParcelable("extra_product", productSummaryModel);
        ShowProductDetailDialogFragment showProductDetailDialogFragment = new ShowProductDetailDialogFragment ();
        showProductDetailDialogFragment.setArguments(bundle);
        return showProductDetailDialogFragment;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
    }

    ProductSummaryModel getTitleArg () {
        if (getArguments() != null) {
            return getArguments().getParcelable("extra_product");
        }
        return null;
    }

    /**
     * Takes the first entry of the "productNameList" array as the Chinese name and returns "" when
     * the key is absent or the array is empty. getEnName takes the second entry the same way, so
     * ["A","B"] gives A and B, while ["A"] gives an empty English name whose view is then hidden.
     */
    private String getZhName (Map<String, String[]> nameMap) {
        String[] nameArr = nameMap.get("productNameList");
        if (nameArr != null && nameArr.length > 0) {
            return nameArr[0];
        }
        return "";
    }

    private String getEnName (Map<String, String[]> nameMap) {
        String[] nameArr = nameMap.get("productNameList");
        if (nameArr != null && nameArr.length > 1) {
            return nameArr[1];
        }
        return "";
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        LayoutInflater layoutInflater = getActivity().getLayoutInflater();
        View view = layoutInflater.inflate(R.layout.dialogfragment_show_productdetail, null);
        ButterKnife.bind (this, view);
        AlertDialog.Builder builder = new AlertDialog.Builder (getActivity());
        AlertDialog dialog = builder.setView(view).create();

        dialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                final ProductSummaryModel productSummaryModel = getTitleArg();
                if (productSummaryModel != null) {

                    // The cover is a square whose side is the root width minus 48dp (80 - 32); a
                    // 1000px root on a 3x screen gives 1000 - 144 = 856px per side. The measured
                    // width is only meaningful here, once the dialog is shown.
                    final int pxColW = mLlRoot.getMeasuredWidth() - DeviceUtils.dpToPx(getActivity(), 80 - 32);
                    LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(pxColW, pxColW);
                    mIvCover.setLayoutParams(lp);

                    if (!TextUtils.isEmpty(productSummaryModel.getImageUrl())) {
                        mIvCover.setImage(productSummaryModel.getImageUrl());
                    }

                    String name = getZhName (productSummaryModel.getNameMap());
                    if (!TextUtils.isEmpty(name)) {
                        mTvProductZhname.setText(name);
                    } else {
                        mTvProductZhname.setVisibility (View.GONE);
                    }

                    String nameen = getEnName (productSummaryModel.getNameMap());
                    if (!TextUtils.isEmpty(nameen)) {
                        mTvProductEnname.setText(nameen);
                    } else {
                        mTvProductEnname.setVisibility (View.GONE);
                    }


                }

                // Registered whether or not a model was found; when none was, the result intent
                // carries a null product extra.
                RxView.clicks(mBtnViewDetail).subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        // go detail with product
                        dismiss();
                        Intent intent = new Intent();
                        intent.putExtra ("product_parcelable", getTitleArg());
                        // The product is sent under "product_parcelable", the key the receiving
                        // fragment must read in its onActivityResult.
                        getTargetFragment ().onActivityResult(getTargetRequestCode(), Activity.RESULT_OK, intent);
                    }
                });

            }
        });

        return dialog;
    }
}
