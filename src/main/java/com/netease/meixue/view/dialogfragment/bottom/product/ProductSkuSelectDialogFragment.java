/*
 * Bottom sheet that lets the user pick one SKU of a product, shows a cover image for the current
 * choice and returns the choice to the target fragment. getMessageArg reads the arguments and
 * draws the first cover. The tag sections and the image list are built later, from onDialogShown.
 * Each tag tap clears both sections, stores the new selectedSku and redraws the cover. A cover tap
 * opens a photo browser only when the cover came from the selected SKU, starting at that SKU's
 * slot in the list built by buildImageList.
 */
package com.netease.meixue.view.dialogfragment.bottom.product;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jakewharton.rxbinding.view.RxView;
import com.google.common.base.Predicate;
import com.google.common.collect.Iterables;
import com.google.common.collect.Lists;
import com.netease.meixue.R;
import com.netease.meixue.data.model.ImageAttributes;
import com.netease.meixue.data.model.SkuDetail;
import com.netease.meixue.utils.DeviceUtils;
import com.netease.meixue.utils.StringUtils2;
import com.netease.meixue.view.dialogfragment.PhotoBrowseDialogFragment;
import com.netease.meixue.view.dialogfragment.bottom.DefaultBottomDialogFragment;
import com.netease.meixue.view.widget.BeautyImageView;
import com.netease.meixue.view.widget.FlowLayout;

import rx.functions.Action1;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 选择规格型号/色号dialog
 */
public class ProductSkuSelectDialogFragment extends DefaultBottomDialogFragment {

    /**
     * Bundle keys written by newInstance and read by loadArguments and onAddMissingSku.
     */
    private static final String ARG_BRAND_NAME = "arg_brand_name";
    private static final String ARG_PRODUCT_NAME = "arg_product_name";
    private static final String ARG_SKUS = "arg_skus";
    private static final String ARG_SELECTED_SKU = "arg_selected_sku";
    private static final String ARG_PRODUCT_IMAGES = "arg_product_images";

    @BindView(R.id.rl_container)
    RelativeLayout mRlContainer;
    @BindView(R.id.btn_close)
    ImageButton mBtnClose;
    @BindView(R.id.biv_cover)
    BeautyImageView mBivCover;
    @BindView(R.id.tv_main_title)
    TextView mTvMainTitle;
    @BindView(R.id.tv_sub_title)
    TextView mTvSubTitle;
    @BindView(R.id.fl_main_container)
    FlowLayout mMainContainer;
    @BindView(R.id.fl_sub_container)
    FlowLayout mSubContainer;

    @BindView(R.id.add_missing_label)
    TextView mMissingLabel;

    private List<SkuDetail> skus;
    private SkuDetail selectedSku;
    private List<ImageAttributes> productImages;
    /**
     * True only when refreshCover last drew the selected SKU's own first image; onBrowsePhoto uses
     * it as its gate.
     */
    private boolean coverFromSku;

    /**
     * Filled together by buildImageList: imageUrls and skuValues are parallel, and skuIndexMap
     * maps a SKU id to its position in both.
     */
    private String[] imageUrls;
    private ArrayList<String> skuValues;
    private HashMap<String, Integer> skuIndexMap;

