/*
 * Shows one new-product card in a RecyclerView. The constructor inflates the card layout and binds
 * its views, and bind fills them from a Product. The description line joins the brand names with
 * the first product name, and a second product name, if present, fills a separate model line. The
 * date and model lines are hidden when empty. A tap on the card opens that product's detail page
 * through the AppRouter.
 */
package com.netease.meixue.adapter.holder.home_recommend;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jakewharton.rxbinding.view.RxView;
import com.netease.meixue.R;
import com.netease.meixue.data.rx.LoggingSubscriber;
import com.netease.meixue.data.model.NameMap;
import com.netease.meixue.data.model.Product;
import com.netease.meixue.navigation.AppRouter;
import com.netease.meixue.view.widget.BeautyImageView;

import java.util.concurrent.TimeUnit;

public class HomeRecoNewProductHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.home_reco_new_product_image)
    BeautyImageView mImage;
    @BindView(R.id.home_reco_new_product_date)
    TextView mDateText;
    @BindView(R.id.home_reco_new_product_desc)
    TextView mDescText;
    @BindView(R.id.home_reco_new_product_model_desc)
    TextView mModelDescText;
    @BindView(R.id.home_reco_new_product_space)
    Space mSpace;

    /**
     * Context of the parent RecyclerView, kept so the click handler can pass it to the router.
     */
    private Context mContext;

    private AppRouter mClickHandler;

    public HomeRecoNewProductHolder(ViewGroup parent, final AppRouter clickHandler) {
        // attachToRoot is false because the RecyclerView attaches item views itself; the parent is
        // passed only so the layout params resolve.
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.holder_home_reco_new_product, parent, false));
        ButterKnife.bind(this, itemView);
        mContext = parent.getContext();
        mClickHandler = clickHandler;
    }

    /**
     * hasMarginTop shows or hides the spacer above the card. Expects product.getNameMap() to be
     * non-null, because its lists are read without a check.
     */
    public void bind(final Product product, boolean hasMarginTop) {
        mSpace.setVisibility(hasMarginTop ? View.VISIBLE : View.GONE);
        mImage.setImage(product.getImageUrl());

        String date = product.getOnSaleTime() == null ? null : product.getOnSaleTime().trim();
        mDateText.setText(date);

        NameMap nameMap = product.getNameMap();
        // Example: brands [A, B] and products [P, M] build " A B", which is trimmed to "A B｜" and
        // then becomes "A B｜P". With no brands the separator is skipped and the result is "P".
        // With brands but no product names it ends in "｜".
        String desc = "";
        if (nameMap.brandNameList != null && nameMap.brandNameList.size() != 0) {
            for (String str : nameMap.brandNameList) {
                desc += " " + str;
            }
        }
        if (!TextUtils.isEmpty(desc)) {
            desc = desc.trim() + "｜";
        }
        if (nameMap.productNameList != null && nameMap.productNameList.size() != 0) {
            desc += nameMap.productNameList.get(0);
        }
        desc = desc.trim();
        mDescText.setText(desc);

        // Only a second product name fills the model line; a third or later name is not shown.
        String modelDesc = null;
        if (nameMap.productNameList != null && nameMap.productNameList.size() > 1) {
            modelDesc = nameMap.productNameList.get(1);
        }
        mModelDescText.setText(modelDesc);

        // Visibility tests the untrimmed on-sale time, so a time made only of spaces keeps the
        // date view visible with blank text.
        mDateText.setVisibility(TextUtils.isEmpty(product.getOnSaleTime()) ? View.GONE : View.VISIBLE);
        mModelDescText.setVisibility(TextUtils.isEmpty(modelDesc) ? View.GONE: View.VISIBLE);

        // clicks are throttled to 800 ms
        RxView.clicks(this.itemView)
                .throttleFirst(800, TimeUnit.MILLISECONDS)
                .subscribe(new LoggingSubscriber<Void>() {
                    @Override
                    public void onNext(Void aVoid) {
                        // Opens the detail page for the product captured by this bind call.
                        mClickHandler.openProductDetail(mContext, product.getId());
                    }
                });
    }
}
