/*
 * Hosts an EditRepoFragment and builds the RepoComponent that the fragment gets through
 * getComponent(). onCreate gives the fragment tag arguments if the tag extra is present, otherwise
 * repo arguments if a repo id is present, otherwise no arguments. A fragment may register a
 * BackHandler, which both the toolbar home button and the system back button consult.
 */
package com.netease.meixue.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import com.netease.meixue.R;
import com.netease.meixue.di.ComponentProvider;
import com.netease.meixue.di.component.RepoComponent;
import com.netease.meixue.di.component.RepoComponent2;
import com.netease.meixue.di.data.RepositoryModule3;
import com.netease.meixue.model.TagModel;
import com.netease.meixue.view.fragment.EditRepoFragment;

import java.util.ArrayList;
import java.util.List;

public class EditRepoActivity extends BaseActivity implements ComponentProvider {
    private static final String EXTRA_REPO_ID = "repoIdExtraKey";
    private static final String EXTRA_TO_DETAILS = "toDetailsExtraKey";
    private static final String EXTRA_TAG_MODELS = "tagExtraKey";

    private RepoComponent component;
    /**
     * When this is null, back presses go straight to the default behaviour.
     */
    private BackHandler backInterceptor;

    @Override
    public Object getComponent() {
        return getActivityComponent();
    }

    public static Intent createIntent(Context context) {
        return new Intent(context, EditRepoActivity.class);
    }

    public static Intent createIntent(Context context, String repoId, boolean navToDetails) {
        Intent intent = new Intent(context, EditRepoActivity.class);
        intent.putExtra(EXTRA_REPO_ID, repoId);
        intent.putExtra(EXTRA_TO_DETAILS, navToDetails);
        return intent;
    }

    public static Intent createIntent(Context context, List<TagModel> tagModels) {
        Intent intent = new Intent(context, EditRepoActivity.class);
        intent.putParcelableArrayListExtra(EXTRA_TAG_MODELS, new ArrayList<TagModel>(tagModels));
        return intent;
    }

    public void setBackInterceptor(BackHandler backInterceptor) {
        this.backInterceptor = backInterceptor;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The component must exist before super.onCreate recreates any saved fragment that asks
        // for it.
        initComponent();

        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_layout);

        if (savedInstanceState == null) {
            EditRepoFragment fragment = new EditRepoFragment();

            // Tag extras are checked before the repo id, so an intent with both gets tag
            // arguments.
            if (getIntent().hasExtra(EXTRA_TAG_MODELS)) {
                fragment.setArguments(EditRepoFragment.buildTagArgs(getIntent().getParcelableArrayListExtra(EXTRA_TAG_MODELS)));
            }
            else if (getIntent().hasExtra(EXTRA_REPO_ID)) {
                fragment.setArguments(EditRepoFragment.buildRepoArgs(getIntent().getStringExtra(EXTRA_REPO_ID)
                        , getIntent().getBooleanExtra(EXTRA_TO_DETAILS, true)));
            }

            addFragment(R.id.fragmentContainer, fragment);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // intercept user tap toolbar_back navigation.
        if (item.getItemId() == android.R.id.home && backInterceptor != null) {
            // false from the handler means it consumed the press, so the toolbar's up navigation
            // is skipped.
            if (!backInterceptor.handleBackPress()) {
                return true;
            }
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // intercept user tap system's back navigation.
        if (backInterceptor == null || backInterceptor.handleBackPress()) {
            super.onBackPressed();
        }
    }

    public RepoComponent getActivityComponent() {
        return component;
    }

    private void initComponent() {
        // repoId is null for the plain and tag-only intents, and that null is passed into the
        // module unchanged.
        String repoId = getIntent().getStringExtra(EXTRA_REPO_ID);
        component = RepoComponent2.builder()
                .appComponent(getApplicationComponent())
                .activityModule(getActivityModule())
                .repositoryModule3(new RepositoryModule3(repoId))
                .build();
    }
}
