/*
 * Reports a stored fan count to the presenter's view when the subscribed operation emits, and
 * shows the error message text if it fails.
 */
package com.netease.meixue.presenter;

import com.netease.meixue.data.rx.LoggingSubscriber;

class FanCountSubscriber extends LoggingSubscriber<Object> {

    UserListPresenter2 presenter;
    int count;

    @Override
    public void onNext(Object o) {
        // The emitted value is ignored, so presenter and count must be set before subscribing.
        this.presenter.view.showFanCount(this.count);
    }

    @Override
    public void onError(Throwable e) {
        this.presenter.view.showMessage(e.getMessage());
    }
}
