/*
 * Shows the home screen's category tab as a list backed by the injected HomeCategoryAdapter,
 * filled by CategoryPresenter. onCreateView injects, binds views, sets up the list, attaches
 * itself to the presenter and starts a load. The presenter answers through showCategory or
 * showError, which stop the pull-to-refresh spinner and update the StateView. Both state actions
 * and the swipe gesture call presenter.load again. The fragment stays attached to the presenter
 * from onCreateView until onDestroyView.
 */
package com.netease.meixue.view.fragment.home;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.netease.meixue.R;
import com.netease.meixue.adapter.HomeCategoryAdapter;
import com.netease.meixue.internal.di.components.FragmentComponent;
import com.netease.meixue.data.model.home.classify.HomeCategory;
import com.netease.meixue.presenter.CategoryPresenter;
import com.netease.meixue.view.CategoryView;
import com.netease.meixue.view.widget.state.StateView;
import com.netease.meixue.utils.ErrorHandler;

import javax.inject.Inject;

public class HomeMainCategoryFragment extends BaseHomeFragment implements CategoryView {

    @Inject
    CategoryPresenter presenter;

    @Inject
    HomeCategoryAdapter categoryAdapter;

    @BindView(R.id.tag_refresh)
    SwipeRefreshLayout refreshLayout;

    @BindView(R.id.category)
    RecyclerView recyclerView;

    @BindView(R.id.state)
    StateView mState;

    public HomeMainCategoryFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        // Injection must run before presenter and categoryAdapter are used below, or both are
        // still null.
        getComponent(FragmentComponent.class).inject(this);
        View rootView = inflater.inflate(R.layout.fragment_home_category, container, false);
        // Binding fills refreshLayout, recyclerView and mState from rootView, and every view call
        // below depends on it.
        ButterKnife.bind(this, rootView);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);

        categoryAdapter.setContext(getAppContext());
        recyclerView.setAdapter(categoryAdapter);

        // Attaching before load gives the presenter a view to deliver the result to.
        presenter.attach(this);
        presenter.load();

        // State 99001 is shown as soon as the first load starts, and showCategory or showError
        // replaces it later.
        mState.showState(99001);
        // Actions 99002 and 99003 both retry with the same full load.
        mState.setAction(99002, 0, new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                presenter.load();
            }
        });
        mState.setAction(99003, 0, new View.OnClickListener() {

            @Override
            public void onClick(final View v) {
                presenter.load();
            }

        });

        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                presenter.load();
            }
        });

        return rootView;
    }

    @Override
    public void onSelected() {

    }

    @Override
    public void onReselected() {

    }

    @Override
    public void onUnselected() {

    }

    public void showCategory(final HomeCategory homeCategory) {
        // The spinner is stopped first, so it ends whether or not a category arrived.
        refreshLayout.setRefreshing(false);
        mState.hideState();
        // A null category shows state 99004 and leaves the list as it was. Otherwise the adapter
        // gets the new category and is told that its whole data set changed.
        if (homeCategory == null) {
            mState.showState(99004);
        } else {
            recyclerView.setVisibility(View.VISIBLE);
            categoryAdapter.setCategory(homeCategory);
            categoryAdapter.notifyDataSetChanged();
        }
    }

    public void showError(final Throwable throwable) {
        // ErrorHandler chooses what mState shows for this throwable. The spinner is then stopped
        // as in showCategory.
        ErrorHandler.handle(throwable, mState);
        refreshLayout.setRefreshing(false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // This pairs with attach in onCreateView, so each new view attaches the presenter again.
        presenter.detach();
    }
}