    public static ProductSkuSelectDialogFragment newInstance(String brandName, String productName, ArrayList<SkuDetail> skus, SkuDetail selectedSku, ArrayList<ImageAttributes> images) {
        ProductSkuSelectDialogFragment fragment = new ProductSkuSelectDialogFragment();
        Bundle args = new Bundle();
        args.putString(ARG_BRAND_NAME, brandName);
        args.putString(ARG_PRODUCT_NAME, productName);
        args.putParcelableArrayList(ARG_SKUS, skus);
        args.putParcelable(ARG_SELECTED_SKU, selectedSku);
        args.putParcelableArrayList(ARG_PRODUCT_IMAGES, images);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getTitleArg() {
        return R.layout.dialogfragment_product_sku_select;
    }

    @Override
    public void getMessageArg() {
        // Arguments must be loaded first, because refreshCover reads selectedSku and
        // productImages.
        loadArguments();

        RxView.clicks(mBtnClose).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                ProductSkuSelectDialogFragment.this.dismiss();
            }
        });

        if (StringUtils2.isNotEmpty(skus)) {
            refreshCover();
        }
    }

    @Override
    protected void onDialogShown() {
        super.onDialogShown();
        // Posting to the close button's queue runs the section building after the current message
        // instead of inside the show callback. buildImageList runs after the tags are built, so
        // imageUrls and skuIndexMap stay unset until then.
        mBtnClose.post(new Runnable() {
            @Override
            public void run() {
                renderSkuSections();
                buildImageList();
            }
        });
    }

    @Override
    public int getDialogHeight() {
        // For example, a 1920-pixel-high screen gives 1920 × 0.807 = 1549.44, which the int cast
        // truncates to 1549.
        return (int) (DeviceUtils.getScreenHeight(getContext()) * 0.807f);
    }

    private void renderSkuSections() {
        // Only the first SKU's input type decides the mode for the whole list, so a mixed list is
        // laid out as whichever type comes first.
        if (StringUtils2.isNotEmpty(skus)) {
            // input type 1000: color sku
            boolean isColor = skus.get(0).getInputType() == 1000;

            mTvMainTitle.setVisibility(View.VISIBLE);
            mMainContainer.setVisibility(View.VISIBLE);

            // Hot SKUs go in the main section and the rest in the sub section. With none hot, the
            // main title and section are hidden and every SKU goes under the sub title. For
            // example, 5 SKUs with 2 hot give counts 2 and 3; with 0 hot the count is 5.
            if (isColor) {
                List<SkuDetail> hotSkus = Lists.newArrayList(Iterables.filter(skus, new Predicate<SkuDetail>() {
                    @Override
                    public boolean apply(SkuDetail skuDetail) {
                        return skuDetail.hot;
                    }
                }));
                List<SkuDetail> otherSkus = Lists.newArrayList(Iterables.filter(skus, new Predicate<SkuDetail>() {
                    @Override
                    public boolean apply(SkuDetail skuDetail) {
                        return !skuDetail.hot;
                    }
                }));
                if (StringUtils2.isNotEmpty(hotSkus)) {
                    addSkuTags(hotSkus, mMainContainer, true);
                    mTvMainTitle.setText(getString(R.string.product_sku_hot_title, hotSkus.size()));
                    mTvSubTitle.setText(getString(R.string.product_sku_other_title, otherSkus.size()));
                    addSkuTags(otherSkus, mSubContainer, true);
                } else {
                    mMainContainer.setVisibility(View.GONE);
                    mTvMainTitle.setVisibility(View.GONE);
                    mTvSubTitle.setText(getString(R.string.product_sku_color_all_title, otherSkus.size()));
                    addSkuTags(otherSkus, mSubContainer, true);
                }

                mMissingLabel.setText(Html.fromHtml(getString(R.string.missing_color_type)));

            } else {
                // All non-color SKUs go into the main section without color blocks; the sub
                // section and its title are not touched here.
                addSkuTags(skus, mMainContainer, false);
                mTvMainTitle.setText(getString(R.string.product_sku_model_title, skus.size()));

                mMissingLabel.setText(Html.fromHtml(getString(R.string.missing_sku_type)));
            }
        }
    }

    private void loadArguments() {
        if (getArguments() != null) {
            productImages = getArguments().getParcelableArrayList(ARG_PRODUCT_IMAGES);
            skus = getArguments().getParcelableArrayList(ARG_SKUS);
            selectedSku = getArguments().getParcelable(ARG_SELECTED_SKU);
        }
    }

    private void buildImageList() {
        skuValues = new ArrayList<>();
        List<String> urlList = new ArrayList<>();
        skuIndexMap = new HashMap<>();
        // i counts only the SKUs that are kept, so indexes stay dense and in step with urlList and
        // skuValues. For SKUs A (usable image), B (no images) and C (usable image), A maps to 0
        // and C to 1. A repeated SKU id keeps the later index.
        if (skus != null) {
            int i = 0;
            for (int j = 0; j < skus.size(); j++) {
                SkuDetail sku = skus.get(j);
                if (sku != null && sku.getImages() != null && sku.getImages().length > 0) {
                    ImageAttributes firstImage = sku.getImages()[0];
                    // Note images are skipped by the same test refreshCover uses, so a SKU from
                    // this list whose cover can be browsed has an entry in skuIndexMap.
                    if (!firstImage.isNoteImg()) {
                        urlList.add(firstImage.url);
                        skuValues.add(sku.getValue());
                        skuIndexMap.put(sku.getSkuId(), i++);
                    }
                }
            }
            imageUrls = urlList.toArray(new String[urlList.size()]);
        }
    }

    private void addSkuTags(List<SkuDetail> skus, FlowLayout container, boolean useColor) {
        // An empty list leaves the container's existing tags in place. Otherwise the old tags are
        // removed first, so repeated calls do not stack.
        if (StringUtils2.isNotEmpty(skus)) {
            container.removeAllViews();
            for (final SkuDetail sku : skus) {
                final View tagView = LayoutInflater.from(mTvMainTitle.getContext()).inflate(R.layout.view_product_sku_select_tag, container, false);
                BeautyImageView colorImg = (BeautyImageView) tagView.findViewById(R.id.biv_product_sku_select_color);
                TextView mainTag = (TextView) tagView.findViewById(R.id.tv_product_sku_select_tag);

                if (useColor && StringUtils2.isNotEmpty(sku.colorBlockUrl)) {
                    colorImg.setVisibility(View.VISIBLE);
                    colorImg.setResizeType(1);
                    colorImg.setImage(sku.colorBlockUrl);
                } else {
                    colorImg.setVisibility(View.GONE);
                }

                mainTag.setText(sku.getValue());
                // Selection is matched by SKU id rather than by reference; the selected SKU's id
                // must be non-null.
                tagView.setSelected(selectedSku != null && selectedSku.getSkuId().equals(sku.getSkuId()));

                RxView.clicks(tagView).subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        // Both sections are cleared, so at most one tag is selected across the
                        // whole dialog.
                        clearSelection();
                        selectedSku = sku;
                        tagView.setSelected(true);
                        refreshCover();
                    }
                });

                container.addView(tagView);
            }
        }
    }

    private void refreshCover() {
        mBivCover.setResizeType(1);
        coverFromSku = false;
        // A selected SKU shows its own first image if that image is not a note image. The product
        // image is used only when nothing is selected, so a selected SKU with no usable image
        // clears the cover.
        if (selectedSku != null && selectedSku.getImages() != null && selectedSku.getImages().length > 0 && !selectedSku.getImages()[0].isNoteImg()) {
            mBivCover.setImage(selectedSku.getImages()[0].url);
            coverFromSku = true;
        } else if (selectedSku == null && StringUtils2.isNotEmpty(productImages) && productImages.get(0) != null && !productImages.get(0).isNoteImg()) {
            mBivCover.setImage(productImages.get(0).url);
        } else {
            mBivCover.clearImage();
        }
    }

    private void clearSelection() {
        for (int i = 0; i < mMainContainer.getChildCount(); i++) {
            mMainContainer.getChildAt(i).setSelected(false);
        }
        for (int i = 0; i < mSubContainer.getChildCount(); i++) {
            mSubContainer.getChildAt(i).setSelected(false);
        }
    }


    @OnClick(R.id.tv_confirm)
    public void onConfirm() {
        Intent data = new Intent();
        data.putExtra("extra_selected_sku", selectedSku);
        // The selection, which may still be null, goes to the target fragment as a RESULT_OK
        // result under extra_selected_sku. A target fragment must be set before this tap.
        getTargetFragment().onActivityResult(getTargetRequestCode(), Activity.RESULT_OK, data);
        dismiss();
    }

    @OnClick(R.id.biv_cover)
    public void onBrowsePhoto() {
        // Opens the browser at the selected SKU's index among the SKU images. It is shown from the
        // target fragment's child manager when there is one, else from this dialog's own.
        if (coverFromSku && selectedSku != null) {
            PhotoBrowseDialogFragment
                    .newInstance(imageUrls, skuIndexMap.get(selectedSku.getSkuId()), true, false, true, skuValues)
                    .show(getTargetFragment() == null ? getChildFragmentManager() : getTargetFragment().getChildFragmentManager(), "skuImages");
        }
    }

    @OnClick(R.id.add_missing_label)
    public void onAddMissingSku() {
        String brandName = getArguments().getString(ARG_BRAND_NAME);
        String productName = getArguments().getString(ARG_PRODUCT_NAME);
        getNavigator().openFeedbackMissingWith(this, brandName, productName);
    }
}
