/*
 * Hosts the details screen for one repo inside a single fragment container. Static factory methods
 * put a repo id and optional extras into an Intent. onCreate first builds the dependency component
 * from the id and two string extras. On a fresh start it then copies the Intent extras into the
 * fragment's arguments, renaming a few keys on the way. The fragment can reach the component
 * through getComponent. A registered BackHandler decides whether the toolbar home button and the
 * system back key leave the activity.
 */
package com.netease.meixue.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;

import com.netease.meixue.R;
import com.netease.meixue.data.model.content.RepoContent;
import com.netease.meixue.di.ComponentProvider;
import com.netease.meixue.di.component.RepoComponent;
import com.netease.meixue.di.component.RepoComponent2;
import com.netease.meixue.di.data.RepositoryModule3;
import com.netease.meixue.model.RepoModel;
import com.netease.meixue.view.fragment.RepoDetailsFragment;
import com.netease.meixue.widget.StatusBarUtil;

public class RepoDetailsActivity extends BaseActivity implements ComponentProvider {

    /**
     * Sets the three string extras that initComponent reads. Any of them may be null; it is then
     * stored as null and read back as null.
     */
    public static Intent newIntent(Context context,
            String repoId,
            String testApiIntent,
            String testTokenKey) {
        Intent intent = new Intent(context, RepoDetailsActivity.class);
        intent.putExtra("repoIdExtraKey", repoId);
        intent.putExtra("abTestExtraKey", testApiIntent);
        intent.putExtra("pvidExtraKey", testTokenKey);
        return intent;
    }

    /**
     * Builds on newIntent and adds an initial RepoContent. onCreate forwards it to the fragment
     * under the same key.
     */
    public static Intent newIntentWithContent(Context context,
            String repoId,
            String testApiIntent,
            String testTokenKey, RepoContent initContent) {
        Intent intent = newIntent(context, repoId, testApiIntent, testTokenKey);
        intent.putExtra("repoContent", initContent);
        return intent;
    }

    /**
     * Only the id is set, so initComponent passes null for the api host and the token key.
     */
    public static Intent newIntentForRepoId(Context context, String repoId) {
        Intent intent = new Intent(context, RepoDetailsActivity.class);
        intent.putExtra("repoIdExtraKey", repoId);
        return intent;
    }

    /**
     * onCreate forwards this boolean to the fragment as shareInfoArgument, and only does so
     * because this extra is present.
     */
    public static Intent newIntentWithShareGuide(Context context, String repoId,
            boolean showShareGuide) {
        Intent intent = new Intent(context, RepoDetailsActivity.class);
        intent.putExtra("repoIdExtraKey", repoId);
        intent.putExtra("repoShowShareGuideExtraKey", showShareGuide);
        return intent;
    }

    /**
     * A null or empty source id is left out, so the extra is absent rather than empty. When
     * present, it still reaches the fragment, because onCreate copies every extra into the
     * arguments.
     */
    public static Intent newIntentWithSource(Context context,
            String repoId,
            String srcId) {
        Intent intent = new Intent(context, RepoDetailsActivity.class);
        intent.putExtra("repoIdExtraKey", repoId);
        if (!TextUtils.isEmpty(srcId)) {
            intent.putExtra("srcIdExtraKey", srcId);
        }
        return intent;
    }

    /**
     * Carries a whole RepoModel but no repoIdExtraKey, so initComponent builds RepositoryModule3
     * with a null id. onCreate passes the model on as repoArgument.
     */
    public static Intent newIntentForModel(Context context, RepoModel repoModel) {
        Intent intent = new Intent(context, RepoDetailsActivity.class);
        intent.putExtra("repoExtraKey", repoModel);
        return intent;
    }

    /**
     * When null, both the home button and the back key fall through to the default behaviour.
     */
    private BackHandler backHandler;

    /**
     * Built in initComponent before super.onCreate, and exposed through getComponent15 and
     * getComponent.
     */
    private RepoComponent component;

    public void setBackHandler(BackHandler backHandler) {
        this.backHandler = backHandler;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Runs before super.onCreate, so the component already exists when the superclass restores
        // fragments that may ask for it.
        initComponent();

        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_layout);
        StatusBarUtil.setTranslucentStatus(this, getWindow());

        // Only on a fresh start. After recreation the fragment manager restores the existing
        // fragment with its saved arguments, and adding another one would stack a duplicate.
        if (savedInstanceState == null) {
            RepoDetailsFragment repoDetailsFragment = new RepoDetailsFragment();
            Bundle args;
            if (getIntent().getExtras() == null) {
                args = new Bundle();
            } else {
                // The arguments start as the Intent's extras, so every extra, including the id and
                // the two test strings, also reaches the fragment.
                args = getIntent().getExtras();
            }
            // Always written. When the extra is absent, getParcelableExtra yields null and the
            // argument is null.
            args.putParcelable("repoContent", getIntent().getParcelableExtra("repoContent"));
            if (getIntent().hasExtra("repoExtraKey")) {
                // The key is renamed from repoExtraKey to repoArgument for the fragment.
                args.putParcelable("repoArgument", getIntent().getParcelableExtra("repoExtraKey"));
            }
            if (getIntent().hasExtra("repoShowShareGuideExtraKey")) {
                // The default of false never applies here, because hasExtra has already confirmed
                // the extra exists.
                args.putBoolean("shareInfoArgument",
                        getIntent().getBooleanExtra("repoShowShareGuideExtraKey", false));
            }
            repoDetailsFragment.setArguments(args);
            addFragment(R.id.fragmentContainer, repoDetailsFragment);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Home and back follow the same rule. A handler that returns true lets the default
        // handling run; one that returns false consumes the event.
        if (item.getItemId() == android.R.id.home) {
            if (backHandler == null || backHandler.handleBackPress()) {
                return super.onOptionsItemSelected(item);
            }
        } else {
            return super.onOptionsItemSelected(item);
        }
        // Reached only when the handler returned false. The home click is reported as handled, so
        // nothing further acts on it.
        return true;
    }

    @Override
    public void onBackPressed() {
        if (backHandler == null || backHandler.handleBackPress()) {
            super.onBackPressed();
        }
    }

    /**
     * Typed accessor. getComponent returns the same instance as Object for callers that go through
     * ComponentProvider.
     */
    public RepoComponent getComponent15() {
        return component;
    }

    @Override
    public Object getComponent() {
        return getComponent15();
    }

    private void initComponent() {
        // Any of these may be null, depending on which factory built the Intent. RepositoryModule3
        // receives them as they are.
        String repoId = getIntent().getStringExtra("repoIdExtraKey");
        String apiTestIntent = getIntent().getStringExtra("abTestExtraKey");
        String tokenKeyTestIntent = getIntent().getStringExtra("pvidExtraKey");

        component = RepoComponent2.builder()
                .initialize(getApplicationComponent())
                .activityModule(getActivityModule())
                .repositoryModule(new RepositoryModule3(repoId)
                        .setApiHost(apiTestIntent)
                        .setTokenKey(tokenKeyTestIntent))
                .build();
    }
}
