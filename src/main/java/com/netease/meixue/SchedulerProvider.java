/*
 * Supplies the Android main-thread scheduler to the data layer's SchedulerProvider contract, as
 * one injectable singleton with an empty constructor.
 */
package com.netease.meixue;

import rx.Scheduler;
import rx.android.schedulers.AndroidSchedulers;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class SchedulerProvider implements com.netease.meixue.data.executor.SchedulerProvider {
    @Inject
    public SchedulerProvider() {}

    @Override
    public Scheduler getScheduler() {
        return AndroidSchedulers.mainThread();
    }
}
