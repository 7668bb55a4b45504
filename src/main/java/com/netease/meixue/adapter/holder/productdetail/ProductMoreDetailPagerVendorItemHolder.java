/*
 * Shows a vendor row: the constructor inflates the normal item layout and binds its title and
 * content views, then bind fills them from a Vendor and passes taps on the content text to the
 * adapter's listener with that vendor's tagId.
 */
package com.netease.meixue.adapter.holder.productdetail;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jakewharton.rxbinding.view.RxView;
import com.netease.meixue.R;
import com.netease.meixue.adapter.ProductMoreDetailAdapter;
import com.netease.meixue.data.model.Vendor;

import rx.functions.Action1;

public class ProductMoreDetailPagerVendorItemHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_content)
    TextView mTvContent;

    public ProductMoreDetailPagerVendorItemHolder(ViewGroup parent){
        super(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.holder_productmoredetailpager_normalitem, parent, false));
        ButterKnife.bind(this, itemView);
    }

    public void bind(final Vendor vendor,
                     final ProductMoreDetailAdapter.ProductMoreDetailListener listener) {
        // The title is a fixed label; only the content text depends on the vendor.
        mTvTitle.setText("公司");
        // A null or empty zhName hides the content view, so there is nothing to tap for that
        // vendor.
        if (!TextUtils.isEmpty(vendor.zhName)){
            mTvContent.setText(vendor.zhName);
            mTvContent.setVisibility(View.VISIBLE);
        } else {
            mTvContent.setVisibility(View.GONE);
        }
        // The click action captures this call's vendor and listener; with a null listener a tap
        // does nothing.
        RxView.clicks(mTvContent).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if(listener != null){
                    listener.onTextClick(vendor.tagId);
                }
            }
        });
    }
}
