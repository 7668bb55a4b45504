/*
 * Adapts tagged status items into a brand detail list, picking a holder and binding by numeric
 * view type. Type 0 inflates a product card that gets the host passed in at construction, type 1
 * is a title row and type 3 is a "check more" row. BaseTagAdapter supplies the view type for each
 * position, and bindItem casts each holder to the class built for that type.
 */
package com.netease.meixue.brand;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.netease.meixue.R;
import com.netease.meixue.adapter.holder.BrandDetailsHolder;
import com.netease.meixue.adapter.holder.CheckMoreHolder;
import com.netease.meixue.data.model.Product;
import com.netease.meixue.tag.StatusData;
import com.netease.meixue.tag.adapter.BaseTagAdapter;
import com.netease.meixue.tag.adapter.holders.TitleItemHolder;

public class BrandDetailsAdapter extends BaseTagAdapter {

    /**
     * Passed unchanged to every product holder created here.
     */
    private Object host;

    public BrandDetailsAdapter(Object host) {
        this.host = host;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int itemViewType) {
        // Only view types 0, 1 and 3 get a holder; for any other type this stays null.
        RecyclerView.ViewHolder holder = null;

        switch (itemViewType) {
            case 0:
                View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.holder_brand_details_product, viewGroup, false);
                holder = new BrandDetailsHolder.BrandProductHolder(host, v);
                break;
            case 1:
                holder = new TitleItemHolder(viewGroup);
                break;
            case 3:
                holder = new CheckMoreHolder(viewGroup);
                break;
        }
        return holder;
    }

    @Override
    public void bindItem(RecyclerView.ViewHolder viewHolder, StatusData item, int position) {
        switch (getItemViewType(position)) {
            case 0:
                ((BrandDetailsHolder.BrandProductHolder) viewHolder).bindProduct((Product) item.data);
                break;
            case 1:
                ((TitleItemHolder) viewHolder).setTitle(item.data.toString());
                break;
            case 3:
                ((CheckMoreHolder) viewHolder).bindTitle(item.data.toString());
                break;
            default:
                break;
        }
    }
}
