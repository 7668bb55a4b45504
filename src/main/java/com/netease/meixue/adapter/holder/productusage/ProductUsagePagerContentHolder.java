/*
 * Shows one block of usage text: the constructor inflates the content layout and binds its text
 * view, and bindContent renders the given string as HTML.
 */
package com.netease.meixue.adapter.holder.productusage;

import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.netease.meixue.R;

public class ProductUsagePagerContentHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.tv_content)
    TextView mTvContent;

    public ProductUsagePagerContentHolder(ViewGroup parent){
        super(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.holder_productusagepager_content, parent, false));
        ButterKnife.bind(this, itemView);
    }

    public void bindContent(String content) {
        // Null or empty content sets empty text, which also clears any text left from an earlier
        // bind of this reused holder.
        if(!TextUtils.isEmpty(content)){
            mTvContent.setText(Html.fromHtml(content));
        } else {
            mTvContent.setText("");
        }
    }
}
