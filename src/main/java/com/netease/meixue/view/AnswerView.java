package com.netease.meixue.view;

import com.netease.meixue.data.model.Answer;

/**
 * Error text arrives as a String here, in addition to BaseView's showError(Throwable).
 */
public interface AnswerView extends BaseView{
    void showAnswer(Answer answer);

    void showError(String errorMessage);

    void showMessage(String message);

    void clearInput();

    void showLoading();

    void hideLoading();

    /** The question of a posted answer is followed (its id). */
    void onAnswerPublished(String questionId);

}
