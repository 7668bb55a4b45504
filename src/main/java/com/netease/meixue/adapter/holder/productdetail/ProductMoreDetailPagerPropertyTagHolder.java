/*
 * Shows one property group as a title plus a flow of child views. The first property's name
 * becomes the title, and each property's value becomes one child. The constructor inflates the tag
 * layout, binds the views and keeps an inflater. bindTags then sets a fresh TagAdapter and click
 * listener over the same list, so positions in the adapter and in the click callback point to the
 * same properties.
 */
package com.netease.meixue.adapter.holder.productdetail;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.netease.meixue.R;
import com.netease.meixue.adapter.ProductMoreDetailAdapter;
import com.netease.meixue.data.model.Property;
import com.netease.meixue.view.widget.flowlayout.FlowLayout2;
import com.netease.meixue.view.widget.flowlayout.TagAdapter;
import com.netease.meixue.view.widget.flowlayout.TagFlowLayout;

import java.util.List;

public class ProductMoreDetailPagerPropertyTagHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.fl_tag)
    TagFlowLayout mFlTag;

    /**
     * Kept from the item view's context so that each child view is inflated with the holder's own
     * context.
     */
    private LayoutInflater inflater;

    public ProductMoreDetailPagerPropertyTagHolder(ViewGroup parent) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.holder_productmoredetailpager_tag, parent, false));
        ButterKnife.bind(this, itemView);
        inflater = LayoutInflater.from(itemView.getContext());
    }

    public void bindTags(final List<Property> properties, final ProductMoreDetailAdapter.ProductMoreDetailListener listener) {
        // The list must not be empty, or get(0) throws here. The names of later properties are
        // never shown.
        Property p0 = properties.get(0);
        mTvTitle.setText(p0.name);

        // Example: for [tag, tag, text] the children use view_tag_productdetail0,
        // view_tag_productdetail and view_text_productdetail. Only a tag in position 0 gets the
        // first-tag layout.
        mFlTag.setAdapter(new TagAdapter<Property>(properties) {
            @Override
            public View getView(FlowLayout2 parent, int position, Property property) {
                TextView tv;

                // Tags use a tag layout (a separate one for the first tag), plain values a text layout
                if (property.isTag) {
                    if (position != 0) {
                        // Inflating with mFlTag as parent but attach false gives the child the
                        // flow layout's layout params without adding it; the adapter returns the
                        // view for the layout to place.
                        tv = (TextView) inflater.inflate(R.layout.view_tag_productdetail, mFlTag, false);
                    } else {
                        tv = (TextView) inflater.inflate(R.layout.view_tag_productdetail0, mFlTag, false);
                    }

                } else {
                    tv = (TextView) inflater.inflate(R.layout.view_text_productdetail, mFlTag, false);
                }

                tv.setText(property.value);

                return tv;
            }
        });
        mFlTag.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout2 parent) {
                // Only tag properties report their id to the listener. Taps on plain text values
                // and taps with a null listener do nothing.
                Property property = properties.get(position);
                if (listener != null && property.isTag) {
                    listener.onTextClick(property.id);
                }
                // Returning true marks every tap as consumed, including the ones that report
                // nothing.
                return true;
            }
        });
    }
}
