/*
 * Shows one brand row in a RecyclerView. The constructor inflates the row layout, binds the
 * annotated views and keeps the parent's Context. bind fills the icon and the zh name from a
 * BrandSummary, and routes row clicks to the navigator, which opens details for that brand's id.
 */
package com.netease.meixue.adapter.holder.discover;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jakewharton.rxbinding.view.RxView;
import com.netease.meixue.R;
import com.netease.meixue.data.rx.LoggingSubscriber;
import com.netease.meixue.data.model.BrandSummary;
import com.netease.meixue.navigation.BrandNavigator;
import com.netease.meixue.view.widget.BeautyImageView;

import java.util.concurrent.TimeUnit;

public class DiscoverBrandHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.biv_discover_brand_icon)
    BeautyImageView mBrandIcon;
    @BindView(R.id.tv_discover_brand_name)
    TextView mBrandName;

    /**
     * The parent's Context, kept so the click handler can pass the navigator a Context for opening
     * the details screen.
     */
    private Context context;

    public DiscoverBrandHolder(ViewGroup parent) {
        // attachToRoot is false because the parent only supplies layout params; RecyclerView adds
        // the row itself.
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.holder_discover_brand, parent, false));
        ButterKnife.bind(this, itemView);
        this.context = parent.getContext();
    }

    public void bind(final BrandSummary brand, final BrandNavigator navigator) {
        mBrandIcon.setImage(brand.getImageUrl());
        mBrandName.setText(brand.getZhName());

        //防连点
        RxView.clicks(itemView).throttleFirst(300, TimeUnit.MILLISECONDS).subscribe(new LoggingSubscriber<Void>() {
            // Only the first click in each 300 ms window reaches this handler, and later clicks in
            // that window are dropped. For example, clicks at 0, 100 and 350 ms open details
            // twice, at 0 and at 350.
            @Override
            public void onNext(Void aVoid) {
                navigator.openBrandDetails(context, brand.getId());
            }
        });
    }
}
