/*
 * Hosts a HomePersonalMyRepoFragment that shows either the user's repo articles or their drafts,
 * selected by the showDraftList extra. That extra is read from the intent separately in each place
 * that needs it. It sets the title, decides whether the create menu appears, and picks the
 * analytics page id. The draft count is only forwarded to the fragment's arguments. Choosing the
 * create action opens the repo editor and logs an event.
 */
package com.netease.meixue.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;

import com.netease.meixue.R;
import com.netease.meixue.utils.AnalyticsTracker;
import com.netease.meixue.view.fragment.HomePersonalMyRepoFragment;

public class MyRepoListActivity extends BaseActivity {

    /**
     * Uses literal extra keys that onCreate, onCreateOptionsMenu and getPageId read back. A
     * missing showDraftList defaults to false, which means article mode.
     */
    public static Intent createIntent(Context context, int draftCount, boolean showDraftList) {
        Intent intent = new Intent(context, MyRepoListActivity.class);
        intent.putExtra("draftCount", draftCount);
        intent.putExtra("showDraftList", showDraftList);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_layout);
        setIsToolbarVisible(true);

        showToolbarBottomLine(true);

        boolean showDraftList = getIntent().getBooleanExtra("showDraftList", false);
        if (showDraftList){
            setTitle(R.string.my_draft);
        } else {
            setTitle(R.string.my_articles);
        }

        // Adds the fragment only on a fresh start. After recreation the fragment manager restores
        // the existing fragment, and adding another would stack a duplicate.
        if (savedInstanceState == null) {
            HomePersonalMyRepoFragment fragment = new HomePersonalMyRepoFragment();
            int draftCount = getIntent().getIntExtra("draftCount", 0);
            Bundle arguments = HomePersonalMyRepoFragment.newArguments(draftCount, showDraftList);
            fragment.setArguments(arguments);
            addFragment(R.id.fragmentContainer, fragment);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = getMenuInflater();
        boolean showDraftList = getIntent().getBooleanExtra("showDraftList", false);
        // The draft list inflates no menu, so action_create exists only in article mode.
        if (!showDraftList) {
            inflater.inflate(R.menu.menu_my_articles, menu);
        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_create) {
            getNavigator().openEditRepo(MyRepoListActivity.this);
            // The page id logged here is always MyRepoList, because the create item exists only
            // when showDraftList is false.
            AnalyticsTracker.trackEventWithId("OnCreateRepo", getPageId(), getCurrentUserId());
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public String getPageId() {
        boolean showDraftList = getIntent().getBooleanExtra("showDraftList", false);
        return showDraftList ? "DraftList" : "MyRepoList";
    }
}
