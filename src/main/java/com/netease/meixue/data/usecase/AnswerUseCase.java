/*
 * Holds a query string and an Answer, then builds the Observable that saves them through
 * QaService. Callers set both values before createObservable runs. The QaService field is filled
 * by field injection after construction, not by the constructor.
 */
package com.netease.meixue.data.usecase;

import com.netease.meixue.data.executor.SchedulerProvider;
import com.netease.meixue.data.executor.TaskExecutor;
import com.netease.meixue.data.model.Answer;
import com.netease.meixue.data.api2.QaService;
import com.netease.meixue.data.rx.BaseRequest;

import rx.Observable;

import javax.inject.Inject;

public class AnswerUseCase extends BaseRequest {
    /**
     * Package-private so the generated members injector can assign it. It stays null until
     * injection, so createObservable must not run before then.
     */
    @Inject
    QaService apiService;

    private Answer answer;

    private String query;

    @Inject
    public AnswerUseCase(TaskExecutor taskExecutor, SchedulerProvider schedulerProvider) {
        super(taskExecutor, schedulerProvider);
    }

    public void setQuery(String query) {
        this.query = query;
    }

    public void setAnswer(Answer answer) {
        this.answer = answer;
    }

    @Override
    public Observable createObservable() {
        return this.apiService.saveAnswer(query, answer);
    }

    public Answer getAnswer() {
        return answer;
    }

    public String getQuery() {
        return query;
    }

}
