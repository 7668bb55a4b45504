/*
 * Hosts either a read-only details fragment or an edit fragment for a Collections object passed in
 * through intent extras, and routes back presses through an optional BackHandler. createIntent
 * packs the collection and an editable flag into the extras. On first creation only, onCreate
 * reads that flag and picks which fragment to add. showEditFragment swaps whatever fragment is in
 * the container for the edit fragment and records the swap on the back stack.
 */
package com.netease.meixue.view.activity.collection;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.MenuItem;

import com.netease.meixue.R;
import com.netease.meixue.data.model.collection.Collections;
import com.netease.meixue.di.ComponentProvider;
import com.netease.meixue.di.component.CollectionComponent;
import com.netease.meixue.di.component.DaggerCollectionComponent;
import com.netease.meixue.di.data.RepositoryModule;
import com.netease.meixue.view.activity.BaseActivity;
import com.netease.meixue.view.fragment.collection.CollectionDetailsEditFragment;
import com.netease.meixue.view.fragment.collection.CollectionDetailsFragment;

public class CollectionDetailsActivity extends BaseActivity implements ComponentProvider<CollectionComponent> {
    private BackHandler backInterceptor;

    @Override
    public CollectionComponent getComponent() {
        // Each call builds a new component, so objects scoped to the component are not shared
        // between the results of separate calls.
        return DaggerCollectionComponent.builder()
                .initialize(getApplicationComponent())
                .repositoryModule(new RepositoryModule())
                .build();
    }

    /**
     * These keys must match the ones read in onCreate and showEditFragment: "extra_collections"
     * and "extra_editable".
     */
    public static Intent createIntent(Context context, Collections collections, boolean isEditable) {
        Intent intent = new Intent(context, CollectionDetailsActivity.class);

        Bundle bundle = new Bundle();

        bundle.putParcelable("extra_collections", collections);
        bundle.putBoolean("extra_editable", isEditable);

        intent.putExtras(bundle);

        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_layout);
        setIsToolbarVisible(true);
        setToolbarTitle(R.string.collection_title);
        showToolbarBottomLine(true);

        // Fragments are added only on first creation. After a recreation the fragment manager
        // restores the existing fragment, and adding another would stack a second one in the
        // container.
        if (savedInstanceState == null) {

            // A missing intent or missing extras count as not editable, so a bare Intent opens the
            // details fragment.
            boolean editable = getIntent() != null && getIntent().getExtras() != null
                    && getIntent().getExtras().getBoolean("extra_editable", false);

            if (editable) {
                showEditFragment((Collections)getIntent().getExtras().getParcelable("extra_collections"), "page_my_collections");
            } else {
                CollectionDetailsFragment collectionDetailsFragment = CollectionDetailsFragment.newInstance();

                // The details fragment receives the whole extras bundle, including
                // "extra_collections", as its arguments.
                collectionDetailsFragment.setArguments(getIntent().getExtras());
                addFragment(R.id.fragmentContainer, collectionDetailsFragment);
            }

        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // For the toolbar up button, an interceptor that returns false consumes the event. If
            // it returns true, or no interceptor is set, the default handling runs.
            if (backInterceptor != null && !backInterceptor.handleBackPress()) {
                return true;
            }
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // This follows the same contract as the up button: handleBackPress returning true lets the
        // default back behaviour run, and false swallows the press.
        if (backInterceptor == null || backInterceptor.handleBackPress()) {
            super.onBackPressed();
        }
    }

    /**
     * Passing null removes the interceptor and restores plain back handling.
     */
    public void setBackInterceptor(BackHandler backInterceptor) {
        this.backInterceptor = backInterceptor;
    }

    public void showEditFragment(Collections collection, String pageFrom) {

        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();

        Fragment prev = getSupportFragmentManager().findFragmentById(R.id.fragmentContainer);

        // The current fragment is removed and the transaction goes on the back stack, so a back
        // press brings the previous fragment back. If the container is empty, nothing is pushed
        // and back leaves the activity.
        if (prev != null) {
            ft.remove(prev);
            ft.addToBackStack((String) null);
        }

        CollectionDetailsEditFragment collectionDetailsEditFragment = CollectionDetailsEditFragment.newInstance();

        // The arguments start from the intent extras so other keys carry over, or from an empty
        // bundle when there are none. The given collection then overwrites "extra_collections".
        Bundle args = getIntent().getExtras();
        args = args == null ? new Bundle() : args;
        args.putString("key_page_from", pageFrom);
        args.putParcelable("extra_collections", collection);
        collectionDetailsEditFragment.setArguments(args);

        ft.add(R.id.fragmentContainer, collectionDetailsEditFragment);
        ft.commit();

    }

}
