/*
 * Hosts BrandsAndTagsFragment and builds a FollowComponent that its fragments fetch through
 * getComponent. createIntent packs the brand, tag and question counts as int extras. onCreate then
 * hands the whole extras bundle to the fragment as its arguments, so the counts arrive under these
 * same keys.
 */
package com.netease.meixue.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.netease.meixue.R;
import com.netease.meixue.di.ComponentProvider;
import com.netease.meixue.di.component.DaggerFollowFragmentComponent;
import com.netease.meixue.di.component.FollowComponent;
import com.netease.meixue.di.data.BrandModule;
import com.netease.meixue.view.fragment.BrandsAndTagsFragment;

public class BrandsAndTagsActivity extends BaseActivity implements ComponentProvider {

    /**
     * These keys name the counts both in the intent and in the fragment's arguments, since the
     * same bundle is passed on unchanged.
     */
    private static final String EXTRA_BRAND_COUNT = "extra_brand_count";
    private static final String EXTRA_TAG_COUNT = "extra_tag_count";
    private static final String EXTRA_QUESTION_COUNT = "extra_question_count";

    private FollowComponent component;

    @Override
    public Object getComponent() {
        return getFollowComponent();
    }

    public static Intent createIntent(Context context, int brandCount, int tagCount, int questionCount) {
        Intent intent = new Intent(context, BrandsAndTagsActivity.class);
        Bundle extras = new Bundle();
        extras.putInt(EXTRA_BRAND_COUNT, brandCount);
        extras.putInt(EXTRA_TAG_COUNT, tagCount);
        extras.putInt(EXTRA_QUESTION_COUNT, questionCount);
        intent.putExtras(extras);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The component is built before super.onCreate so that restored fragments can already find
        // it.
        initComponent();
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_layout);
        // On recreation the fragment is restored with the arguments it already had, so it is not
        // added a second time.
        if (savedInstanceState == null) {
            BrandsAndTagsFragment brandsAndTagsFragment = new BrandsAndTagsFragment();
            brandsAndTagsFragment.setArguments(getIntent().getExtras());
            addFragment(R.id.fragmentContainer, brandsAndTagsFragment);
        }
    }

    private void initComponent() {
        component = DaggerFollowFragmentComponent.builder()
                .applicationComponent(getApplicationComponent())
                .activityModule(getActivityModule())
                .brandModule(new BrandModule("0"))
                .build();
    }

    public FollowComponent getFollowComponent() {
        return component;
    }
}
