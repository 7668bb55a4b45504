/*
 * Publishes a post's data by running two service calls together. The user service saves the
 * content with its interested tags, and the app service posts a settings object built from the
 * title, location and anonymous flag. The two setters fill separate groups of fields, and
 * createObservable reads all of them at call time.
 */
package com.netease.meixue.data.request;

import com.netease.meixue.data.executor.SchedulerProvider;
import com.netease.meixue.data.executor.TaskExecutor;
import com.netease.meixue.data.model.InterestedTag;
import com.netease.meixue.data.model.PostSettingData;
import com.netease.meixue.data.api2.AppService;
import com.netease.meixue.data.api2.UserService;
import com.netease.meixue.data.rx.BaseRequest;

import java.util.List;

import javax.inject.Inject;

import rx.functions.Func2;
import rx.Observable;

public class PostPublishRequest extends BaseRequest {

    private UserService repository;
    private AppService settingsRepository;
    private String content;
    private List<InterestedTag> tags;
    private String title;
    private String location;
    private boolean anonymous;


    public void setContentAndTags(String content, List<InterestedTag> tags) {
        this.content = content;
        this.tags = tags;
    }

    public void setSettings(String title, String location, boolean anonymous) {
        this.title = title;
        this.location = location;
        this.anonymous = anonymous;
    }

    @Inject
    public PostPublishRequest(TaskExecutor executor, SchedulerProvider schedulerProvider, UserService repository,
                              AppService settingsRepository) {
        super(executor, schedulerProvider);
        this.repository = repository;
        this.settingsRepository = settingsRepository;
    }

    @Override
    public Observable createObservable() {
        // Combines both calls; the combined result is always true.
        return Observable.zip(repository.saveInterestedTags(content,tags),
                settingsRepository.postSettings(new PostSettingData(title, location, anonymous)),
                new Func2<Boolean, Object, Boolean>() {
                    // zip waits for one item from each source before emitting, so the combined
                    // observable emits only once both calls have produced a value; an error from
                    // either call ends it with that error.
                    @Override
                    public Boolean call(Boolean aBoolean, Object o) {
                        return true;
                    }
                });
    }
}
