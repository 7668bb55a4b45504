/*
 * Turns a phone-unbinding request into a feedback record for the signed-in user and submits it
 * through the injected feedback request. The outcome goes to a FeedbackView listener. Set the
 * listener before calling submitFeedback, because both subscriber callbacks forward to it. clear
 * cancels the subscription.
 */
package com.netease.meixue.presenter;

import com.netease.meixue.AccountManager;
import com.netease.meixue.data.model.FeedBack.AdviceFeedBack;
import com.netease.meixue.data.request.AdviceFeedbackRequest;
import com.netease.meixue.data.rx.LoggingSubscriber;

import javax.inject.Inject;

public class AdviceFeedbackPresenter2 {

	/**
	 * Receives the result of submitFeedback: onSuccess for each item the request emits, onError
	 * when it fails.
	 */
	public interface FeedbackView {
		void onSuccess();

		void onError(Throwable e);
	}

	@Inject
	public AdviceFeedbackPresenter2() {
	}

    @Inject
    AdviceFeedbackRequest feedbackRepository;

	@Inject
	AccountManager session;

	private FeedbackView listener;

	public void setListener(FeedbackView listener) {
		this.listener = listener;
	}

	public void submitFeedback(final String phone, String description) {
        final AdviceFeedBack adviceFeedBack = new AdviceFeedBack();
        adviceFeedBack.setUserId(session.getUserId());
        // The description is fixed text that embeds the current user id and the given phone
        // number. The same phone is also stored as the contact field.
        adviceFeedBack.setDescription("【手机号解绑】我的ID是" + session.getUserId() + "，手机号" + phone + "，我要将该手机号解绑，处理前请电话联络我确认");
        adviceFeedBack.setContact(phone);

        // The record must be set on the request before subscribe, because subscribe runs the
        // request with whatever feedback it holds at that moment.
        feedbackRepository.setFeedback(adviceFeedBack);
        feedbackRepository.subscribe(new LoggingSubscriber<Object>(){

            @Override
            public void onNext(Object o) {
                // The base subscriber's handling runs first; only then is the listener told.
                super.onNext(o);
                listener.onSuccess();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                listener.onError(e);
            }
        });
    }

    public void start() {

    }

    public void stop() {

    }

    public void clear() {
        feedbackRepository.unsubscribe();
    }

    public String getUserId() {
        return session.getUserId();
    }
}
