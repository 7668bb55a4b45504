/*
 * Shows a brand search result: a cover loaded at 200 by 200 and up to two names from the brand's
 * name map. The first entry of brandNameList goes to the upper text view and the second to the
 * lower one; each view is emptied and hidden when its name is missing or empty.
 */
package com.netease.meixue.adapter.holder;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.netease.meixue.R;
import com.netease.meixue.data.entity.BrandSummaryEntity;
import com.netease.meixue.view.widget.BeautyImageView;

import com.netease.meixue.data.model.NameMap;

public class SearchBrandHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.biv_cover)
    BeautyImageView mBivCover;
    @BindView(R.id.tv_brand_zhname)
    TextView mTvBrandZhname;
    @BindView(R.id.tv_brand_enname)
    TextView mTvBrandEnname;

    public SearchBrandHolder(ViewGroup parent) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.holder_search_brand, parent, false));
        ButterKnife.bind(this, itemView);
    }

    /**
     * Copies the list into a new array on every call and returns null when the map or its brand
     * list is null.
     */
    private String[] getBrandNameList(NameMap nameMap) {
        return nameMap != null && nameMap.brandNameList != null ? nameMap.brandNameList.toArray(new String[0]) : null;
    }

    private String getBrandZhName(NameMap nameMap) {
        String[] strings = getBrandNameList(nameMap);
        // For brandNameList ["X"] this gives "X" and the second-name lookup gives "", so only the
        // first text view is shown.
        return strings != null && strings.length > 0 ? strings[0] : "";
    }

    private String getBrandEnName(NameMap nameMap) {
        String[] strings = getBrandNameList(nameMap);
        return strings != null && strings.length > 1 ? strings[1] : "";
    }

    public void bind(final BrandSummaryEntity brand) {
        String coverUrl = brand.imageUrl;
        // Without a URL the cover is set to an empty image so a recycled row drops the previous
        // brand's picture.
        if (!TextUtils.isEmpty(coverUrl)) {
            mBivCover.loadResizedUrl(coverUrl, 200, 200);
        } else {
            mBivCover.setImage("");
        }

        String zhName = getBrandZhName(brand.nameMap);
        if (!TextUtils.isEmpty(zhName)) {
            mTvBrandZhname.setText(zhName);
            mTvBrandZhname.setVisibility(View.VISIBLE);
        } else {
            mTvBrandZhname.setText("");
            mTvBrandZhname.setVisibility(View.GONE);
        }
        String enName = getBrandEnName(brand.nameMap);
        if (!TextUtils.isEmpty(enName)) {
            mTvBrandEnname.setText(enName);
            mTvBrandEnname.setVisibility(View.VISIBLE);
        } else {
            mTvBrandEnname.setText("");
            mTvBrandEnname.setVisibility(View.GONE);
        }
    }
}
