/*
 * Row showing the product description in the more-detail pager: bindHtmlDesc parses the HTML
 * string into styled text, strips trailing whitespace and puts the result in the description view.
 */
package com.netease.meixue.adapter.holder.productdetail;

import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.netease.meixue.R;

public class ProductMoreDetailPagerDescItemHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.tv_desc)
    TextView mTvDesc;

    public ProductMoreDetailPagerDescItemHolder(ViewGroup parent) {
        super(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.holder_productmoredetailpager_descitem, parent, false));
        ButterKnife.bind(this, itemView);
    }

    /**
     * Returns source up to its last non-whitespace character, or an empty string for null.
     */
    public CharSequence trimTrailingWhitespace(CharSequence source) {
        if (source == null) {
            return "";
        }

        int i = source.length();

        // loop back to the first non-whitespace character
        while (--i >= 0 && Character.isWhitespace(source.charAt(i))) {
        }

        // After the loop i is that last index: "ab  " stops at i = 1 and gives "ab", while text of
        // only whitespace ends at -1 and gives an empty sequence.
        return source.subSequence(0, i + 1);
    }

    public void bindHtmlDesc(String descHtml) {
        if (!TextUtils.isEmpty(descHtml)) {
            CharSequence charSequence = trimTrailingWhitespace(Html.fromHtml(descHtml));
            mTvDesc.setText(charSequence);
        } else {
            mTvDesc.setText("");
        }
    }

}
