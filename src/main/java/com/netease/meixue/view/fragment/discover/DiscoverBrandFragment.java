/*
 * Shows brand summaries in a three-column grid. onCreateView binds the layout's views, injects the
 * presenter and adapter, registers itself as the presenter's view, wires up the grid and starts
 * loading. The presenter then answers through showBrands or showError. D() hands cleanup to
 * presenter.destroy().
 */
package com.netease.meixue.view.fragment.discover;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.netease.meixue.R;
import com.netease.meixue.adapter.BrandListAdapter;
import com.netease.meixue.data.model.BrandSummary;
import com.netease.meixue.di.component.fragment.FragmentComponent;
import com.netease.meixue.presenter.BrandPresenter;
import com.netease.meixue.view.BrandView;
import com.netease.meixue.view.fragment.BaseFragment;
import com.netease.meixue.view.others.DividerItemDecoration;
import com.netease.meixue.view.toast.ToastManager;

import java.util.List;

import javax.inject.Inject;

public class DiscoverBrandFragment extends BaseFragment implements BrandView {
    @Inject
    BrandPresenter presenter;
    @Inject
    BrandListAdapter adapter;

    @BindView(R.id.rv_discover_country_and_brand)
    RecyclerView mRecyclerView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_discover_country_and_brand, container, false);
        ButterKnife.bind(this, view);
        // Injection has to come before presenter.setView, because the presenter and adapter are
        // null until they are injected.
        getComponent(FragmentComponent.class).inject(this);
        presenter.setView(this);

        mRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), 3));
        mRecyclerView.setAdapter(adapter);
        mRecyclerView.addItemDecoration(new DividerItemDecoration(getContext()));

        // The adapter is set up before load, so results that arrive through showBrands have a
        // configured grid to fill.
        adapter.attach(ad());
        presenter.load();
        return view;
    }

    @Override
    public void D() {
        super.getView();
        presenter.destroy();
    }

    @Override
    public void showBrands(List<BrandSummary> brands) {
        // Replaces the grid's data with whatever list the presenter delivers.
        adapter.setData(brands);
    }

    @Override
    public void showError(Throwable throwable) {
        // Errors appear only as a toast of the throwable's message, and the grid keeps its
        // previous content.
        ToastManager.getInstance().show(throwable.getMessage());
    }
}
