/*
 * A tag view inflated from view_product_sku_select_tag that shows one SkuNote: its color block
 * image when the note has a URL for one, and its mix name. The bound note is kept and returned by
 * getSkuNote.
 */
package com.netease.meixue.view.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.netease.meixue.R;
import com.netease.meixue.data.model.SkuNote;
import com.netease.meixue.utils.StringUtils2;

public class ProductSelectTag extends LinearLayout {

    @BindView(R.id.image_tag_color)
    BeautyImageView colorBlockImage;

    @BindView(R.id.text_tag_name)
    TextView tagName;

    private SkuNote skuNote;

    public ProductSelectTag(Context context) {
        super(context);
        initView();
    }

    private void initView() {
        LayoutInflater.from(getContext())
                .inflate(R.layout.view_product_sku_select_tag, this, true);
        // Fills the two @BindView fields, so it must run after the inflation above.
        ButterKnife.bind(this, this);
    }

    /**
     * The note must be non-null, as its getters are called directly.
     */
    public void bindSkuNote(SkuNote skuNote) {
        this.skuNote = skuNote;

        // An empty color block URL hides the image with GONE, so it takes no space beside the
        // name.
        if (StringUtils2.isNotEmpty(skuNote.getColorBlockUrl())) {
            colorBlockImage.setVisibility(VISIBLE);
            colorBlockImage.setResizeType(1);
            colorBlockImage.setImage(skuNote.getColorBlockUrl());
        }else {
            colorBlockImage.setVisibility(GONE);
        }
        tagName.setText(skuNote.getMixName());
    }

    public SkuNote getSkuNote() {
        return skuNote;
    }
}
