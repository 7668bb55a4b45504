/*
 * Hosts an AnswerDetailFragment and supplies the dependency-injection component that the fragment
 * obtains through ComponentProvider. createIntent packs the question, answer, author, tracking and
 * navigation values as extras. onCreate copies these under the same keys into the fragment's
 * arguments. The component is built before super.onCreate, and the fragment is added only on a
 * fresh start.
 */
package com.netease.meixue.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.netease.meixue.R;
import com.netease.meixue.internal.di.ComponentProvider;
import com.netease.meixue.internal.di.components.ActivityComponent;
import com.netease.meixue.internal.di.components.AnswerComponentBuilder;
import com.netease.meixue.internal.di.modules.ActivityModule;
import com.netease.meixue.view.fragment.AnswerDetailFragment;

public class AnswerDetailActivity extends BaseActivity implements ComponentProvider {
    private ActivityComponent component;

    @Override
    public Object provideComponent() {
        return getComponent();
    }

    /**
     * abtest and pvid are passed through untouched to the fragment. gotoComment travels as a
     * boolean and is read back with a default of false.
     */
    public static Intent createIntent(Context context, String questionId, String answerId, String authorUserId, String abtest, String pvid, boolean gotoComment, String from) {
        Intent intent = new Intent(context, AnswerDetailActivity.class);
        intent.putExtra("a_question_id", questionId);
        intent.putExtra("a_answer_id", answerId);
        intent.putExtra("a_answer_abtest", abtest);
        intent.putExtra("a_answer_pvid", pvid);
        intent.putExtra("a_author_user_id", authorUserId);
        intent.putExtra("a_is_goto_comment", gotoComment);
        intent.putExtra("a_from", from);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Restored fragments are re-created during super.onCreate, so the component must already
        // exist if they request it through provideComponent.
        initComponent();
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_layout);
        setupToolbar(true);

        // After recreation, the fragment manager restores the existing fragment. Adding another
        // one here would put a duplicate in the container.
        if (savedInstanceState == null) {
            AnswerDetailFragment fragment = new AnswerDetailFragment();
            Bundle arg = new Bundle();
            arg.putString("a_question_id", getIntent().getStringExtra("a_question_id"));
            arg.putString("a_answer_id", getIntent().getStringExtra("a_answer_id"));
            arg.putString("a_answer_abtest", getIntent().getStringExtra("a_answer_abtest"));
            arg.putString("a_answer_pvid", getIntent().getStringExtra("a_answer_pvid"));
            arg.putString("a_author_user_id", getIntent().getStringExtra("a_author_user_id"));
            arg.putBoolean("a_is_goto_comment", getIntent().getBooleanExtra("a_is_goto_comment", false));
            arg.putString("a_from", getIntent().getStringExtra("a_from"));
            fragment.setArguments(arg);
            addFragment(R.id.fragmentContainer, fragment);
        }
    }

    private void initComponent() {
        component = AnswerComponentBuilder.builder().applicationComponent(getApplicationComponent()).activityModule(new ActivityModule()).build();
    }

    public ActivityComponent getComponent() {
        return component;
    }
}
