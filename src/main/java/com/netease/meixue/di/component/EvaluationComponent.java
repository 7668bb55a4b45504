/*
 * Dagger component that injects both evaluation fragments from AppComponent plus HistoryModule, so
 * the list and details screens resolve their members from the same bindings.
 */
package com.netease.meixue.di.component;

import com.netease.meixue.di.data.HistoryModule;
import com.netease.meixue.view.fragment.evaluation.EvaluationDetailsFragment;
import com.netease.meixue.view.fragment.evaluation.EvaluationListFragment;

import dagger.Component;

@Component(dependencies = {AppComponent.class}, modules = {HistoryModule.class})
public interface EvaluationComponent {
    void injectEvaluationListFragment(EvaluationListFragment evaluationListFragment);

    void injectEvaluationDetailsFragment(EvaluationDetailsFragment evaluationDetailsFragment);
}
