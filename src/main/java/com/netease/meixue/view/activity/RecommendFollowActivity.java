/*
 * Opens the recommended-follow list with a chosen topic. The topic string travels from newIntent,
 * or from the app-link buildIntent, into the fragment's arguments under the same key. The
 * component is created lazily on the first getComponent call, whichever fragment asks first, and
 * is then reused for the rest of the activity's lifetime.
 */
package com.netease.meixue.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.netease.meixue.R;
import com.netease.meixue.di.ComponentProvider;
import com.netease.meixue.di.component.RecommendFollowComponent;
import com.netease.meixue.di.component.RecommendFollowComponent2;
import com.netease.meixue.view.fragment.RecommendFollowFragment;

/**
 * Hosts RecommendFollowFragment, the recommended users to follow. The topic (which ranking tab to
 * show first) reaches the fragment as its "recommendFollowArgument".
 */
public class RecommendFollowActivity extends BaseActivity implements ComponentProvider<RecommendFollowComponent> {
    private static final String EXTRA_TOPIC = "recommendFollowArgument";

    private RecommendFollowComponent component;

    /** The graph the three ranking fragments inject from. */
    @Override
    public RecommendFollowComponent getComponent() {
        // Created on first request, so getComponent works even if a fragment asks before or during
        // onCreate; later calls return this same instance.
        if (component == null) {
            component = RecommendFollowComponent2.newRecommendFollowBuilder()
                    .setAppComponent(getApplicationComponent())
                    .build();
        }
        return component;
    }

    public static Intent newIntent(Context context, String topic) {
        Intent intent = new Intent(context, RecommendFollowActivity.class);
        intent.putExtra(EXTRA_TOPIC, topic);
        return intent;
    }

    /** Used by the app link route "userrecommend/{topic}". */
    public static Intent buildIntent(Context context, String topic) {
        return newIntent(context, topic);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_layout);
        setIsToolbarVisible(true);
        setToolbarTitle(R.string.activity_title_recommend_follow);

        // A fresh fragment is added only on first creation; a recreated activity does not add
        // another.
        if (savedInstanceState == null) {
            RecommendFollowFragment fragment = new RecommendFollowFragment();
            Bundle args = new Bundle();
            // A null topic is passed through unchanged.
            args.putString(EXTRA_TOPIC, getIntent().getStringExtra(EXTRA_TOPIC));
            fragment.setArguments(args);
            addFragment(R.id.fragmentContainer, fragment);
        }
    }
}
