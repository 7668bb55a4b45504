/*
 * Holds one row inflated from the ingredient table layout; it binds no fields and has no bind
 * method, so the row shows only what that layout defines.
 */
package com.netease.meixue.adapter.holder.productdetail;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.netease.meixue.R;

public class ProductMoreDetailPagerIngredientTableHolder extends RecyclerView.ViewHolder {

    public ProductMoreDetailPagerIngredientTableHolder(ViewGroup parent){
        super(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.holder_productmoredetailpager_ingredient_table, parent, false));
    }

}
