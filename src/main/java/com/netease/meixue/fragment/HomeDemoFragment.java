/*
 * Inflates a single list with nested scrolling enabled and fills it once from a SampleController.
 * It holds no presenter, bus or subscriptions.
 */
package com.netease.meixue.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.netease.meixue.R;
import com.netease.meixue.adapter.SampleController;
import com.netease.meixue.widget.ScrollHelper;

/**
 * Static sample list driven by SampleController. scrollToTop does nothing, and loadData and
 * onPageSelected only log the fragment's hash code.
 */
public class HomeDemoFragment extends HomePageFragment implements ScrollHelper.ScrollableViewProvider {

    @BindView(R.id.mh_recommend_list)
    RecyclerView recyclerView;

    @Override
    public void scrollToTop() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_mh_recommend, container, false);
        ButterKnife.bind(this, view);
        // Lets an enclosing nested-scrolling parent react to this list's scrolls.
        recyclerView.setNestedScrollingEnabled(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        SampleController controller = new SampleController();
        recyclerView.setAdapter(controller);

        // Models are built once here, after the controller is attached; nothing in this class
        // rebuilds them.
        controller.buildModels();

        return view;
    }

    /**
     * Returns null until onCreateView binds the list.
     */
    @Override
    public View getScrollableView() {
        return recyclerView;
    }

    @Override
    public void loadData() {
        Log.d("23232", "Fetch_Data_" + hashCode());
    }

    @Override
    public void onPageSelected() {
        super.onPageSelected();
        Log.d("23232", "Selected_" + hashCode());
    }
}
