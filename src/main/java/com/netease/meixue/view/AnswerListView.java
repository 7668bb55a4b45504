/*
 * View contract for a paged answer list; showAnswers gets one page plus whether to append it or
 * replace.
 */
package com.netease.meixue.view;

import com.netease.meixue.data.model.Answer;
import com.netease.meixue.data.model.Pagination;
import com.netease.meixue.presenter.action.BaseClickPresenter;

public interface AnswerListView extends BaseView, BaseClickPresenter.ClickListener {
    void showAnswers(Pagination<Answer> result, boolean append);
}
