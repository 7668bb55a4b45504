/*
 * Screen that shows country category pages in a NoScrollViewPager under a toolbar with a custom
 * centred view. onCreate binds the pager, builds one FragmentComponent and keeps it, and fragments
 * reach it through provideComponent or getComponent. The pager starts on page 0 with three
 * off-screen pages kept on each side.
 */
package com.netease.meixue.view.activity;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.netease.meixue.R;
import com.netease.meixue.adapter.CountryPagerAdapter;
import com.netease.meixue.di.core.HasComponent;
import com.netease.meixue.di.core.components.DaggerFragmentComponent;
import com.netease.meixue.di.core.components.FragmentComponent;
import com.netease.meixue.di.core.modules.CategoryModule;
import com.netease.meixue.view.widget.NoScrollViewPager;

public class CountryCategoryActivity extends BaseActivity
    implements HasComponent {
  private CountryPagerAdapter adapter;
  private FragmentComponent component;

  @BindView(R.id.vp_discover_category_pager)
  NoScrollViewPager mViewPager;

  @Override
  public Object provideComponent() {
    return getComponent();
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_discover_category);
    ButterKnife.bind(this);

    initComponent();

    // set toolbar custom
    View toolbarView = LayoutInflater.from(this).inflate(R.layout.toolbar_discover_catergory, null);

    setupToolbar();

    setHomeAsUpEnabled(true);
    // Gravity.CENTER places the custom view in the middle of the toolbar; custom display must be
    // enabled and the default title hidden for it to appear alone.
    Toolbar.LayoutParams params = new Toolbar.LayoutParams(Gravity.CENTER);

    getSupportActionBar().setCustomView(toolbarView, params);
    getSupportActionBar().setDisplayShowTitleEnabled(false);
    getSupportActionBar().setDisplayShowCustomEnabled(true);
    setTitleText("\u56fd\u5bb6");

    getIntent().getIntExtra("positionExtraKey", 0);

    adapter = new CountryPagerAdapter(getSupportFragmentManager());

    // Keeps three pages on each side of the current one alive, so moving between nearby pages does
    // not recreate their fragments.
    mViewPager.setOffscreenPageLimit(3);
    mViewPager.setAdapter(adapter);
    mViewPager.setCurrentItem(0);
  }

  private void setupToolbar() {

  }

  private void initComponent() {
    // Built once per onCreate and held in component, so every getComponent call returns the same
    // instance.
    component = DaggerFragmentComponent.builder()
        .applicationComponent(getApplicationComponent())
        .categoryModule(new CategoryModule())
        .build();
  }

  public FragmentComponent getComponent() {
    return component;
  }
}
