/*
 * Sends an AdviceFeedBack through UserService.submitAdvice as a BaseRequest. setFeedback stores
 * the payload, and createObservable hands the currently stored one to the repository, so the
 * feedback must be set before the observable is built.
 */
package com.netease.meixue.data.request;

import com.netease.meixue.data.api2.UserService;
import com.netease.meixue.data.executor.SchedulerProvider;
import com.netease.meixue.data.executor.TaskExecutor;
import com.netease.meixue.data.model.FeedBack.AdviceFeedBack;
import com.netease.meixue.data.rx.BaseRequest;

import javax.inject.Inject;

import rx.Observable;

public class AdviceFeedbackRequest extends BaseRequest {

    private AdviceFeedBack feedback;

    private UserService repository;

    @Inject
    public AdviceFeedbackRequest(TaskExecutor executor, SchedulerProvider schedulerProvider, UserService repository) {
        super(executor, schedulerProvider);
        this.repository = repository;
    }

    @Override
    public Observable createObservable() {
        // A null feedback is passed through unchanged if setFeedback was never called.
        return repository.submitAdvice(feedback);
    }

    public void setFeedback(AdviceFeedBack feedback) {
        this.feedback = feedback;
    }
}
