/*
 * Shows product summaries in a vertical RecyclerView. onCreateView inflates and binds the layout.
 * onActivityCreated then attaches a new ProductSearchAdapter with a LinearLayoutManager and hands
 * it a list built in place, so the list is rebuilt each time onActivityCreated runs.
 */
package com.netease.meixue.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.netease.meixue.R;
import com.netease.meixue.adapter.ProductSearchAdapter;
import com.netease.meixue.data.model.NameMap;
import com.netease.meixue.data.model.ProductSummary;
import com.netease.meixue.view.fragment.BaseFragment2;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public class LnpSheetProductSearchFragment extends BaseFragment2{

    @BindView(R.id.lnp_sheet_product_search_list)
    RecyclerView list;

    /**
     * Created in onActivityCreated and null before that.
     */
    private ProductSearchAdapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_lnp_product_search, container, false);
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // list is bound in onCreateView and is used only after super.onActivityCreated(), once the view exists.
        super.onActivityCreated(savedInstanceState);
        adapter = new ProductSearchAdapter();
        list.setLayoutManager(new LinearLayoutManager(getContext()));
        list.setAdapter(adapter);

        List<ProductSummary> data = new LinkedList<>();
        // One ProductSummary carries the name passed to setZhName and a NameMap whose
        // brandNameList and productNameList each hold two strings.
        ProductSummary summary = new ProductSummary();
        summary.setZhName("23342344");
        NameMap nameMap = new NameMap();
        List<String> brandNameList = new ArrayList<>();
        brandNameList.add("11111");
        brandNameList.add("22222");
        nameMap.brandNameList = brandNameList;
        List<String> productNameList = new ArrayList<>();
        productNameList.add("33333");
        productNameList.add("44444");
        nameMap.productNameList = productNameList;
        summary.setNameMap(nameMap);
        // The same summary instance is added fifteen times, so all fifteen entries refer to one
        // object and changing it changes every row's data.
        data.add(summary);
        data.add(summary);
        data.add(summary);
        data.add(summary);
        data.add(summary);
        data.add(summary);
        data.add(summary);
        data.add(summary);
        data.add(summary);
        data.add(summary);
        data.add(summary);
        data.add(summary);
        data.add(summary);
        data.add(summary);
        data.add(summary);
        adapter.setData(data);
    }
}
