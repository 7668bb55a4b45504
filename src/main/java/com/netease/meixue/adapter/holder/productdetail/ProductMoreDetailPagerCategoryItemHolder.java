/*
 * Row showing the product's category in the more-detail pager, using the same layout as the brand
 * row: a fixed category title, the category name as content, and a tap on the name sent to the
 * listener's onCategoryClick.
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
import com.netease.meixue.data.model.Category;

import rx.functions.Action1;

public class ProductMoreDetailPagerCategoryItemHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.tv_title)
    TextView mTvTitle;

    @BindView(R.id.tv_content)
    TextView mTvContent;

    public ProductMoreDetailPagerCategoryItemHolder(ViewGroup parent) {
        super(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.holder_productmoredetailpager_normalitem, parent, false));
        ButterKnife.bind(this, itemView);
    }

    /**
     * 绑定数据
     */
    public void bind(final Category category,
                     final ProductMoreDetailAdapter.ProductMoreDetailListener listener) {
        mTvTitle.setText("分类");

        // category must not be null here, since its name is read directly; an empty or null name
        // hides the content.
        if (!TextUtils.isEmpty(category.name)) {
            String catDesc = category.name;
            mTvContent.setVisibility(View.VISIBLE);
            mTvContent.setText(catDesc);
        } else {
            // Clearing the text as well as hiding it keeps a recycled row from holding the
            // previous category's name.
            mTvContent.setText("");
            mTvContent.setVisibility(View.GONE);
        }

        RxView.clicks(mTvContent).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // A null listener makes taps do nothing.
                if (listener != null) {
                    listener.onCategoryClick(category);
                }
            }
        });

    }
}
