/*
 * Displays received messages in a tab layout over a pager and opens on the tab chosen by the
 * caller. createIntent stores the tab index as an extra. onCreate wires the adapter, tabs and
 * pager before selecting that index, and then shows the toolbar title.
 */
package com.netease.meixue.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.netease.meixue.R;
import com.netease.meixue.adapter.ReceivedPagerAdapter;
import com.netease.meixue.view.widget.scrolltablayout.ScrollTabLayout;

public class MyMessagesActivity extends BaseActivity {

  private static final String KEY_TAB_INDEX = "tabIndexExtraKey";

  @BindView(R.id.tab_layout)
  ScrollTabLayout mTabLayout;
  @BindView(R.id.view_pager)
  ViewPager mViewPager;

  public static Intent createIntent(Context context, int tabIndex) {
    Intent intent = new Intent(context, MyMessagesActivity.class);
    intent.putExtra(KEY_TAB_INDEX, tabIndex);
    return intent;
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_my_messages);
    ButterKnife.bind(this);
    ReceivedPagerAdapter adapter = new ReceivedPagerAdapter(getSupportFragmentManager());
    mViewPager.setAdapter(adapter);
    // Keeps pages up to three positions away from the current one alive.
    mViewPager.setOffscreenPageLimit(3);
    mTabLayout.setViewPager(mViewPager);

    // Falls back to the first tab when the extra is absent, for example when the intent was not
    // built by createIntent.
    int tabIndex = getIntent().getIntExtra(KEY_TAB_INDEX, 0);
    mViewPager.setCurrentItem(tabIndex);
    setIsToolbarVisible(true);
    setTitle(R.string.my_messages);
  }
}
