/*
 * Loads question categories through the injected IntUseCase, always asking for a count of 8, and
 * hands the list to the view. On failure the view receives null instead of an error, so
 * showCategories must accept null. loader is field-injected, so loadCategories needs injection to
 * have finished; onDestroy drops the subscription.
 */
package com.netease.meixue.presenter;

import com.netease.meixue.data.model.Pagination;
import com.netease.meixue.data.model.QuestionCategory;
import com.netease.meixue.data.rx.LoggingSubscriber;
import com.netease.meixue.data.usecase.IntUseCase;

import java.util.List;

import javax.inject.Inject;

public class QuestionCategoryPresenter {

    // dependencies
    @Inject
    IntUseCase loader;

    // state
    private CategoriesView view;

    @Inject
    public QuestionCategoryPresenter() {
    }

    public void setView(CategoriesView view) {
        this.view = view;
    }

    public void loadCategories() {
        loader.setCount(8);
        loader.subscribe(new CategoriesSubscriber());
    }

    public interface CategoriesView {
        void showCategories(List<QuestionCategory> categories);
    }

    public void onStart() {
    }

    public void onStop() {
    }

    public void onDestroy() {
        loader.unsubscribe();
    }

    private class CategoriesSubscriber extends LoggingSubscriber<Pagination<QuestionCategory>> {
        @Override
        public void onNext(Pagination<QuestionCategory> categories) {
            handleCategories(categories);
        }

        void handleCategories(Pagination<QuestionCategory> categories) {
            // Only categories.list reaches the view; the pagination wrapper is not passed on.
            view.showCategories(categories.list);
        }

        @Override
        public void onError(Throwable e) {
            view.showCategories(null);
        }
    }
}
