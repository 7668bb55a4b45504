/*
 * Injects the answer-editing activity and the all-questions and question-detail fragments, drawing
 * on ImgRepositoryModule, ApiModule and the bindings AppComponent exposes.
 */
package com.netease.meixue.di.component;

import com.netease.meixue.di.data.ApiModule;
import com.netease.meixue.di.data.ImgRepositoryModule;
import com.netease.meixue.view.activity.EditAnswerActivity;
import com.netease.meixue.view.fragment.AllQuestionsFragment;
import com.netease.meixue.view.fragment.QuestionDetailFragment;

import dagger.Component;

/**
 * ActivityModule is absent here, so none of its bindings are available to these three targets.
 */
@Component(modules = {ImgRepositoryModule.class,
        ApiModule.class}, dependencies = AppComponent.class)
public interface QuestionComponent {
    void inject(EditAnswerActivity editAnswerActivity);

    void inject(AllQuestionsFragment allQuestionsFragment);

    void inject(QuestionDetailFragment questionDetailFragment);
}
