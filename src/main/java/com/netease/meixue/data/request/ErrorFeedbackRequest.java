/*
 * Submits an ErrorResFeedBack through UserService.submitErrorFeedback as a BaseRequest.
 * setFeedback stores the payload and createObservable reads it when called, so the setter must run
 * first.
 */
package com.netease.meixue.data.request;

import com.netease.meixue.data.api2.UserService;
import com.netease.meixue.data.executor.SchedulerProvider;
import com.netease.meixue.data.executor.TaskExecutor;
import com.netease.meixue.data.model.FeedBack.ErrorResFeedBack;
import com.netease.meixue.data.rx.BaseRequest;

import javax.inject.Inject;

import rx.Observable;

public class ErrorFeedbackRequest extends BaseRequest {

    private ErrorResFeedBack feedback;

    private UserService repository;

    @Inject
    public ErrorFeedbackRequest(TaskExecutor executor, SchedulerProvider schedulerProvider, UserService repository) {
        super(executor, schedulerProvider);
        this.repository = repository;
    }

    @Override
    public Observable createObservable() {
        // Passes null when no feedback was set; later setFeedback calls affect only observables
        // created afterwards.
        return repository.submitErrorFeedback(feedback);
    }

    public void setFeedback(ErrorResFeedBack feedback) {
        this.feedback = feedback;
    }
}
