/*
 * Shows a single tappable line offering to report a product the search did not find. Tapping it
 * logs an analytics event and opens the missing-product feedback screen with the keyword last
 * passed to setKeyword.
 */
package com.netease.meixue.search.holder;

import android.support.v7.widget.RecyclerView;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.netease.meixue.BaseApplication;
import com.netease.meixue.R;
import com.netease.meixue.utils.AnalyticsTracker;

public class AddProductHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.search_add_product)
    TextView addProduct;

    public AddProductHolder(ViewGroup parent) {
        // attachToRoot is false because the RecyclerView adds the item view itself.
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.holder_search_add_product, parent, false));
        ButterKnife.bind(this, itemView);
        SpannableStringBuilder sb = new SpannableStringBuilder(parent.getResources().getString(R.string.search_not_find_product));
        // The span runs from 0 to sb.length(), so every character of the string takes the
        // selected-tab color.
        sb.setSpan(new ForegroundColorSpan(parent.getResources().getColor(R.color.colorTabSelected)), 0, sb.length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        addProduct.setText(sb);
        addProduct.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AnalyticsTracker.trackDebugEvent("OnAddProduct");
                // keyword is read when the tap happens, so a setKeyword call made after
                // construction still reaches the feedback screen.
                BaseApplication.me.getApplicationComponent().activityNavigator()
                        .openFeedbackMissingWith(addProduct.getContext(), keyword, "");
            }
        });
    }

    /**
     * Starts empty, so a tap before any setKeyword call sends "".
     */
    String keyword = "";

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }
}
