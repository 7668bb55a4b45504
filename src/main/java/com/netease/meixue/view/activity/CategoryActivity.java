/*
 * Screen that lists home categories in a RecyclerView inside a pull-to-refresh frame, with a
 * StateView covering the states around loading. onCreate injects the CategoryPresenter, registers
 * this activity as its view and starts the first load with the flag false. The presenter answers
 * through showCategory or showError. Both the pull gesture and a click on the state view reload
 * with the flag true, and the presenter is destroyed in onDestroy.
 */
package com.netease.meixue.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.netease.meixue.R;
import com.netease.meixue.adapter.HomeCategoryAdapter;
import com.netease.meixue.data.model.home.classify.HomeCategory;
import com.netease.meixue.di.core.components.DaggerFragmentComponent;
import com.netease.meixue.di.core.modules.CategoryModule;
import com.netease.meixue.presenter.CategoryPresenter;
import com.netease.meixue.utils.AnalyticsTracker;
import com.netease.meixue.view.CategoryView;
import com.netease.meixue.view.widget.PreCacheLinearLayoutManager;
import com.netease.meixue.view.widget.state.StateView;

import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrClassicDefaultHeader;

import javax.inject.Inject;

public class CategoryActivity extends BaseActivity
    implements CategoryView {

  @BindView(R.id.tag_refresh)
  PtrFrameLayout mPtrFrameLayout;
  @BindView(R.id.category)
  RecyclerView mRecyclerView;
  @BindView(R.id.state)
  StateView mState;

  HomeCategoryAdapter adapter;

  @Inject
  CategoryPresenter presenter;

  public static Intent newIntent(Context context) {
    return new Intent(context, CategoryActivity.class);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_category);

    // Injection must come before any use of presenter below, since the field is only filled by the
    // component's inject call.
    injectComponent();

    setHomeAsUpEnabled(true);
    setToolbarTitle(R.string.activity_title_category);

    // Runs after setContentView so views with these ids exist; the bound fields stay null until
    // this line.
    ButterKnife.bind(this);

    LinearLayoutManager layoutManager = new LinearLayoutManager(this);
    mRecyclerView.setLayoutManager(layoutManager);

    adapter = new HomeCategoryAdapter(this);
    adapter.setListener(getListener());
    mRecyclerView.setAdapter(adapter);

    // This replaces the LinearLayoutManager set above, so the PreCacheLinearLayoutManager is the
    // one the list actually uses.
    mRecyclerView.setLayoutManager(new PreCacheLinearLayoutManager(getApplicationContext()));

    presenter.setView(this);
    presenter.loadCategory(false);

    // State code 99001 is shown right after the load starts; showCategory or showError replaces it
    // later.
    mState.showState(99001);
    // A click on the view for state code 99003 retries the load with the flag true.
    mState.setOnStateClickListener(99003, 0, new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        presenter.loadCategory(true);
      }
    });

    // The header is both the frame's header view and a UI handler, so it receives the pull and
    // refresh events it draws.
    PtrClassicDefaultHeader header = new PtrClassicDefaultHeader(this);
    mPtrFrameLayout.setHeaderView(header);
    mPtrFrameLayout.addPtrUIHandler(header);
    mPtrFrameLayout.setScrollContentView(mRecyclerView);

    mPtrFrameLayout.setPtrHandler(new PtrDefaultHandler() {
      @Override
      public void onRefreshBegin(PtrFrameLayout frame) {
        AnalyticsTracker.trackRefresh(getPageName(), getPageInfo());
        presenter.loadCategory(true);
      }
    });
  }

  @Override
  public void showCategory(HomeCategory category) {
    // The refresh animation is ended whether or not the load came from a pull, and any state view
    // is cleared before deciding what to show.
    mPtrFrameLayout.refreshComplete();
    mState.hideState();
    if (category == null) {
      // A null result shows state code 99004 and leaves the adapter's existing content as it was.
      mState.showState(99004);
    } else {
      mRecyclerView.setVisibility(android.view.View.VISIBLE);
      adapter.setCategory(category);
      adapter.notifyDataSetChanged();
    }
  }

  @Override
  public void showError(Throwable e) {
    mPtrFrameLayout.refreshComplete();
    // The second argument is true when the adapter already holds items, such as after an earlier
    // successful load, so the error display knows whether content is behind it.
    mState.showError(this, adapter.getItemCount() != 0, e);
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    presenter.destroy();
  }

  private void injectComponent() {
    DaggerFragmentComponent.builder().applicationComponent(getApplicationComponent())
        .categoryModule(new CategoryModule())
        .build().inject(this);
  }

  @Override
  public String getPageName() {
    // Fixed page name, also sent with the refresh event in onRefreshBegin through getPageName.
    return "HomeSort";
  }
}
