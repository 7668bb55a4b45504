/*
 * Screen that hosts a SearchRepoFragment for a search query and, optionally, a list of repo search
 * summaries. Both newIntent forms pack their values into one Bundle, and onCreate hands that whole
 * Bundle to SearchRepoFragment.newInstance. A SearchComponent is built before super.onCreate and
 * kept for fragments to fetch through provideComponent.
 */
package com.netease.meixue.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.netease.meixue.R;
import com.netease.meixue.data.model.RepoSearchSummary;
import com.netease.meixue.di.ComponentProvider;
import com.netease.meixue.di.component.DaggerSearchComponent;
import com.netease.meixue.di.component.SearchComponent;
import com.netease.meixue.di.data.UseCaseModule;
import com.netease.meixue.search.resultpage.SearchRepoFragment;

import java.util.ArrayList;

public class SearchRepoActivity extends BaseActivity
    implements ComponentProvider {

  private SearchComponent component;

  public Object provideComponent() {
    return getComponent();
  }

  private static final String EXTRA_KEY_SEARCH = "extra_key_search";
  private static final String EXTRA_KEY_REPOS = "extra_key_repos";

  public static Intent newIntent(Context context, String query) {
    Intent intent = new Intent(context, SearchRepoActivity.class);
    Bundle args = new Bundle();
    args.putString(EXTRA_KEY_SEARCH, query);
    intent.putExtras(args);
    return intent;
  }

  public static Intent newIntent(Context context, String query, ArrayList<RepoSearchSummary> repos) {
    Intent intent = new Intent(context, SearchRepoActivity.class);
    Bundle args = new Bundle();
    args.putString(EXTRA_KEY_SEARCH, query);
    // A null list leaves EXTRA_KEY_REPOS out of the bundle, so the intent matches what the
    // one-argument newIntent builds.
    if (repos != null) {
      args.putParcelableArrayList(EXTRA_KEY_REPOS, repos);
    }
    intent.putExtras(args);
    return intent;
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    // Built first so fragments restored during super.onCreate find the component; this builder
    // also takes getActivityModule along with the application component.
    initComponent();
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_layout);

    Bundle bundle = getIntent().getExtras();
    // The fragment is added only on a fresh start with extras present; otherwise the container
    // keeps what the fragment manager restored, or stays empty.
    if (bundle != null && savedInstanceState == null) {
      addFragment(R.id.fragmentContainer, SearchRepoFragment.newInstance(bundle));
    }
  }

  private void initComponent() {
    component = DaggerSearchComponent.builder()
        .initialize(getApplicationComponent())
        .useCaseModule(new UseCaseModule())
        .activityModule(getActivityModule())
        .build();
  }

  public SearchComponent getComponent() {
    return component;
  }
}
