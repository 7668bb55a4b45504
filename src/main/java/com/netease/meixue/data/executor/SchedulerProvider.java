/*
 * Supplies the RxJava scheduler on which BaseRequest delivers results.
 */
package com.netease.meixue.data.executor;

import rx.Scheduler;

public interface SchedulerProvider {
    Scheduler getScheduler();
}
