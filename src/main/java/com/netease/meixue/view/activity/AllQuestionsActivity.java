/*
 * Hosts an AllQuestionsFragment under a titled toolbar and exposes a dependency component that the
 * fragment gets through getComponent. The component is built before super.onCreate so restored
 * fragments can reach it. The fragment is added only on a fresh start.
 */
package com.netease.meixue.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.netease.meixue.R;
import com.netease.meixue.di.ComponentProvider;
import com.netease.meixue.di.component.DaggerAnswerComponent;
import com.netease.meixue.di.component.QuestionComponent;
import com.netease.meixue.di.data.ApiModule;
import com.netease.meixue.view.fragment.AllQuestionsFragment;

public class AllQuestionsActivity extends BaseActivity implements ComponentProvider {
    private QuestionComponent questionComponent;

    @Override
    public Object getComponent() {
        return getQuestionComponent();
    }

    public static Intent newIntent(Context context) {
        Intent intent = new Intent(context, AllQuestionsActivity.class);

        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Must come before super.onCreate, since fragments restored there may call getComponent
        // right away.
        injectComponent();

        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_layout);
        setIsToolbarVisible(true);
        setToolbarTitle(R.string.activity_title_all_questions);

        // On recreation the fragment manager restores the existing fragment, so adding one would
        // duplicate it.
        if (savedInstanceState == null) {
            addFragment(R.id.fragmentContainer, new AllQuestionsFragment());
        }
    }

    private void injectComponent() {
        questionComponent = DaggerAnswerComponent.builder()
                .applicationComponent(getApplicationComponent())
                .apiModule(new ApiModule())
                .build();
    }

    public QuestionComponent getQuestionComponent() {
        return questionComponent;
    }
}
