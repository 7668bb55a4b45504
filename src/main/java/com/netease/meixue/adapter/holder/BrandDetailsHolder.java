/*
 * Holds the view holders for a brand details list. The header shows the brand cover, logo, names,
 * founding time, address and follow state. Each product row shows a cover, names, release time and
 * note count. Both extend a base holder that keeps an untyped host object and offers joinNames for
 * space-joined name lists. The header exposes follow taps as a PublishSubject stream instead of
 * handling them, and keeps an adjusted follower count.
 */
package com.netease.meixue.adapter.holder;

import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.netease.meixue.R;
import com.netease.meixue.data.model.Brand;
import com.netease.meixue.data.model.Product;
import com.netease.meixue.utils.DeviceUtils;
import com.netease.meixue.utils.StatusBarUtils;
import com.netease.meixue.view.widget.BeautyImageView;

import java.util.List;

public class BrandDetailsHolder extends RecyclerView.ViewHolder {

    Object host;

    public BrandDetailsHolder(Object host, View itemView) {
        super(itemView);
        this.host = host;
    }

    /**
     * Joins with single spaces and no trailing space: [A, B] gives "A B", and an empty list gives
     * an empty string.
     */
    public static String joinNames(List<String> names) {
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < names.size(); ++i) {
            if (i > 0)
                builder.append(" ");
            builder.append(names.get(i));
        }
        return builder.toString();
    }

    public static class BrandProductHolder extends BrandDetailsHolder {

        @BindView(R.id.biv_brand_product_cover)
        BeautyImageView mCover;

        @BindView(R.id.tv_brand_details_product_name_zh)
        TextView mZhName;

        @BindView(R.id.tv_brand_details_product_name_en)
        TextView mEnName;

        @BindView(R.id.tv_brand_details_product_note_count)
        TextView mNoteCount;

        public BrandProductHolder(Object host, View itemView) {
            super(host, itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bindProduct(Product product) {
            mCover.setImage(product.getImageUrl());

            // A second entry in the name map's product name list overrides the plain English name.
            String enName = product.getEnName();
            if (product.getNameMap() != null && product.getNameMap().productNameList != null
                    && product.getNameMap().productNameList.size() > 1) {
                enName = product.getNameMap().productNameList.get(1);
            }
            // A release time takes priority and is shown in dark text with a fixed suffix.
            // Otherwise the English name is shown in grey, and with neither the line is hidden.
            if (!TextUtils.isEmpty(product.getPublishTime())) {
                mEnName.setVisibility(View.VISIBLE);
                mEnName.setText(product.getPublishTime() + "发售");
                mEnName.setTextColor(Color.argb(0xff, 0x22, 0x22, 0x22));
            } else if (!TextUtils.isEmpty(enName)) {
                mEnName.setVisibility(View.VISIBLE);
                mEnName.setText(enName);
                mEnName.setTextColor(Color.argb(0xff, 0x99, 0x99, 0x99));
            } else {
                mEnName.setVisibility(View.GONE);
            }

            String zhName = product.getZhName();
            // The first entry of the name map list, when present, replaces the Chinese name.
            if (product.getNameMap() != null && product.getNameMap().productNameList != null
                    && product.getNameMap().productNameList.size() > 0) {
                zhName = product.getNameMap().productNameList.get(0);
            }
            if (!TextUtils.isEmpty(zhName)) {
                mZhName.setVisibility(View.VISIBLE);
                mZhName.setText(zhName);
            } else {
                mZhName.setVisibility(View.GONE);
            }

            // A note count of zero or less hides the line.
            if (product.getNoteCount() > 0) {
                mNoteCount.setVisibility(View.VISIBLE);
                mNoteCount.setText(itemView.getContext().getString(R.string.note_count_template, product.getNoteCount()));
            } else {
                mNoteCount.setVisibility(View.GONE);
            }
        }
    }

    public static class BrandDetailsHeaderHolder extends BrandDetailsHolder {

        @BindView(R.id.iv_brand_details_cover)
        BeautyImageView mIvCover;

        @BindView(R.id.over)
        View over;

        @BindView(R.id.iv_brand_details_logo)
        BeautyImageView mIvLogo;

        @BindView(R.id.tv_brand_details_name)
        TextView mTxName;

        @BindView(R.id.tv_brand_details_followers)
        CheckedTextView mTxFollowers;

        @BindView(R.id.tv_brand_details_address_and_time)
        TextView mTxAddressAndTime;

        /**
         * Emits the tapped followers view on each tap. Subscribers reach it through
         * getFollowClicks and decide what to do with it.
         */
        rx.subjects.PublishSubject<View> followClicks = rx.subjects.PublishSubject.create();

        /**
         * The follower count, less one when the brand is followed: 120 followers on a followed
         * brand stores 119.
         */
        private long followers;

        private Context context;

        public rx.subjects.PublishSubject<View> getFollowClicks() {
            return followClicks;
        }

        public BrandDetailsHeaderHolder(Object host, View itemView) {
            super(host, itemView);
            ButterKnife.bind(this,itemView);
            context = itemView.getContext();
            this.host = host;
        }

        public void bindBrand(Brand brand)
        {
            if(null == brand.appCoverUrl || "".equals(brand.appCoverUrl)) {
                // No cover: hide it and move the logo and name below the top bars
                int shadowHeight = 0;

                // The status bar height is added only on KitKat and later. On older versions the
                // offset is just the title bar height.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                    shadowHeight =  StatusBarUtils.getStatusBarHeight(itemView.getContext());
                }

                int endHeight = StatusBarUtils.getTitleBarHeight(itemView.getContext()) + shadowHeight;
                mIvCover.setVisibility(View.GONE);
                over.setVisibility(View.GONE);
                RelativeLayout.LayoutParams logoParams = (RelativeLayout.LayoutParams) mIvLogo.getLayoutParams();
                // The logo's top margin becomes 25 dp plus the bars' height, and its right and
                // bottom margins are set to zero.
                logoParams.setMargins(logoParams.leftMargin,DeviceUtils.dpToPx(context,25)+endHeight,0,0);
                mIvLogo.setLayoutParams(logoParams);
                RelativeLayout.LayoutParams textParams = (RelativeLayout.LayoutParams) mTxName.getLayoutParams();
                // The name's margins are fixed at 10, 15 and 15 dp on the left, top and right.
                textParams.setMargins(DeviceUtils.dpToPx(context,10),DeviceUtils.dpToPx(context,15),DeviceUtils.dpToPx(context,15),0);
                mTxName.setLayoutParams(textParams);
            } else {
                mIvCover.setImage(brand.appCoverUrl);
            }

            mIvLogo.setImage(brand.logoUrl);

            // Founding time and address share one view, separated by a space.
            mTxAddressAndTime.setText(brand.foundingTime + " " + brand.address);

            // Names come only from the name map list, and without one the name view is blanked.
            if(null != brand.nameMap && null != brand.nameMap.brandNameList  && !brand.nameMap.brandNameList.isEmpty())
                mTxName.setText(BrandDetailsHolder.joinNames(brand.nameMap.brandNameList));
            else
                mTxName.setText("");

            // The checked state drives the followers view's look, and the stored count follows the
            // rule on the followers field.
            if (brand.followed) {
                mTxFollowers.setText("已关注");
                mTxFollowers.setChecked(true);
                followers = brand.followerCount - 1;

            } else {
                mTxFollowers.setText("＋ 关注");
                mTxFollowers.setChecked(false);
                followers = brand.followerCount;
            }

            // Each bind replaces the previous listener, so each tap emits once.
            mTxFollowers.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    followClicks.onNext(v);
                }
            });
        }
    }

}
