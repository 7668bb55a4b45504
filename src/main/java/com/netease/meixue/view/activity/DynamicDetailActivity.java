/*
 * Shows a DynamicDetailFragment for one activity id. The static factories pack the ids into intent
 * extras. On a fresh start, onCreate builds the dependency component and then hands those extras
 * to a new fragment as its arguments. The fragment can read those arguments alongside the
 * component it gets from getComponent.
 */
package com.netease.meixue.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.netease.meixue.R;
import com.netease.meixue.di.ComponentProvider;
import com.netease.meixue.di.component.DaggerDynamicDetailComponent;
import com.netease.meixue.di.component.DynamicDetailComponent;
import com.netease.meixue.di.data.EmptyModule;
import com.netease.meixue.view.fragment.DynamicDetailFragment;

public class DynamicDetailActivity extends BaseActivity implements ComponentProvider {

    private DynamicDetailComponent activityComponent;

    @Override
    public Object getComponent() {
        return getActivityComponent();
    }

    public static Intent createIntent(Context context, String activityId){
        Intent intent = new Intent(context, DynamicDetailActivity.class);
        intent.putExtra("extra_key_activity_id", activityId);
        return intent;
    }

    public static Intent createIntent(Context context, String activityId, String postId, String commentId){
        Intent intent = new Intent(context, DynamicDetailActivity.class);
        intent.putExtra("extra_key_activity_id", activityId);
        intent.putExtra("k_comment_id", commentId);
        // postId is stored only when it is non-empty, while commentId above is stored even if
        // null. As a result, srcIdExtraKey is absent, not empty, when there is no post.
        if(!TextUtils.isEmpty(postId)) {
            intent.putExtra("srcIdExtraKey", postId);
        }
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The component is built before super.onCreate so that fragments restored during that call
        // can already get a non-null component from getComponent.
        initInjector();

        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_layout);

        if (savedInstanceState == null) {
            DynamicDetailFragment dynamicDetailFragment = new DynamicDetailFragment();

            Intent intent = getIntent();
            // Without the activity id extra, the fragment gets no arguments at all rather than an
            // empty bundle.
            if(intent.hasExtra("extra_key_activity_id")) {
                dynamicDetailFragment.setArguments(intent.getExtras());
            }

            addFragment(R.id.fragmentContainer, dynamicDetailFragment);
        }

    }

    private void initInjector() {
        activityComponent = DaggerDynamicDetailComponent.builder()
                .applicationComponent(getApplicationComponent())
                .activityModule(getActivityModule())
                .emptyModule(new EmptyModule())
                .build();
    }

    public DynamicDetailComponent getActivityComponent() {
        return activityComponent;
    }
}
