/*
 * Shows country tags in a three-column grid with a StateView over it. onCreateView binds and
 * injects, builds its own adapter, puts the state view into a starting state and starts loading.
 * showCountries hides the state view and fills the grid. showError hides it and passes the
 * throwable and the state view to ErrorHandler.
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
import com.netease.meixue.adapter.DiscoverCountryAdapter;
import com.netease.meixue.data.model.Tag;
import com.netease.meixue.di.component.fragment.FragmentComponent;
import com.netease.meixue.presenter.CountryPresenter;
import com.netease.meixue.utils.ErrorHandler;
import com.netease.meixue.view.CountryView;
import com.netease.meixue.view.fragment.BaseFragment;
import com.netease.meixue.view.others.DividerItemDecoration;
import com.netease.meixue.view.widget.state.StateView;

import java.util.List;

import javax.inject.Inject;

public class DiscoverCountryFragment extends BaseFragment implements CountryView {
    @Inject
    CountryPresenter presenter;
    DiscoverCountryAdapter adapter;

    @BindView(R.id.rv_discover_country_and_brand)
    RecyclerView mRecyclerView;
    @BindView(R.id.state)
    StateView stateView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_discover_country_and_brand, container, false);
        ButterKnife.bind(this, view);
        getComponent(FragmentComponent.class).inject(this);
        presenter.setView(this);
        // Unlike the injected presenter, the adapter is constructed here from this fragment and
        // ad().
        adapter = new DiscoverCountryAdapter(this, ad());
        mRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), 3));
        mRecyclerView.setAdapter(adapter);
        mRecyclerView.addItemDecoration(new DividerItemDecoration(getContext()));

        stateView.show(99001);
        // A click on the registered state calls presenter.load() again, so a failed load can be
        // retried.
        stateView.setOnStateClickListener(99003, 0, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.load();
            }
        });

        presenter.load();
        return view;
    }

    @Override
    public void showCountries(List<Tag> tags) {
        // Hidden both before data is shown and before errors are handled, so the starting state
        // does not stay on screen.
        stateView.hide();
        adapter.setTags(tags);
    }

    @Override
    public void showError(Throwable throwable) {
        stateView.hide();
        ErrorHandler.handle(throwable, stateView);
    }

    @Override
    public String getPageName() {
        // Constant name this fragment reports through getPageName.
        return "CountryList";
    }
}
