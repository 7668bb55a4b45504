/*
 * Shows EvaluationDetailsFragment full screen with a translucent status bar. Its dependency
 * component is built on request instead of once in onCreate. No extras are read, so every intent
 * opens the same screen.
 */
package com.netease.meixue.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.netease.meixue.R;
import com.netease.meixue.di.ComponentProvider;
import com.netease.meixue.di.component.DaggerEvaluationComponent;
import com.netease.meixue.di.component.EvaluationComponent;
import com.netease.meixue.di.data.HistoryModule;
import com.netease.meixue.view.fragment.evaluation.EvaluationDetailsFragment;
import com.netease.meixue.widget.StatusBarUtil;

public class EvaluationDetailsActivity extends BaseActivity implements ComponentProvider {
    @Override
    public Object getComponent() {
        return getActivityComponent();
    }

    public static Intent createIntent(Context context) {
        return new Intent(context, EvaluationDetailsActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_layout);

        StatusBarUtil.setTranslucentStatus(this,getWindow());
        changeStatusBarTextColor(true);

        // The fragment is added only on first creation. After recreation the restored fragment is
        // reused.
        if (savedInstanceState == null) {
            addFragment(R.id.fragmentContainer, EvaluationDetailsFragment.newInstance());
        }
    }

    /**
     * Each call builds a new component from a new HistoryModule. Separate callers therefore never
     * share one instance.
     */
    public EvaluationComponent getActivityComponent() {
        return DaggerEvaluationComponent.builder()
                .appComponent(getApplicationComponent())
                .historyModule(new HistoryModule())
                .build();
    }
}
