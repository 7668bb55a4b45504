/*
 * Shows a dialog body describing one product: a name limited to one or two lines, an optional
 * description and a cover image, with a placeholder when no image URL is given. When the holder is
 * made changeable it shows a "change product" action that closes the dialog and asks the parent
 * fragment's user repository to open product selection. onShow sizes the cover as a square from
 * the root layout's measured width, which is known only once the dialog is displayed.
 */
package com.netease.meixue.view.dialogfragment.holder;

import android.content.Context;
import android.support.v4.app.DialogFragment;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.facebook.drawee.drawable.ScalingUtils;
import com.netease.meixue.R;
import com.netease.meixue.utils.DeviceUtils;
import com.netease.meixue.view.fragment.BaseTrackingFragment;
import com.netease.meixue.view.widget.SquareBeautyImageView;

public class NoteProductDetailHolder extends BaseDialogHolder {

    @BindView(R.id.iv_cover)
    SquareBeautyImageView ivCover;
    @BindView(R.id.tv_product_name)
    TextView tvProductName;
    @BindView(R.id.tv_product_desc)
    TextView tvProductDesc;
    @BindView(R.id.tv_change_product)
    TextView tvProductChange;
    @BindView(R.id.ll_root)
    LinearLayout mLlRoot;
    @BindView(R.id.divider)
    View divider;

    private String productName;
    private String productDesc;
    private String imageUrl;
    private boolean changeable;
    private boolean twoLines;

    public NoteProductDetailHolder(Context context) {
        super(context);
    }

    /**
     * changeAble controls whether the change action and divider show. twoLines sets the name's
     * line limit to 2 instead of 1.
     */
    public NoteProductDetailHolder(Context context, String imageUrl, String productName, String productDesc,
                                   boolean changeAble, boolean twoLines) {
        this(context);
        this.imageUrl = imageUrl;
        this.productDesc = productDesc;
        this.productName = productName;
        this.changeable = changeAble;
        this.twoLines = twoLines;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialogfragment_note_product_detail;
    }

    @Override
    public void bindContent() {
        if (twoLines) {
            tvProductName.setMaxLines(2);
        } else {
            tvProductName.setMaxLines(1);
        }
        tvProductName.setText(productName);

        // An empty or null description hides its view instead of showing blank space.
        if (!TextUtils.isEmpty(productDesc)) {
            tvProductDesc.setText(productDesc);
        } else {
            tvProductDesc.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(imageUrl)) {
            ivCover.setImage(imageUrl);
        } else {
            ivCover.getHierarchy().setActualImageScaleType(ScalingUtils.ScaleType.CENTER_INSIDE);
            ivCover.setImage(R.drawable.empty_common);
        }

        tvProductChange.setVisibility(changeable ? View.VISIBLE : View.GONE);
        // When the item is not changeable, the divider becomes INVISIBLE rather than GONE, so it
        // still takes up its space in the layout.
        divider.setVisibility(changeable ? View.VISIBLE : View.INVISIBLE);
    }

    @OnClick
    void onCloseDialog() {
        if (fragment != null && fragment.isAdded()) {
            fragment.dismiss();
        }
    }

    /**
     * Dismisses first, then uses fragment.getParentFragment(). The parent must be a
     * BaseTrackingFragment or the cast throws.
     */
    @OnClick
    void changeProduct() {
        onCloseDialog();
        ((BaseTrackingFragment)fragment.getParentFragment()).getUserRepository().openProductSelect(fragment.getParentFragment(), 1, 3);
    }

    @Override
    public void onShow(DialogFragment fragment) {
        super.onShow(fragment);

        // Square cover spanning the root width minus 48dp of horizontal padding
        int productWidth = mLlRoot.getMeasuredWidth() - DeviceUtils.dpToPx(context, 48.0F);
        FrameLayout.LayoutParams productParam = (FrameLayout.LayoutParams)ivCover.getLayoutParams();
        // Existing params are resized in place. Only when the cover has none are new FrameLayout
        // params created.
        if (productParam != null) {
            productParam.width = productWidth;
            productParam.height = productWidth;
        } else {
            productParam = new FrameLayout.LayoutParams(productWidth, productWidth);
        }
        ivCover.setLayoutParams(productParam);
    }
}
