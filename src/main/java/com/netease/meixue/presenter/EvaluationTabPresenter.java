/*
 * Fetches the evaluation tab set and exposes the tabs by position, with an extra "all" tab put
 * first. loadTabs subscribes to the injected use case. addAllTab puts the extra tab into the
 * response's own list and copies that list into tabs, and then the view receives the whole
 * Evaluation. getTab reads the copy, so it has entries only after a successful load.
 */
package com.netease.meixue.presenter;

import android.content.Context;

import com.netease.meixue.R;
import com.netease.meixue.data.rx.LoggingSubscriber;
import com.netease.meixue.data.search.SearchHotUseCase;
import com.netease.meixue.data.model.Evaluation;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class EvaluationTabPresenter {

    @Inject
    SearchHotUseCase evaluationRepo;

    private EvaluationTabView view;

    private List<Evaluation.TabItem> tabs = new ArrayList<>();

    @Inject
    public EvaluationTabPresenter() {

    }

    public void onDestroy() {
        evaluationRepo.unsubscribe();
    }

    public void setView(EvaluationTabView v) {
        view = v;
    }

    public void loadTabs() {
        evaluationRepo.subscribe(new LoggingSubscriber() {
            @Override
            public void onNext(Object evaluation) {
                onTabsLoaded((Evaluation) evaluation);
            }

            public void onTabsLoaded(Evaluation eval) {
                // Tabs from an earlier load are discarded before every result, including a null
                // one.
                tabs.clear();
                if (eval == null) {
                    view.showEmpty();
                } else {
                    addAllTab(eval);
                    view.showTabs(eval);
                }
            }

            @Override
            public void onError(Throwable e) {
                view.showError();
            }
        });
    }

    private void addAllTab(Evaluation eval) {
        // An absent or empty tab list leaves tabs empty, and no "all" tab is added.
        if (eval == null || eval.tabList == null || eval.tabList.isEmpty()) {
            return;
        }
        // The extra tab has id "-1" and a label read through the view's Context, so the view must
        // be set before results arrive. It goes in at index 0 of eval.tabList itself, so showTabs
        // also sees it first.
        Evaluation.TabItem tab = new Evaluation.TabItem();
        tab.name = view.getContext().getString(R.string.all);
        tab.id = "-1";
        eval.tabList.add(0, tab);
        tabs.addAll(eval.tabList);
    }

    public Evaluation.TabItem getTab(int position) {
        // Returns null while no tabs are loaded; a position outside the list still throws
        // IndexOutOfBoundsException.
        return tabs != null && !tabs.isEmpty() ? tabs.get(position) : null;
    }

    public interface EvaluationTabView {
        void showEmpty();

        void showTabs(Evaluation e);

        void showError();

        Context getContext();
    }
}
