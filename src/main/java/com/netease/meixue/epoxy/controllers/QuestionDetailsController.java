/*
 * Builds the question detail page in an Epoxy adapter with diffing enabled. The page has a head
 * row and a sort row for the question, then either answer rows or an empty placeholder, then a
 * loading row while more answers exist. setQuestion and setAnswers store data in pageData and
 * rebuild every row through updateModels. setAnswerPraised and updateAnswer instead change one
 * existing answer row and notify only its position. The bus, navigator, account manager, footer
 * view and footer tag given to the constructor are passed on to the rows.
 */
package com.netease.meixue.epoxy.controllers;

import android.view.View;

import com.netease.meixue.AccountManager;
import com.netease.meixue.data.model.Answer;
import com.netease.meixue.data.model.Question;
import com.netease.meixue.epoxy.EndlessScrollController;
import com.netease.meixue.epoxy.questions.QuestionDetailAnswerModel;
import com.netease.meixue.epoxy.questions.QuestionDetailEmptyModel;
import com.netease.meixue.epoxy.questions.QuestionDetailHeadModel;
import com.netease.meixue.epoxy.questions.QuestionDetailSortModel;
import com.netease.meixue.handler.ActivityNavigator;
import com.netease.meixue.model.QuestionDetailsPageData;
import com.netease.meixue.utils.RxBus;

import java.util.List;

public class QuestionDetailsController extends com.airbnb.epoxy.EpoxyAdapter {

  private RxBus eventHandler;
  private ActivityNavigator answerStore;
  private AccountManager sessionStore;
  private EndlessScrollController controller;

  /**
   * spanCount starts at 1 and reaches the sort row as its sort type. setSpanCount does not
   * rebuild, so a new value shows only on the next updateModels.
   */
  private int spanCount = 1;

  private QuestionDetailsPageData pageData = new QuestionDetailsPageData();

  private View footerView;
  private Object footerTag;

  public QuestionDetailsController(RxBus eventHandler, EndlessScrollController controller, ActivityNavigator answerStore, AccountManager sessionStore, View fv, Object footerTag) {
    enableDiffing();
    this.eventHandler = eventHandler;
    this.controller = controller;
    this.answerStore = answerStore;
    this.sessionStore = sessionStore;
    this.footerView = fv;
    this.footerTag = footerTag;
  }

  public void setQuestion(Question question) {
    pageData.question = question;
    updateModels();
  }

  public void setAnswers(List<Answer> answers, boolean hasNext) {
    // A null list keeps the current answers and only updates hasNext. A non-null list replaces
    // them, even when it is empty.
    if (answers != null) {
      pageData.answers.clear();
      pageData.answers.addAll(answers);
    }
    pageData.hasNext = hasNext;
    updateModels();
  }

  public void setSpanCount(int spanCount) {
    if (this.spanCount != spanCount) {
      this.spanCount = spanCount;
    }
  }

  public void updateModels() {

    // Every row is rebuilt from pageData each time. The fixed ids (80000, 90000, 11000, and 20000
    // plus the index) let diffing match rows from one build to the next.
    models.clear();

    if (pageData.question != null) {
      models.add(new QuestionDetailHeadModel()
          .setId(80000L)
          .setRxBus(eventHandler)
          .setCurrentPage(footerTag)
          .setQuestion(pageData.question));
      models.add(new QuestionDetailSortModel()
          .setId(90000L)
          .setRxBus(eventHandler)
          .setMenuHideMask(footerView)
          .setAnswerCount(pageData.question.answerCount)
          .setSortType(spanCount));
    }

    // The placeholder is added whenever there are no answers, even when no question is set.
    if (pageData.answers == null || pageData.answers.size() == 0) {
      models.add(new QuestionDetailEmptyModel().id(11000L));
    } else {
      for (final Answer answer : pageData.answers) {
        // The second answer gets id 20001. indexOf returns the first equal entry, so equal answers
        // would share an id and a position.
        models.add(new QuestionDetailAnswerModel().id(pageData.answers.indexOf(answer) + 20000)
            .setAnswer(answer)
            .setRxBus(eventHandler)
            .setCurrentPage(footerTag)
            .setPosition(pageData.answers.indexOf(answer))
            .setNavigator(answerStore)
            .setAccountManager(sessionStore));
      }
    }

    // The loading row is added or removed only after all other rows, so it stays at the end.
    if (pageData.hasNext) {
      controller.appendLoadingModel(models);
    } else {
      controller.removeLoadingModel(models);
    }

    notifyModelsChanged();
  }

  public void setAnswerPraised(String answerId, boolean praised) {
    for (com.airbnb.epoxy.EpoxyModel model : models) {
      if (model instanceof QuestionDetailAnswerModel) {
        QuestionDetailAnswerModel answerModel = (QuestionDetailAnswerModel) model;
        Answer answer = answerModel.getAnswer();
        // Only the first answer row with a matching id changes, and a null answerId never matches.
        if (answer.id != null && answer.id.equals(answerId)) {
          answer.praised = praised;
          if (answer.socialStat != null) {
            // The count moves by one on every call whatever the previous state: 5 becomes 6 for
            // praised=true and 4 for false. Calling twice with true gives 7.
            answer.socialStat.praiseCount = answer.socialStat.praiseCount + (praised ? 1 : -1);
          }
          answerModel.setAnswer(answer);
          notifyItemChanged(models.indexOf(model));
          break;
        }
      }
    }
  }

  public void updateAnswer(Answer updatedAnswer) {
    for (com.airbnb.epoxy.EpoxyModel model : models) {
      if (model instanceof QuestionDetailAnswerModel) {
        QuestionDetailAnswerModel answerModel = (QuestionDetailAnswerModel) model;
        Answer answer = answerModel.getAnswer();
        // A null updatedAnswer, or a row whose answer has no id, changes nothing. The new answer
        // is stored only in the row's model, not in pageData.answers, so the next updateModels
        // rebuilds from pageData.answers.
        if (answer.id != null && updatedAnswer != null && answer.id.equals(updatedAnswer.id) ) {
          answerModel.setAnswer(updatedAnswer);
          notifyItemChanged(models.indexOf(model));
          break;
        }
      }
    }
  }
}
