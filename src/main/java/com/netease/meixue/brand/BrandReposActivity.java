/*
 * Shows a brand's repo collections in a paged list with pull-to-refresh, load-more and a state
 * view. onCreate builds the brand component from the intent's brand id, injects the repo request,
 * binds the views and starts the first load. Every load, refresh and retry subscribes a new
 * RepoCollectionSubscriber. That subscriber appends each returned item as a view type 101 row, and
 * on completion or error calls showError to end the indicators and choose between the list and the
 * state view.
 */
package com.netease.meixue.brand;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.netease.meixue.R;
import com.netease.meixue.brand.request.BrandReposRequest;
import com.netease.meixue.data.model.RepoCollection;
import com.netease.meixue.data.model.RepoItem;
import com.netease.meixue.di.ComponentProvider;
import com.netease.meixue.di.component.BrandComponent;
import com.netease.meixue.di.component.DaggerBrandComponent;
import com.netease.meixue.di.data.BrandModule;
import com.netease.meixue.tag.StatusData;
import com.netease.meixue.tag.adapter.BaseTagAdapter;
import com.netease.meixue.view.activity.BaseActivity;
import com.netease.meixue.view.widget.LoadMoreRecyclerView;
import com.netease.meixue.view.widget.state.StateView;

import in.srain.cube.views.ptr.PtrFrameLayout;

import javax.inject.Inject;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Action1;

public class BrandReposActivity extends BaseActivity implements ComponentProvider<BrandComponent> {
  BrandItemAdapter adapter;

  private BrandComponent component;

  @BindView(R.id.ptr_refresh)
  PtrFrameLayout mPtrFrameLayout;
  @BindView(R.id.recycler_view)
  LoadMoreRecyclerView recyclerView;
  @BindView(R.id.state_view)
  StateView stateView;

  /**
   * Injected in onCreate; every load, refresh and retry configures and subscribes this one
   * request.
   */
  @Inject BrandReposRequest repoPresenter;

  @Override
  public BrandComponent getComponent() {
    return getBrandComponent();
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // The component must exist before injection, because getBrandComponent only returns the field
    // that is set here.
    initComponent();
    getBrandComponent().inject(this);
    setContentView(R.layout.activity_brand_repos);
    setIsToolbarVisible(true);
    setToolbarTitle("相关合辑");
    // Binding after setContentView lets ButterKnife find the views in the inflated layout.
    ButterKnife.bind(this, this);

    LinearLayoutManager layoutManager = new LinearLayoutManager(this);
    recyclerView.setLayoutManager(layoutManager);
    adapter = new BrandItemAdapter();
    adapter.setClickListener(new BaseTagAdapter.OnItemClickListener() {
      @Override
      public void onItemClick(int position, StatusData statusData) {

        // Every row this screen adds holds a RepoItem, so the cast holds for rows created by
        // handleCollection.
        RepoItem repoItem = (RepoItem) statusData.data;
        getNavigator().openRepoDetailsWithParams(BrandReposActivity.this, repoItem.id, repoItem.abtest, repoItem.pvid);
      }
    });
    recyclerView.setAdapter(adapter);
    recyclerView.setLoadMoreListener(new LoadMoreRecyclerView.LoadMoreListener() {
      @Override
      public void onLoadMore() {
        // Load-more needs at least one row to take a cursor from; with an empty list it does
        // nothing.
        if (adapter != null && adapter.getItemCount() > 0) {
          RepoItem repoItem = (RepoItem) adapter.getItem(adapter.getItemCount() - 1);
          // Passes the last row's repo id as the cursor with a page size of 20, keeping the brand
          // id the request already holds.
          repoPresenter.setParams(repoPresenter.getBrandId(), repoItem.id, 20);
          repoPresenter.subscribe(new RepoCollectionSubscriber());
        }
      }
    });

    in.srain.cube.views.ptr.PtrClassicDefaultHeader header = new in.srain.cube.views.ptr.PtrClassicDefaultHeader(this);
    mPtrFrameLayout.setHeaderView(header);
    mPtrFrameLayout.addPtrUIHandler(header);
    mPtrFrameLayout.setScrollContentView(recyclerView);
    mPtrFrameLayout.setPtrHandler(new in.srain.cube.views.ptr.PtrDefaultHandler() {
      @Override
      public void onRefreshBegin(PtrFrameLayout frame) {
        // Clearing before the request makes the refreshed result replace the list instead of being
        // appended after the old rows; the sort is also reset to "0".
        adapter.clear();
        repoPresenter.setSortBy("0");
        repoPresenter.subscribe(new RepoCollectionSubscriber());
      }
    });
    // A click in state 99003 retries the same request with its current parameters.
    stateView.setClickListener(99003, 0, new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        stateView.showState(99001);
        repoPresenter.subscribe(new RepoCollectionSubscriber());
      }
    });

    // The state view is set to 99001 before the first request is made.
    stateView.showState(99001);
    repoPresenter.subscribe(new RepoCollectionSubscriber());
  }

  /**
   * Runs on completion as well as on error, so every request ends here and the refresh and
   * load-more indicators are released.
   */
  private void showError(Throwable t) {
    mPtrFrameLayout.refreshComplete();
    recyclerView.onLoadComplete();

    // With rows present, the list stays visible even if the request failed. Only an empty list
    // shows the error, or state 99004 after a normal completion that loaded nothing.
    if (adapter != null && adapter.getItemCount() > 0) {
      stateView.hide();
    } else {
      if (t != null) {
        stateView.showError(t);
      } else {
        stateView.showState(99004);
      }
    }
  }

  private void initComponent() {
    // If the extra is absent, getStringExtra returns null and BrandModule receives a null brand
    // id.
    String brandId = getIntent().getStringExtra("brandIdExtraKey");
    component = DaggerBrandComponent.builder()
        .appComponent(getApplicationComponent())
        .brandModule(new BrandModule(brandId))
        .build();
  }

  public BrandComponent getBrandComponent() {
    return component;
  }

  class RepoCollectionSubscriber extends Subscriber {
    @Override
    public void onNext(Object o) {
      handleCollection((RepoCollection)o);
    }

    @Override
    public void onCompleted() {
      showError(null);
    }

    @Override
    public void onError(Throwable e) {
      showError(e);
    }

    public void handleCollection(RepoCollection collection) {
      // A null collection or list adds nothing and skips both the notify and the load-finished
      // steps.
      if (collection == null || collection.list == null) {
        return;
      }

      // Observable.from with no scheduler emits the items during subscribe, so all rows are added
      // before notifyDataSetChanged below.
      final Observable<RepoItem> observable = Observable.from(collection.list);
      observable.subscribe(new Action1<RepoItem>() {
        @Override
        public void call(RepoItem repoItem) {
          StatusData statusData = new StatusData<>(repoItem, 101, "");
          adapter.addItem(statusData);
        }
      });

      // When there is no next page, load-more is switched off for the list.
      if (!collection.hasNext) {
        recyclerView.setLoadFinished();
      }

      adapter.notifyDataSetChanged();
    }
  }
}
