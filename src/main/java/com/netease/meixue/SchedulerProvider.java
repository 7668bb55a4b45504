package com.netease.meixue;

import com.netease.meixue.data.executor.SchedulerSource;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class SchedulerProvider implements SchedulerSource {
    @Inject
    public SchedulerProvider() {}

    @Override
    public h.g_2 getScheduler() {
        return h.a.b.a_2.a();
    }
}
