package com.netease.meixue.adapter.holder.discover;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.d.b.b.c_2;
import com.netease.meixue.R;
import com.netease.meixue.data.callback.ClickAction;
import com.netease.meixue.data.model.BrandSummary;
import com.netease.meixue.navigation.BrandNavigator;
import com.netease.meixue.view.widget.BeautyImageView;

import java.util.concurrent.TimeUnit;

/**
 * Discover list row for one brand, showing its icon and Chinese name. Tapping it opens that
 * brand's page.
 */
public class DiscoverBrandHolder extends RecyclerView.ViewHolder {

    @BindView
    BeautyImageView mBrandIcon;
    @BindView
    TextView mBrandName;

    private Context context;

    public DiscoverBrandHolder(ViewGroup parent) {
        // attachToRoot is false because the RecyclerView attaches the item view itself.
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.holder_discover_brand, parent, false));
        ButterKnife.bind(this, itemView);
        // The parent's context is kept so the click handler can navigate after bind has returned.
        this.context = parent.getContext();
    }

    public void bind(final BrandSummary brand, final BrandNavigator navigator) {
        mBrandIcon.setImage(brand.getImageUrl());
        mBrandName.setText(brand.getZhName());

        //防连点
        c_2.a(itemView).e(300, TimeUnit.MILLISECONDS).b(new ClickAction<Void>() {
            @Override
            public void onClick(Void aVoid) {
                // Holders are recycled and bind sets a new listener each time, so this uses the
                // brand from the latest bind.
                navigator.navigateToBrand(context, brand.getId());
            }
        });
    }
}
