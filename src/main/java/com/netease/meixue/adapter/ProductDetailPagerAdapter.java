/*
 * Serves a product detail pager: position 0 shows a ProductDataFragment and every other position a
 * ProductInstructionsFragment, with titles from string resources. setProduct only stores the
 * product; it reaches existing fragments when the pager calls getItemPosition, as during
 * notifyDataSetChanged, so set it before notifying.
 */
package com.netease.meixue.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.netease.meixue.AndroidApplication;
import com.netease.meixue.R;
import com.netease.meixue.data.model.ProductMoreDetail;
import com.netease.meixue.view.fragment.ProductDataFragment;
import com.netease.meixue.view.fragment.ProductInstructionsFragment;

public class ProductDetailPagerAdapter extends android.support.v4.app.FragmentStatePagerAdapter {
    private int tabCount;
    private ProductMoreDetail product;

    public void setProduct(ProductMoreDetail product) {
        this.product = product;
    }

    public ProductDetailPagerAdapter(FragmentManager fm, int tabCount) {
        super(fm);
        this.tabCount = tabCount;
    }

    @Override
    public int getCount() {
        return tabCount;
    }

    @Override
    public Fragment getItem(int position) {
        return position == 0 ?
                ProductDataFragment.newInstance() : ProductInstructionsFragment.newInstance();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        int res = 0;
        switch (position) {
            case 0:
                res = R.string.product_data_info;
                break;
            case 1:
                res = R.string.product_data_instruction;
                break;
        }
        return AndroidApplication.me.getString(res);
    }

    @Override
    public int getItemPosition(Object object) {
        // Any fragment that is not a ProductDataFragment is cast to ProductInstructionsFragment;
        // the super result keeps each fragment in place after it has been updated.
        if (object instanceof ProductDataFragment) {
            ((ProductDataFragment) object).showDetail(product);
        } else {
            ((ProductInstructionsFragment)object).showDetail(product);
        }
        return super.getItemPosition(object);
    }
}
