/*
 * Epoxy model for a single brand row in search results. bind attaches its views to the item view
 * and fills the cover and the first two entries of brandNameList. It also subscribes to taps,
 * which post a type 5 SearchFilter on listener. unbind cancels that subscription so a reused view
 * stops reporting this brand. brand, position and listener are package fields filled by the
 * caller.
 */
package com.netease.meixue.search.holder;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.airbnb.epoxy.EpoxyModel;
import com.netease.meixue.R;
import com.netease.meixue.data.entity.BrandSummaryEntity;
import com.netease.meixue.data.model.NameMap;
import com.netease.meixue.search.b.SearchFilter;
import com.netease.meixue.utils.RxBus;
import com.netease.meixue.view.widget.BeautyImageView;

import java.util.Map;

public class SearchBrandModel extends EpoxyModel<View> {
    /**
     * When null, bind attaches the views but writes nothing and registers no tap handler.
     */
    BrandSummaryEntity brand;
    private View rootView;
    private rx.Subscription clickSubscription;
    /**
     * Sent as the filter's sortOrder on tap.
     */
    int position;
    RxBus listener;

    @BindView(R.id.biv_cover)
    BeautyImageView mBivCover;
    @BindView(R.id.tv_brand_zhname)
    TextView mTvBrandZhname;
    @BindView(R.id.tv_brand_enname)
    TextView mTvBrandEnname;

    @Override
    protected int getDefaultLayout() {
        return R.layout.search_match_brand;
    }

    @Override
    public void bind(View view) {
        super.bind(view);
        this.rootView = view;
        // Must run before bindBrand, which writes to the bound views.
        ButterKnife.bind(this, view);
        if (brand != null) {
            bindBrand(brand);
        }
    }

    @Override
    public void unbind(View view) {
        super.unbind(view);
        // Clearing it keeps a recycled view from posting this brand's id after another model takes
        // the view.
        if (clickSubscription != null) {
            clickSubscription.unsubscribe();
            clickSubscription = null;
        }
    }

    private void bindBrand(final BrandSummaryEntity brand) {
        String url = brand.imageUrl;
        if (!TextUtils.isEmpty(url)) {
            // The cover is requested resized to 200 by 200; an empty URL clears the image instead.
            mBivCover.loadResizedUrl(url, 200, 200);
        } else {
            mBivCover.setImage("");
        }

        // For example, brandNameList ["A", "B"] shows A and B, while ["A"] shows A and hides the
        // second line. A null or empty list hides both.
        String zhName = getZhName(brand.nameMap);
        if (!TextUtils.isEmpty(zhName)) {
            mTvBrandZhname.setText(zhName);
            mTvBrandZhname.setVisibility(View.VISIBLE);
        } else {
            // Text is cleared as well as hidden, so no stale name remains in a recycled view.
            mTvBrandZhname.setText("");
            mTvBrandZhname.setVisibility(View.GONE);
        }

        String enName = getEnName(brand.nameMap);
        if (!TextUtils.isEmpty(enName)) {
            mTvBrandEnname.setText(enName);
            mTvBrandEnname.setVisibility(View.VISIBLE);
        } else {
            mTvBrandEnname.setText("");
            mTvBrandEnname.setVisibility(View.GONE);
        }

        clickSubscription = com.jakewharton.rxbinding.view.RxView.clicks(rootView).subscribe(new rx.functions.Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // listener is read at tap time; when it is null the tap does nothing.
                if (listener != null) {
                    SearchFilter filter = new SearchFilter();
                    filter.keyword = brand.id;
                    // Type 5 is the value BestMatchHolder routes to the brand page.
                    filter.type = 5;
                    filter.sortOrder = position;
                    listener.post(filter);
                }
            }
        });
    }

    private String[] getNameList(NameMap nameMap) {
        // Returns null, not an empty array, when nameMap or its list is missing; both callers
        // check for null.
        String[] nameList = null;
        if (nameMap != null && nameMap.brandNameList != null) {
            nameList = nameMap.brandNameList.toArray(new String[0]);
        }
        return nameList;
    }

    private String getZhName(NameMap nameMap) {
        String ret = "";
        String[] nameList = getNameList(nameMap);
        if (null != nameList && nameList.length > 0) {
            ret = nameList[0];
        }
        return ret;
    }

    private String getEnName(NameMap nameMap) {
        String ret = "";
        String[] nameList = getNameList(nameMap);
        if (null != nameList && nameList.length > 1) {
            ret = nameList[1];
        }
        return ret;
    }
}
