/*
 * Shows the detail of one question inside a fragment container. onCreate builds the question
 * component first, so getComponent returns a non-null value from then on. It then lays out the
 * screen and, on a fresh start only, creates the fragment with the question id, ab-test and pv
 * values copied from the intent.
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
import com.netease.meixue.view.fragment.QuestionDetailFragment;

/**
 * Hosts QuestionDetailFragment and hands it the question component through getComponent. The
 * question id and the source (ab-test and pv ids) travel as intent extras and become the
 * fragment's arguments.
 */
public class QuestionDetailActivity extends BaseActivity implements ComponentProvider {
    private static final String EXTRA_QUESTION_ID = "question_id";
    private static final String EXTRA_ABTEST = "question_abtest";
    private static final String EXTRA_PVID = "question_pvid";
    private static final String EXTRA_SHARED_IMAGE = "question_shared_image";

    private QuestionComponent questionComponent;

    public static Intent newIntent(Context context, String questionId) {
        Intent intent = new Intent(context, QuestionDetailActivity.class);
        intent.putExtra(EXTRA_QUESTION_ID, questionId);
        return intent;
    }

    /**
     * Builds on the one-argument form, so the question id extra is set the same way; source and
     * sourceId become the ab-test and pv extras.
     */
    public static Intent newIntent(Context context, String questionId, String source, String sourceId,
                                   boolean sharedImage) {
        Intent intent = newIntent(context, questionId);
        intent.putExtra(EXTRA_ABTEST, source);
        intent.putExtra(EXTRA_PVID, sourceId);
        intent.putExtra(EXTRA_SHARED_IMAGE, sharedImage);
        return intent;
    }

    /** Used by the app link route "question/{id}". */
    public static Intent buildIntent(Context context, String questionId) {
        return newIntent(context, questionId);
    }

    @Override
    public Object getComponent() {
        // Null only if called before onCreate has run.
        return questionComponent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Built before super.onCreate so fragments restored there can already get the component.
        questionComponent = DaggerAnswerComponent.builder()
                .applicationComponent(getApplicationComponent())
                .apiModule(new ApiModule())
                .build();

        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_layout);
        setIsToolbarVisible(true);

        // Only on first creation; a recreated activity does not add another fragment here.
        if (savedInstanceState == null) {
            QuestionDetailFragment fragment = new QuestionDetailFragment();
            Bundle args = new Bundle();
            // Extras missing from the intent are stored as null arguments; the simple newIntent
            // leaves the ab-test and pv values this way.
            args.putString(EXTRA_QUESTION_ID, getIntent().getStringExtra(EXTRA_QUESTION_ID));
            args.putString(EXTRA_ABTEST, getIntent().getStringExtra(EXTRA_ABTEST));
            args.putString(EXTRA_PVID, getIntent().getStringExtra(EXTRA_PVID));
            fragment.setArguments(args);
            addFragment(R.id.fragmentContainer, fragment);
        }
    }
}
