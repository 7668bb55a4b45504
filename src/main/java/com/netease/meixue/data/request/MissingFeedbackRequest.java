/*
 * Submits a MissingFeedBack through UserService.submitMissingFeedback as a BaseRequest.
 * setFeedback stores the payload and createObservable passes the current one, so the setter must
 * run before the observable is built.
 */
package com.netease.meixue.data.request;

import com.netease.meixue.data.api2.UserService;
import com.netease.meixue.data.executor.SchedulerProvider;
import com.netease.meixue.data.executor.TaskExecutor;
import com.netease.meixue.data.model.FeedBack.MissingFeedBack;
import com.netease.meixue.data.rx.BaseRequest;

import javax.inject.Inject;

import rx.Observable;

public class MissingFeedbackRequest extends BaseRequest {

    private MissingFeedBack feedback;

    private UserService repository;

    @Inject
    public MissingFeedbackRequest(TaskExecutor executor, SchedulerProvider schedulerProvider, UserService repository) {
        super(executor, schedulerProvider);
        this.repository = repository;
    }

    @Override
    public Observable createObservable() {
        // Null is forwarded if setFeedback was never called.
        return repository.submitMissingFeedback(feedback);
    }

    public void setFeedback(MissingFeedBack feedback) {
        this.feedback = feedback;
    }
}
